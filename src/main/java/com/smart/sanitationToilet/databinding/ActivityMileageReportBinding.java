/*
 * Turns the mileage report layout into typed fields for two TextViews, a RecyclerView and a
 * SwipeRefreshLayout. inflate loads R.layout.activity_mileage_report and passes the root to bind,
 * which looks up the four ids in order. The first lookup returning null stops the search with a
 * NullPointerException naming that id. If all four succeed, the root is cast to ConstraintLayout
 * and stored with the four views.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_mileage_report: back, filter, pull-to-refresh list.
 */
public final class ActivityMileageReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mileageLayout and mileageSearchLayout are both declared as TextView despite their names, so a
   * layout container placed under either id would fail bind with a ClassCastException.
   */
  @NonNull
  public final TextView mileageLayout;

  @NonNull
  public final RecyclerView mileageRecyclerView;

  @NonNull
  public final TextView mileageSearchLayout;

  /**
   * The refresh layout and the RecyclerView are separate lookups; bind does not check which one
   * contains the other.
   */
  @NonNull
  public final SwipeRefreshLayout mileageSwipeRefreshLayout;

  private ActivityMileageReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mileageLayout, @NonNull RecyclerView mileageRecyclerView,
      @NonNull TextView mileageSearchLayout,
      @NonNull SwipeRefreshLayout mileageSwipeRefreshLayout) {
    this.rootView = rootView;
    this.mileageLayout = mileageLayout;
    this.mileageRecyclerView = mileageRecyclerView;
    this.mileageSearchLayout = mileageSearchLayout;
    this.mileageSwipeRefreshLayout = mileageSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root comes back directly; a true attachToParent is
    // handled by the addView below, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_mileage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageReportBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so the error names the earliest missing id.
    missingId: {
      id = R.id.mileageLayout;
      TextView mileageLayout = rootView.findViewById(id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = R.id.mileageRecyclerView;
      RecyclerView mileageRecyclerView = rootView.findViewById(id);
      if (mileageRecyclerView == null) {
        break missingId;
      }

      id = R.id.mileageSearchLayout;
      TextView mileageSearchLayout = rootView.findViewById(id);
      if (mileageSearchLayout == null) {
        break missingId;
      }

      id = R.id.mileageSwipeRefreshLayout;
      SwipeRefreshLayout mileageSwipeRefreshLayout = rootView.findViewById(id);
      if (mileageSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new ActivityMileageReportBinding((ConstraintLayout) rootView, mileageLayout,
          mileageRecyclerView, mileageSearchLayout, mileageSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
