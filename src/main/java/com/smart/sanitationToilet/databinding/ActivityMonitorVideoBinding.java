/*
 * Builds a typed handle on the sixteen required views of the activity_monitor_video layout: a
 * MapView, four VideoView players, text and image views, cards, two LinearLayout views and three
 * plain View fields. inflate creates the tree without attaching it through the inflater and passes
 * its root to bind. bind looks up each view by id in field order and throws NullPointerException
 * naming the first one absent. After that the object only holds the references, and getRoot
 * returns the ConstraintLayout root.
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

import com.baidu.mapapi.map.MapView;
import com.smart.sanitationToilet.R;

import net.babelstar.common.play.VideoView;

public final class ActivityMonitorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView bmapView;

  /**
   * btnBack is an ImageView in this layout but a TextView in the trace filter binding, so each
   * binding's field types follow the view classes in its own layout.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cardView3;

  /**
   * iconBack is a LinearLayout container in this layout, not an image view, so its lookup fails on
   * any other class.
   */
  @NonNull
  public final LinearLayout iconBack;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout parkingReportSearchLayout;

  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final TextView textType;

  @NonNull
  public final CardView vehicleCardView;

  /**
   * Typed as plain View, so the lookups for view2, view6 and view9 can fail only when the id is
   * absent, never because of the view's class.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view6;

  @NonNull
  public final View view9;

  /**
   * All four player fields use the VideoView type imported from the library package above, not
   * android.widget.VideoView.
   */
  @NonNull
  public final VideoView webVideo1;

  @NonNull
  public final VideoView webVideo2;

  @NonNull
  public final VideoView webVideo3;

  @NonNull
  public final VideoView webVideo4;

  /**
   * Parameters are matched by position to the values bind passes. Swapping two of the same type,
   * such as webVideo1 and webVideo2 or view2 and view6, still compiles but wires each field to the
   * other view.
   */
  private ActivityMonitorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView bmapView, @NonNull ImageView btnBack, @NonNull CardView cardView3,
      @NonNull LinearLayout iconBack, @NonNull ImageView imageView4,
      @NonNull LinearLayout parkingReportSearchLayout, @NonNull TextView plateNumber,
      @NonNull TextView textType, @NonNull CardView vehicleCardView, @NonNull View view2,
      @NonNull View view6, @NonNull View view9, @NonNull VideoView webVideo1,
      @NonNull VideoView webVideo2, @NonNull VideoView webVideo3, @NonNull VideoView webVideo4) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnBack = btnBack;
    this.cardView3 = cardView3;
    this.iconBack = iconBack;
    this.imageView4 = imageView4;
    this.parkingReportSearchLayout = parkingReportSearchLayout;
    this.plateNumber = plateNumber;
    this.textType = textType;
    this.vehicleCardView = vehicleCardView;
    this.view2 = view2;
    this.view6 = view6;
    this.view9 = view9;
    this.webVideo1 = webVideo1;
    this.webVideo2 = webVideo2;
    this.webVideo3 = webVideo3;
    this.webVideo4 = webVideo4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.activity_monitor_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bmapView;
      // findViewById checks rootView and then its descendants, and the result is cast to MapView
      // on assignment. A view with this id of another class therefore throws ClassCastException
      // rather than breaking out.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.iconBack;
      LinearLayout iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.parkingReportSearchLayout;
      LinearLayout parkingReportSearchLayout = rootView.findViewById(id);
      if (parkingReportSearchLayout == null) {
        break missingId;
      }

      id = R.id.plateNumber;
      TextView plateNumber = rootView.findViewById(id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.vehicleCardView;
      CardView vehicleCardView = rootView.findViewById(id);
      if (vehicleCardView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.webVideo1;
      VideoView webVideo1 = rootView.findViewById(id);
      if (webVideo1 == null) {
        break missingId;
      }

      id = R.id.webVideo2;
      VideoView webVideo2 = rootView.findViewById(id);
      if (webVideo2 == null) {
        break missingId;
      }

      id = R.id.webVideo3;
      VideoView webVideo3 = rootView.findViewById(id);
      if (webVideo3 == null) {
        break missingId;
      }

      id = R.id.webVideo4;
      VideoView webVideo4 = rootView.findViewById(id);
      if (webVideo4 == null) {
        break missingId;
      }

      // With all sixteen lookups done, the cast needs the layout root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new ActivityMonitorVideoBinding((ConstraintLayout) rootView, bmapView, btnBack,
          cardView3, iconBack, imageView4, parkingReportSearchLayout, plateNumber, textType,
          vehicleCardView, view2, view6, view9, webVideo1, webVideo2, webVideo3, webVideo4);
    }
    // id holds the last id assigned. If only webVideo3 is absent, fourteen lookups pass first and
    // the message names webVideo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
