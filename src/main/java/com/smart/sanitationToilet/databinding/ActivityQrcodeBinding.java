/*
 * Binds the QR-code screen layout: inflate builds R.layout.activity_qrcode, and bind resolves
 * seven views by id under the ConstraintLayout root and hands them to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming that id instead of returning
 * a partly filled object.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final ToggleButton tbLight;

  @NonNull
  public final TextView tvLight;

  private ActivityQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull FrameLayout flMyContainer, @NonNull ImageView ivAlbum,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llLight, @NonNull ToggleButton tbLight,
      @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flMyContainer = flMyContainer;
    this.ivAlbum = ivAlbum;
    this.llAlbum = llAlbum;
    this.llLight = llLight;
    this.tbLight = tbLight;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for LayoutParams and never attaches, so bind gets the new root
   * rather than the parent, which the inflater would otherwise return. parent must be non-null
   * when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The first failing lookup breaks out with id set to that view. For example, if btnBack is
    // found but fl_my_container is absent, id equals R.id.fl_my_container at the break and the
    // message names that resource.
    missingId: {
      id = R.id.btnBack;
      // btnBack is declared as a LinearLayout, so the assignment throws ClassCastException unless
      // the view with this id is a LinearLayout or a subclass of it.
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_my_container;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.tb_light;
      ToggleButton tbLight = rootView.findViewById(id);
      if (tbLight == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      return new ActivityQrcodeBinding((ConstraintLayout) rootView, btnBack, flMyContainer, ivAlbum,
          llAlbum, llLight, tbLight, tvLight);
    }
    // getResourceName converts the integer id back to its package:type/entry name so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
