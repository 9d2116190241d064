/*
 * Binds the activity_change_pwd layout, exposing a CardView, a TextView, an ImageView, a
 * LinearLayout and three ClearEditText fields from the app's own expansion package. inflate
 * creates the tree and passes it to bind, which resolves the seven ids in order and returns the
 * binding or throws, naming the first missing one.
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
import com.smart.sanitationToilet.expansion.ClearEditText;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView changePwdCarView;

  @NonNull
  public final TextView changePwdCommit;

  @NonNull
  public final ImageView changePwdImage;

  @NonNull
  public final LinearLayout changePwdLayout;

  /**
   * Typed as ClearEditText, so the layout must use that class or a subclass for this id; a plain
   * EditText here would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ClearEditText confirmNewPwd;

  @NonNull
  public final ClearEditText newPwd;

  @NonNull
  public final ClearEditText oldPwd;

  /**
   * Only bind calls this, once all seven views are found.
   */
  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView changePwdCarView, @NonNull TextView changePwdCommit,
      @NonNull ImageView changePwdImage, @NonNull LinearLayout changePwdLayout,
      @NonNull ClearEditText confirmNewPwd, @NonNull ClearEditText newPwd,
      @NonNull ClearEditText oldPwd) {
    this.rootView = rootView;
    this.changePwdCarView = changePwdCarView;
    this.changePwdCommit = changePwdCommit;
    this.changePwdImage = changePwdImage;
    this.changePwdLayout = changePwdLayout;
    this.confirmNewPwd = confirmNewPwd;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching is done by
    // addView only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id always holds the id of the lookup just attempted, which is what the error path reads.
    missingId: {
      id = R.id.changePwdCarView;
      CardView changePwdCarView = rootView.findViewById(id);
      if (changePwdCarView == null) {
        break missingId;
      }

      id = R.id.changePwdCommit;
      TextView changePwdCommit = rootView.findViewById(id);
      if (changePwdCommit == null) {
        break missingId;
      }

      id = R.id.changePwdImage;
      ImageView changePwdImage = rootView.findViewById(id);
      if (changePwdImage == null) {
        break missingId;
      }

      id = R.id.changePwdLayout;
      LinearLayout changePwdLayout = rootView.findViewById(id);
      if (changePwdLayout == null) {
        break missingId;
      }

      id = R.id.confirmNewPwd;
      ClearEditText confirmNewPwd = rootView.findViewById(id);
      if (confirmNewPwd == null) {
        break missingId;
      }

      id = R.id.newPwd;
      ClearEditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      ClearEditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this throws ClassCastException.
      return new ActivityChangePwdBinding((ConstraintLayout) rootView, changePwdCarView,
          changePwdCommit, changePwdImage, changePwdLayout, confirmNewPwd, newPwd, oldPwd);
    }
    // Example message when only oldPwd is absent: Missing required view with ID:
    // com.smart.sanitationToilet:id/oldPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
