/*
 * Turns the inspect message list layout into typed fields for a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout. inflate loads R.layout.activity_inspect_msg and passes the root to bind,
 * which looks up the three ids in order. The first lookup that returns null ends the search with a
 * NullPointerException naming that id. If all three are found, bind casts the root to
 * ConstraintLayout.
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
 * Holds the views of activity_inspect_msg: the back button and the refreshable list.
 */
public final class ActivityInspectMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout inspectMsgLayout;

  @NonNull
  public final RecyclerView inspectMsgRecyclerView;

  /**
   * The SwipeRefreshLayout and the RecyclerView are found separately by id; bind does not check
   * how they are nested in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout inspectMsgSwipeRefreshLayout;

  private ActivityInspectMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout inspectMsgLayout, @NonNull RecyclerView inspectMsgRecyclerView,
      @NonNull SwipeRefreshLayout inspectMsgSwipeRefreshLayout) {
    this.rootView = rootView;
    this.inspectMsgLayout = inspectMsgLayout;
    this.inspectMsgRecyclerView = inspectMsgRecyclerView;
    this.inspectMsgSwipeRefreshLayout = inspectMsgSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_inspect_msg, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing, the exception names the first
    // one, the inspectMsgLayout id.
    missingId: {
      id = R.id.inspectMsgLayout;
      LinearLayout inspectMsgLayout = rootView.findViewById(id);
      if (inspectMsgLayout == null) {
        break missingId;
      }

      id = R.id.inspectMsgRecyclerView;
      RecyclerView inspectMsgRecyclerView = rootView.findViewById(id);
      if (inspectMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.inspectMsgSwipeRefreshLayout;
      SwipeRefreshLayout inspectMsgSwipeRefreshLayout = rootView.findViewById(id);
      if (inspectMsgSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a ConstraintLayout at the
      // root of the layout.
      return new ActivityInspectMsgBinding((ConstraintLayout) rootView, inspectMsgLayout,
          inspectMsgRecyclerView, inspectMsgSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
