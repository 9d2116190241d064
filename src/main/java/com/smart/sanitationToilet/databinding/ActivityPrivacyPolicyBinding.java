/*
 * Binds the privacy-policy layout: inflate creates the tree from R.layout.activity_privacy_policy,
 * and bind finds five views by id under its ConstraintLayout root. If a view is missing, bind
 * throws a NullPointerException naming the first id it could not find. The private constructor
 * only stores what bind found, so each field is non-null for the life of the object.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView privacyPolicyCarView;

  @NonNull
  public final ImageView privacyPolicyImage;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout textBox;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView privacyPolicyCarView, @NonNull ImageView privacyPolicyImage,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull TextView text2,
      @NonNull LinearLayout textBox) {
    this.rootView = rootView;
    this.privacyPolicyCarView = privacyPolicyCarView;
    this.privacyPolicyImage = privacyPolicyImage;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.text2 = text2;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for LayoutParams and never attaches during inflation, because attaching would
   * make inflate return the parent. The root is added by hand afterwards so bind receives the new
   * root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first absent view breaks out with id still set to it, so
    // only that one id is reported.
    missingId: {
      id = R.id.privacyPolicyCarView;
      CardView privacyPolicyCarView = rootView.findViewById(id);
      if (privacyPolicyCarView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyImage;
      ImageView privacyPolicyImage = rootView.findViewById(id);
      if (privacyPolicyImage == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      // This id is read from the androidx.media R class instead of the app's R; findViewById
      // compares only the integer value, so the layout's view must carry that same value to be
      // found.
      id = androidx.media.R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayout textBox = rootView.findViewById(id);
      if (textBox == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException follows even when all five views exist.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, privacyPolicyCarView,
          privacyPolicyImage, privacyPolicyLayout, text2, textBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
