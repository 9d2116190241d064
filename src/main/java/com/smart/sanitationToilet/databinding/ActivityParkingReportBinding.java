/*
 * Builds a typed handle on the six required views of the activity_parking_report layout, including
 * a SwipeRefreshLayout and a RecyclerView. inflate creates the view tree and passes its root to
 * bind. bind looks up each view by id in field order and throws on the first one missing, and
 * getRoot then returns the root it was given.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityParkingReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * parkingReportCarView is a CardView, while the similarly named parkingReportDataCarView is a
   * LinearLayout.
   */
  @NonNull
  public final CardView parkingReportCarView;

  @NonNull
  public final LinearLayout parkingReportDataCarView;

  @NonNull
  public final LinearLayout parkingReportLayout;

  @NonNull
  public final RecyclerView parkingReportRecyclerView;

  @NonNull
  public final LinearLayout parkingReportSearchLayout;

  @NonNull
  public final SwipeRefreshLayout parkingReportSwipeRefreshLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityParkingReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView parkingReportCarView, @NonNull LinearLayout parkingReportDataCarView,
      @NonNull LinearLayout parkingReportLayout, @NonNull RecyclerView parkingReportRecyclerView,
      @NonNull LinearLayout parkingReportSearchLayout,
      @NonNull SwipeRefreshLayout parkingReportSwipeRefreshLayout) {
    this.rootView = rootView;
    this.parkingReportCarView = parkingReportCarView;
    this.parkingReportDataCarView = parkingReportDataCarView;
    this.parkingReportLayout = parkingReportLayout;
    this.parkingReportRecyclerView = parkingReportRecyclerView;
    this.parkingReportSearchLayout = parkingReportSearchLayout;
    this.parkingReportSwipeRefreshLayout = parkingReportSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root for bind. parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_parking_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.parkingReportCarView;
      CardView parkingReportCarView = rootView.findViewById(id);
      if (parkingReportCarView == null) {
        break missingId;
      }

      id = R.id.parkingReportDataCarView;
      LinearLayout parkingReportDataCarView = rootView.findViewById(id);
      if (parkingReportDataCarView == null) {
        break missingId;
      }

      id = R.id.parkingReportLayout;
      LinearLayout parkingReportLayout = rootView.findViewById(id);
      if (parkingReportLayout == null) {
        break missingId;
      }

      id = R.id.parkingReportRecyclerView;
      // The match is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView parkingReportRecyclerView = rootView.findViewById(id);
      if (parkingReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.parkingReportSearchLayout;
      LinearLayout parkingReportSearchLayout = rootView.findViewById(id);
      if (parkingReportSearchLayout == null) {
        break missingId;
      }

      id = R.id.parkingReportSwipeRefreshLayout;
      SwipeRefreshLayout parkingReportSwipeRefreshLayout = rootView.findViewById(id);
      if (parkingReportSwipeRefreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityParkingReportBinding((ConstraintLayout) rootView, parkingReportCarView,
          parkingReportDataCarView, parkingReportLayout, parkingReportRecyclerView,
          parkingReportSearchLayout, parkingReportSwipeRefreshLayout);
    }
    // id is the one whose lookup broke out. If parkingReportSearchLayout is missing, the four
    // earlier lookups have passed and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
