/*
 * Gives typed access to the views of the monitor trace layout: a map view, a seek bar, a tab
 * layout, a recycler view, two card views, two linear layouts, one button, ten text views and nine
 * image views. inflate creates the tree and passes its root to bind, which resolves all 28 child
 * views by id one after another. bind stops at the first one missing and throws a
 * NullPointerException carrying that view's resource name. Only when every lookup succeeds does
 * bind call the private constructor, so each public field of a returned binding is non-null and
 * never reassigned.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.smart.sanitationToilet.R;

public final class ActivityMonitorTraceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The map SDK's MapView; the binding only stores the reference and makes no calls on it.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClosePlay;

  @NonNull
  public final ImageView btnCloseTime;

  /**
   * The only field typed Button; the other btn fields are TextView or ImageView, so code using
   * them is limited to those types' APIs.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final LinearLayout cellEnd;

  @NonNull
  public final LinearLayout cellStart;

  @NonNull
  public final TextView currentEndTime;

  @NonNull
  public final TextView currentStartTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconShowPlay;

  @NonNull
  public final ImageView iconShowTime;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final TextView plateNumber1;

  @NonNull
  public final TextView plateNumber2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TabLayout tabLayoutTime;

  /**
   * Arguments follow field order, and several parameters share a type, so a swapped pair still
   * compiles; bind's call must stay in step with this list.
   */
  private ActivityMonitorTraceBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView btnBack, @NonNull TextView btnCancel, @NonNull ImageView btnClosePlay,
      @NonNull ImageView btnCloseTime, @NonNull Button btnConfirm, @NonNull ImageView btnPlay,
      @NonNull ImageView btnSearch, @NonNull TextView btnSpeed, @NonNull TextView btnStop,
      @NonNull CardView cardPlay, @NonNull CardView cardTime, @NonNull LinearLayout cellEnd,
      @NonNull LinearLayout cellStart, @NonNull TextView currentEndTime,
      @NonNull TextView currentStartTime, @NonNull TextView endTime, @NonNull ImageView iconBack,
      @NonNull ImageView iconFilter, @NonNull ImageView iconShowPlay,
      @NonNull ImageView iconShowTime, @NonNull ImageView imgBtn, @NonNull TextView plateNumber1,
      @NonNull TextView plateNumber2, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar,
      @NonNull TextView startTime, @NonNull TabLayout tabLayoutTime) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnClosePlay = btnClosePlay;
    this.btnCloseTime = btnCloseTime;
    this.btnConfirm = btnConfirm;
    this.btnPlay = btnPlay;
    this.btnSearch = btnSearch;
    this.btnSpeed = btnSpeed;
    this.btnStop = btnStop;
    this.cardPlay = cardPlay;
    this.cardTime = cardTime;
    this.cellEnd = cellEnd;
    this.cellStart = cellStart;
    this.currentEndTime = currentEndTime;
    this.currentStartTime = currentStartTime;
    this.endTime = endTime;
    this.iconBack = iconBack;
    this.iconFilter = iconFilter;
    this.iconShowPlay = iconShowPlay;
    this.iconShowTime = iconShowTime;
    this.imgBtn = imgBtn;
    this.plateNumber1 = plateNumber1;
    this.plateNumber2 = plateNumber2;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.startTime = startTime;
    this.tabLayoutTime = tabLayoutTime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout's own
   * API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ActivityMonitorTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it build layout params from the root's attributes, and passing false
    // keeps the new root as the return value. With true the inflater would return the parent, and
    // bind would search that instead.
    View root = inflater.inflate(R.layout.activity_monitor_trace, parent, false);
    // This needs a non-null parent; attachToParent true with null throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTraceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Each step sets id before its lookup, so the break leaves id equal to the view that came back
    // null and skips every later lookup.
    missingId: {
      // First in line, so a view holding none of these ids reports bmapView.
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClosePlay;
      ImageView btnClosePlay = rootView.findViewById(id);
      if (btnClosePlay == null) {
        break missingId;
      }

      id = R.id.btnCloseTime;
      ImageView btnCloseTime = rootView.findViewById(id);
      if (btnCloseTime == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // A lookup only checks presence: a view with this id but an incompatible type fails here
      // with ClassCastException, not with the missing-view error.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      TextView btnSpeed = rootView.findViewById(id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btnStop;
      TextView btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cardPlay;
      CardView cardPlay = rootView.findViewById(id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.cardTime;
      CardView cardTime = rootView.findViewById(id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.cellEnd;
      LinearLayout cellEnd = rootView.findViewById(id);
      if (cellEnd == null) {
        break missingId;
      }

      id = R.id.cellStart;
      LinearLayout cellStart = rootView.findViewById(id);
      if (cellStart == null) {
        break missingId;
      }

      id = R.id.currentEndTime;
      TextView currentEndTime = rootView.findViewById(id);
      if (currentEndTime == null) {
        break missingId;
      }

      id = R.id.currentStartTime;
      TextView currentStartTime = rootView.findViewById(id);
      if (currentStartTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconFilter;
      ImageView iconFilter = rootView.findViewById(id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.iconShowPlay;
      ImageView iconShowPlay = rootView.findViewById(id);
      if (iconShowPlay == null) {
        break missingId;
      }

      id = R.id.iconShowTime;
      ImageView iconShowTime = rootView.findViewById(id);
      if (iconShowTime == null) {
        break missingId;
      }

      id = R.id.imgBtn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.plateNumber1;
      TextView plateNumber1 = rootView.findViewById(id);
      if (plateNumber1 == null) {
        break missingId;
      }

      id = R.id.plateNumber2;
      TextView plateNumber2 = rootView.findViewById(id);
      if (plateNumber2 == null) {
        break missingId;
      }

      // The remaining lookups, recyclerView through tabLayoutTime, only run once all earlier views
      // were found, so an error naming one of them means everything before it exists.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tabLayoutTime;
      TabLayout tabLayoutTime = rootView.findViewById(id);
      if (tabLayoutTime == null) {
        break missingId;
      }

      // Runs only once all 28 lookups pass; the ConstraintLayout cast throws ClassCastException if
      // the passed root is another type.
      return new ActivityMonitorTraceBinding((ConstraintLayout) rootView, bmapView, btnBack,
          btnCancel, btnClosePlay, btnCloseTime, btnConfirm, btnPlay, btnSearch, btnSpeed, btnStop,
          cardPlay, cardTime, cellEnd, cellStart, currentEndTime, currentStartTime, endTime,
          iconBack, iconFilter, iconShowPlay, iconShowTime, imgBtn, plateNumber1, plateNumber2,
          recyclerView, seekBar, startTime, tabLayoutTime);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
