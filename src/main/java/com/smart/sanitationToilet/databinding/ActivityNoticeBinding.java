/*
 * Builds a typed handle on the eight required views of the activity_notice layout, among them a
 * SwipeRefreshLayout and a RecyclerView. inflate makes the tree and passes its root to bind, which
 * finds each view by id in field order and throws on the first missing one. A caller that already
 * has the tree can call bind directly. The object then only keeps the references for the caller to
 * use.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noticeMsgCarView;

  @NonNull
  public final ImageView noticeMsgImage;

  @NonNull
  public final LinearLayout noticeMsgLayout;

  @NonNull
  public final RecyclerView noticeMsgRecyclerView;

  @NonNull
  public final ImageView noticeMsgSearchImage;

  @NonNull
  public final LinearLayout noticeMsgSearchLayout;

  @NonNull
  public final SwipeRefreshLayout noticeMsgSwipeRefreshLayout;

  @NonNull
  public final CardView noticeMsgTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked non-null
   * before it is stored.
   */
  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noticeMsgCarView, @NonNull ImageView noticeMsgImage,
      @NonNull LinearLayout noticeMsgLayout, @NonNull RecyclerView noticeMsgRecyclerView,
      @NonNull ImageView noticeMsgSearchImage, @NonNull LinearLayout noticeMsgSearchLayout,
      @NonNull SwipeRefreshLayout noticeMsgSwipeRefreshLayout, @NonNull CardView noticeMsgTitle) {
    this.rootView = rootView;
    this.noticeMsgCarView = noticeMsgCarView;
    this.noticeMsgImage = noticeMsgImage;
    this.noticeMsgLayout = noticeMsgLayout;
    this.noticeMsgRecyclerView = noticeMsgRecyclerView;
    this.noticeMsgSearchImage = noticeMsgSearchImage;
    this.noticeMsgSearchLayout = noticeMsgSearchLayout;
    this.noticeMsgSwipeRefreshLayout = noticeMsgSwipeRefreshLayout;
    this.noticeMsgTitle = noticeMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, which leaves the root
    // without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build the root's LayoutParams. Attaching is left to the
    // next lines so that root stays the inflated view.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noticeMsgCarView;
      // findViewById also matches rootView itself, and if two views share this id only one of them
      // is bound.
      LinearLayout noticeMsgCarView = rootView.findViewById(id);
      if (noticeMsgCarView == null) {
        break missingId;
      }

      id = R.id.noticeMsgImage;
      ImageView noticeMsgImage = rootView.findViewById(id);
      if (noticeMsgImage == null) {
        break missingId;
      }

      id = R.id.noticeMsgLayout;
      LinearLayout noticeMsgLayout = rootView.findViewById(id);
      if (noticeMsgLayout == null) {
        break missingId;
      }

      id = R.id.noticeMsgRecyclerView;
      // The found view is cast to RecyclerView on assignment, so a view with this id of another
      // class throws ClassCastException here.
      RecyclerView noticeMsgRecyclerView = rootView.findViewById(id);
      if (noticeMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeMsgSearchImage;
      ImageView noticeMsgSearchImage = rootView.findViewById(id);
      if (noticeMsgSearchImage == null) {
        break missingId;
      }

      id = R.id.noticeMsgSearchLayout;
      LinearLayout noticeMsgSearchLayout = rootView.findViewById(id);
      if (noticeMsgSearchLayout == null) {
        break missingId;
      }

      id = R.id.noticeMsgSwipeRefreshLayout;
      SwipeRefreshLayout noticeMsgSwipeRefreshLayout = rootView.findViewById(id);
      if (noticeMsgSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noticeMsgTitle;
      CardView noticeMsgTitle = rootView.findViewById(id);
      if (noticeMsgTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to pass.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, noticeMsgCarView, noticeMsgImage,
          noticeMsgLayout, noticeMsgRecyclerView, noticeMsgSearchImage, noticeMsgSearchLayout,
          noticeMsgSwipeRefreshLayout, noticeMsgTitle);
    }
    // id is still the id of the check that broke out. For example, it is noticeMsgTitle when only
    // that last view is missing, after seven lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
