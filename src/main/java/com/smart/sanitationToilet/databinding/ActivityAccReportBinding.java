/*
 * Finds the four child views of the activity_acc_report layout once and keeps them in final
 * fields, so a screen reaches them without repeated lookups. Both inflate overloads end in bind,
 * the only path to the private constructor, and bind fails at once if any view is absent. getRoot
 * returns the outer ConstraintLayout, the view a screen can pass to setContentView.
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
 * Holds the views of activity_acc_report: back, filter, pull-to-refresh list.
 */
public final class ActivityAccReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accLayout;

  @NonNull
  public final RecyclerView accRecyclerView;

  @NonNull
  public final TextView accSearchLayout;

  @NonNull
  public final SwipeRefreshLayout accSwipeRefreshLayout;

  private ActivityAccReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accLayout,
      @NonNull RecyclerView accRecyclerView, @NonNull TextView accSearchLayout,
      @NonNull SwipeRefreshLayout accSwipeRefreshLayout) {
    this.rootView = rootView;
    this.accLayout = accLayout;
    this.accRecyclerView = accRecyclerView;
    this.accSearchLayout = accSearchLayout;
    this.accSwipeRefreshLayout = accSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation: the parent only lends layout parameters, and
    // addView then attaches it by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_acc_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccReportBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the first view that was
    // not found.
    missingId: {
      id = R.id.accLayout;
      TextView accLayout = rootView.findViewById(id);
      if (accLayout == null) {
        break missingId;
      }

      id = R.id.accRecyclerView;
      RecyclerView accRecyclerView = rootView.findViewById(id);
      if (accRecyclerView == null) {
        break missingId;
      }

      id = R.id.accSearchLayout;
      TextView accSearchLayout = rootView.findViewById(id);
      if (accSearchLayout == null) {
        break missingId;
      }

      id = R.id.accSwipeRefreshLayout;
      SwipeRefreshLayout accSwipeRefreshLayout = rootView.findViewById(id);
      if (accSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ActivityAccReportBinding((ConstraintLayout) rootView, accLayout, accRecyclerView,
          accSearchLayout, accSwipeRefreshLayout);
    }
    // For example, with accSearchLayout absent, id holds R.id.accSearchLayout and the message ends
    // in its full resource name, in the form package:id/accSearchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
