/*
 * Gives typed access to the views of the activity_remind layout so callers do not repeat ID
 * lookups. Either inflate overload builds the view tree and passes its root to bind, and bind can
 * also be called directly on a root that was inflated elsewhere. bind looks up all eight child
 * views by ID and fails at once if any is absent, so a returned instance always has every field
 * set. The object never changes after construction. getRoot returns the ConstraintLayout that a
 * caller installs as the screen content.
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

public final class ActivityRemindBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView msgCenterTitle;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final ImageView msgSearchImage;

  @NonNull
  public final LinearLayout msgSearchLayout;

  @NonNull
  public final LinearLayout remindCarView;

  @NonNull
  public final RecyclerView remindRecyclerView;

  @NonNull
  public final SwipeRefreshLayout remindSwipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView msgCenterTitle, @NonNull ImageView msgImage, @NonNull LinearLayout msgLayout,
      @NonNull ImageView msgSearchImage, @NonNull LinearLayout msgSearchLayout,
      @NonNull LinearLayout remindCarView, @NonNull RecyclerView remindRecyclerView,
      @NonNull SwipeRefreshLayout remindSwipeRefreshLayout) {
    this.rootView = rootView;
    this.msgCenterTitle = msgCenterTitle;
    this.msgImage = msgImage;
    this.msgLayout = msgLayout;
    this.msgSearchImage = msgSearchImage;
    this.msgSearchLayout = msgSearchLayout;
    this.remindCarView = remindCarView;
    this.remindRecyclerView = remindRecyclerView;
    this.remindSwipeRefreshLayout = remindSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those XML values are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the inflated root itself rather than the parent.
    // The parent is still used to build the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_remind, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // that was not found. For example, if msgImage is absent, the lookups stop there and the
    // remaining six views are never searched.
    missingId: {
      id = R.id.msgCenterTitle;
      CardView msgCenterTitle = rootView.findViewById(id);
      if (msgCenterTitle == null) {
        break missingId;
      }

      id = R.id.msgImage;
      ImageView msgImage = rootView.findViewById(id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msgSearchImage;
      ImageView msgSearchImage = rootView.findViewById(id);
      if (msgSearchImage == null) {
        break missingId;
      }

      id = R.id.msgSearchLayout;
      LinearLayout msgSearchLayout = rootView.findViewById(id);
      if (msgSearchLayout == null) {
        break missingId;
      }

      id = R.id.remindCarView;
      LinearLayout remindCarView = rootView.findViewById(id);
      if (remindCarView == null) {
        break missingId;
      }

      id = R.id.remindRecyclerView;
      RecyclerView remindRecyclerView = rootView.findViewById(id);
      if (remindRecyclerView == null) {
        break missingId;
      }

      id = R.id.remindSwipeRefreshLayout;
      SwipeRefreshLayout remindSwipeRefreshLayout = rootView.findViewById(id);
      if (remindSwipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even when all
      // eight children were found.
      return new ActivityRemindBinding((ConstraintLayout) rootView, msgCenterTitle, msgImage,
          msgLayout, msgSearchImage, msgSearchLayout, remindCarView, remindRecyclerView,
          remindSwipeRefreshLayout);
    }
    // Reached only through a break. The resource name of the missing ID makes the message name the
    // exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
