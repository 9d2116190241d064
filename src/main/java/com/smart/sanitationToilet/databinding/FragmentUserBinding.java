/*
 * Binds the fragment_user layout's views to final fields: text, image, linear-layout and card
 * views plus a ShimmerLayout. inflate builds the layout and hands its root to bind. bind finds
 * each ID under that root in sequence and reports the first absent one by resource name in a
 * NullPointerException; otherwise it passes every view to the private constructor. The root is
 * kept both as rootView and as fragmentUser.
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

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final ImageView aboutUsImagesView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final CardView carInfoView;

  @NonNull
  public final TextView changePwd;

  @NonNull
  public final ImageView changePwdImagesView;

  @NonNull
  public final LinearLayout changePwdLayout;

  @NonNull
  public final ConstraintLayout fragmentUser;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView privacyImagesView;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Stores views only; bind has already ensured none of them is null before calling this.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
      @NonNull ImageView aboutUsImagesView, @NonNull ImageView avatar, @NonNull ImageView btnLogout,
      @NonNull LinearLayout carInfoLayout, @NonNull CardView carInfoView, @NonNull TextView changePwd,
      @NonNull ImageView changePwdImagesView, @NonNull LinearLayout changePwdLayout,
      @NonNull ConstraintLayout fragmentUser, @NonNull ImageView imageView2,
      @NonNull TextView privacy, @NonNull ImageView privacyImagesView,
      @NonNull LinearLayout privacyLayout, @NonNull ShimmerLayout shimmerLayout,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.aboutUsImagesView = aboutUsImagesView;
    this.avatar = avatar;
    this.btnLogout = btnLogout;
    this.carInfoLayout = carInfoLayout;
    this.carInfoView = carInfoView;
    this.changePwd = changePwd;
    this.changePwdImagesView = changePwdImagesView;
    this.changePwdLayout = changePwdLayout;
    this.fragmentUser = fragmentUser;
    this.imageView2 = imageView2;
    this.privacy = privacy;
    this.privacyImagesView = privacyImagesView;
    this.privacyLayout = privacyLayout;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container, so the root gets no layout params from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is this layout's own root, which bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else this call throws
      // NullPointerException. The attach happens before bind, so a later missing-ID error leaves
      // the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can name the view that failed.
    int id;
    missingId: {
      id = R.id.aboutUs;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.aboutUsImagesView;
      ImageView aboutUsImagesView = rootView.findViewById(id);
      if (aboutUsImagesView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      ImageView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.carInfoLayout;
      LinearLayout carInfoLayout = rootView.findViewById(id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.carInfoView;
      CardView carInfoView = rootView.findViewById(id);
      if (carInfoView == null) {
        break missingId;
      }

      id = R.id.changePwd;
      TextView changePwd = rootView.findViewById(id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.changePwdImagesView;
      ImageView changePwdImagesView = rootView.findViewById(id);
      if (changePwdImagesView == null) {
        break missingId;
      }

      id = R.id.changePwdLayout;
      LinearLayout changePwdLayout = rootView.findViewById(id);
      if (changePwdLayout == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. If the root is not a ConstraintLayout this
      // throws ClassCastException rather than the missing-ID error, and it happens before
      // imageView2 and the later IDs are checked.
      ConstraintLayout fragmentUser = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyImagesView;
      ImageView privacyImagesView = rootView.findViewById(id);
      if (privacyImagesView == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The found view is cast to ShimmerLayout on assignment, so another view type under this ID
      // fails with ClassCastException.
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; argument order must follow the
      // constructor's parameter list.
      return new FragmentUserBinding((ConstraintLayout) rootView, aboutUs, aboutUsImagesView,
          avatar, btnLogout, carInfoLayout, carInfoView, changePwd, changePwdImagesView,
          changePwdLayout, fragmentUser, imageView2, privacy, privacyImagesView, privacyLayout,
          shimmerLayout, textView, textView2);
    }
    // Example: if changePwd is missing, the lookups from aboutUs through carInfoView have passed.
    // id then holds R.id.changePwd, and the message ends with a name of the form
    // package:id/changePwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
