/*
 * Turns the login screen layout into typed fields for its inputs, checkboxes, button and divider
 * views. inflate loads R.layout.activity_login and passes the root to bind, which checks ten ids
 * in field order. The first missing id stops the search with a NullPointerException that names it.
 * If all ten are found, the root is cast to LinearLayout and the private constructor stores the
 * views. This class holds the views only; it sets no text, state or listeners on them.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBoxPassword;

  /**
   * checkedPrivacyPolicy is a CheckBox, while checkedPrivacyPolicyId is a separate TextView; bind
   * needs both, and checking the box does not change the TextView.
   */
  @NonNull
  public final CheckBox checkedPrivacyPolicy;

  @NonNull
  public final TextView checkedPrivacyPolicyId;

  /**
   * Declared as plain View, so any view class placed at linePassword or lineUserName passes bind
   * with no type check.
   */
  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineUserName;

  @NonNull
  public final TextView loginServer;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText userName;

  /**
   * viewPassword is an ImageView, not a CheckBox like checkBoxPassword; the two are independent
   * views.
   */
  @NonNull
  public final ImageView viewPassword;

  /**
   * Private: instances come only from bind, after each of the ten lookups has returned a non-null
   * view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin,
      @NonNull CheckBox checkBoxPassword,
      @NonNull CheckBox checkedPrivacyPolicy,
      @NonNull TextView checkedPrivacyPolicyId,
      @NonNull View linePassword,
      @NonNull View lineUserName,
      @NonNull TextView loginServer,
      @NonNull EditText password,
      @NonNull EditText userName,
      @NonNull ImageView viewPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxPassword = checkBoxPassword;
    this.checkedPrivacyPolicy = checkedPrivacyPolicy;
    this.checkedPrivacyPolicyId = checkedPrivacyPolicyId;
    this.linePassword = linePassword;
    this.lineUserName = lineUserName;
    this.loginServer = loginServer;
    this.password = password;
    this.userName = userName;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so this call returns the inflated root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // If btnLogin is missing, id is still R.id.btnLogin when the block breaks, so the message
    // names btnLogin even if later ids are missing too.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxPassword;
      CheckBox checkBoxPassword = rootView.findViewById(id);
      if (checkBoxPassword == null) {
        break missingId;
      }

      id = R.id.checkedPrivacyPolicy;
      CheckBox checkedPrivacyPolicy = rootView.findViewById(id);
      if (checkedPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkedPrivacyPolicyId;
      TextView checkedPrivacyPolicyId = rootView.findViewById(id);
      if (checkedPrivacyPolicyId == null) {
        break missingId;
      }

      id = R.id.linePassword;
      // Assigning to View casts nothing, so this lookup can fail only when no view with the id
      // exists.
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      View lineUserName = rootView.findViewById(id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.loginServer;
      TextView loginServer = rootView.findViewById(id);
      if (loginServer == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      ImageView viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast requires the root element of activity_login to be a LinearLayout; any other root
      // type throws a ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkBoxPassword,
          checkedPrivacyPolicy, checkedPrivacyPolicyId, linePassword, lineUserName, loginServer,
          password, userName, viewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
