/*
 * Binds activity_garbage_can: a SwipeRefreshLayout, a RecyclerView and three LinearLayouts under a
 * ConstraintLayout root. A screen obtains an instance through inflate or bind, passes getRoot to
 * setContentView, then drives the list and the three LinearLayouts through the public fields. bind
 * resolves the five IDs in a fixed order and either returns a complete binding or throws, never a
 * partial one.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_garbage_can, the paged garbage-can list.
 */
public final class ActivityGarbageCanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout garbageCanAddLayout;

  @NonNull
  public final RecyclerView garbageCanRecyclerView;

  @NonNull
  public final LinearLayout garbageCanReturnLayout;

  @NonNull
  public final LinearLayout garbageCanSearchLayout;

  @NonNull
  public final SwipeRefreshLayout garbageCanSwipeRefreshLayout;

  private ActivityGarbageCanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout garbageCanAddLayout, @NonNull RecyclerView garbageCanRecyclerView,
      @NonNull LinearLayout garbageCanReturnLayout, @NonNull LinearLayout garbageCanSearchLayout,
      @NonNull SwipeRefreshLayout garbageCanSwipeRefreshLayout) {
    this.rootView = rootView;
    this.garbageCanAddLayout = garbageCanAddLayout;
    this.garbageCanRecyclerView = garbageCanRecyclerView;
    this.garbageCanReturnLayout = garbageCanReturnLayout;
    this.garbageCanSearchLayout = garbageCanSearchLayout;
    this.garbageCanSwipeRefreshLayout = garbageCanSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarbageCanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout parameters from a container,
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the return value as the inflated
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_garbage_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarbageCanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.garbageCanAddLayout;
      // The declared type must match the view in the layout: findViewById infers LinearLayout
      // here, so a different widget with this ID raises ClassCastException on assignment.
      LinearLayout garbageCanAddLayout = rootView.findViewById(id);
      if (garbageCanAddLayout == null) {
        break missingId;
      }

      id = R.id.garbageCanRecyclerView;
      RecyclerView garbageCanRecyclerView = rootView.findViewById(id);
      if (garbageCanRecyclerView == null) {
        break missingId;
      }

      id = R.id.garbageCanReturnLayout;
      LinearLayout garbageCanReturnLayout = rootView.findViewById(id);
      if (garbageCanReturnLayout == null) {
        break missingId;
      }

      id = R.id.garbageCanSearchLayout;
      LinearLayout garbageCanSearchLayout = rootView.findViewById(id);
      if (garbageCanSearchLayout == null) {
        break missingId;
      }

      id = R.id.garbageCanSwipeRefreshLayout;
      SwipeRefreshLayout garbageCanSwipeRefreshLayout = rootView.findViewById(id);
      if (garbageCanSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other outer view type throws ClassCastException.
      return new ActivityGarbageCanBinding((ConstraintLayout) rootView, garbageCanAddLayout,
          garbageCanRecyclerView, garbageCanReturnLayout, garbageCanSearchLayout,
          garbageCanSwipeRefreshLayout);
    }
    // Example: a layout lacking garbageCanReturnLayout passes the first two lookups, breaks at the
    // third, and the message names garbageCanReturnLayout; the last two IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
