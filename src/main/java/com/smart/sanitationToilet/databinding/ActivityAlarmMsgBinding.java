/*
 * Gives typed access to the eight child views of the activity_alarm_msg layout, including a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and forwards it to bind, and
 * bind is also the entry point for a tree inflated elsewhere. bind resolves every id under the
 * root and either returns a binding holding final references to all of them or throws, naming the
 * first id it could not find. Nothing else is stored, so the binding is tied to that one
 * hierarchy.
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

public final class ActivityAlarmMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmMsgCarView;

  @NonNull
  public final ImageView alarmMsgImage;

  @NonNull
  public final LinearLayout alarmMsgLayout;

  @NonNull
  public final RecyclerView alarmMsgRecyclerView;

  @NonNull
  public final ImageView alarmMsgSearchImage;

  @NonNull
  public final LinearLayout alarmMsgSearchLayout;

  @NonNull
  public final SwipeRefreshLayout alarmMsgSwipeRefreshLayout;

  @NonNull
  public final CardView alarmMsgTitle;

  /**
   * Reached only from bind, after each of the eight lookups returned non-null.
   */
  private ActivityAlarmMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmMsgCarView, @NonNull ImageView alarmMsgImage,
      @NonNull LinearLayout alarmMsgLayout, @NonNull RecyclerView alarmMsgRecyclerView,
      @NonNull ImageView alarmMsgSearchImage, @NonNull LinearLayout alarmMsgSearchLayout,
      @NonNull SwipeRefreshLayout alarmMsgSwipeRefreshLayout, @NonNull CardView alarmMsgTitle) {
    this.rootView = rootView;
    this.alarmMsgCarView = alarmMsgCarView;
    this.alarmMsgImage = alarmMsgImage;
    this.alarmMsgLayout = alarmMsgLayout;
    this.alarmMsgRecyclerView = alarmMsgRecyclerView;
    this.alarmMsgSearchImage = alarmMsgSearchImage;
    this.alarmMsgSearchLayout = alarmMsgSearchLayout;
    this.alarmMsgSwipeRefreshLayout = alarmMsgSwipeRefreshLayout;
    this.alarmMsgTitle = alarmMsgTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are generated for the root, and attachToParent is
    // forced to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag only decides the manual addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMsgBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order; the first null among them decides which id reaches the
    // exception message.
    missingId: {
      id = R.id.alarmMsgCarView;
      LinearLayout alarmMsgCarView = rootView.findViewById(id);
      if (alarmMsgCarView == null) {
        break missingId;
      }

      id = R.id.alarmMsgImage;
      ImageView alarmMsgImage = rootView.findViewById(id);
      if (alarmMsgImage == null) {
        break missingId;
      }

      id = R.id.alarmMsgLayout;
      LinearLayout alarmMsgLayout = rootView.findViewById(id);
      if (alarmMsgLayout == null) {
        break missingId;
      }

      id = R.id.alarmMsgRecyclerView;
      RecyclerView alarmMsgRecyclerView = rootView.findViewById(id);
      if (alarmMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarmMsgSearchImage;
      ImageView alarmMsgSearchImage = rootView.findViewById(id);
      if (alarmMsgSearchImage == null) {
        break missingId;
      }

      id = R.id.alarmMsgSearchLayout;
      LinearLayout alarmMsgSearchLayout = rootView.findViewById(id);
      if (alarmMsgSearchLayout == null) {
        break missingId;
      }

      id = R.id.alarmMsgSwipeRefreshLayout;
      // findViewById is generic here, so a view found with this id but of another class throws
      // ClassCastException on assignment instead of breaking out.
      SwipeRefreshLayout alarmMsgSwipeRefreshLayout = rootView.findViewById(id);
      if (alarmMsgSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.alarmMsgTitle;
      CardView alarmMsgTitle = rootView.findViewById(id);
      if (alarmMsgTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityAlarmMsgBinding((ConstraintLayout) rootView, alarmMsgCarView, alarmMsgImage,
          alarmMsgLayout, alarmMsgRecyclerView, alarmMsgSearchImage, alarmMsgSearchLayout,
          alarmMsgSwipeRefreshLayout, alarmMsgTitle);
    }
    // Reached only through a break; getResourceName turns the id into text such as
    // com.smart.sanitationToilet:id/alarmMsgTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
