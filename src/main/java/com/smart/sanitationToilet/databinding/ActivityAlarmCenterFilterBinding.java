/*
 * Wraps one inflated alarm-center filter layout and hands out typed references to its child views.
 * Callers either let inflate build the view tree from R.layout.activity_alarm_center_filter or
 * pass an existing tree to bind. Both paths end in bind, which looks up every required id under
 * the root and builds the binding only when all of them are found. The resulting object holds no
 * state besides final references into that single view hierarchy, so it is only as current as
 * those views.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Instances exist only through bind, so every public field below points at a view found under the
 * same root.
 */
public final class ActivityAlarmCenterFilterBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, returning it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView TypeRecyclerView;

  @NonNull
  public final LinearLayout alarmFilterLayout;

  @NonNull
  public final CardView alarmFilterSearchCarView;

  @NonNull
  public final TextView alarmType;

  @NonNull
  public final AppCompatButton btnMust;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final TextView clearEditText1;

  @NonNull
  public final LinearLayout clearEditText2;

  @NonNull
  public final TextView clearEditTextId1;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView selectVehicle;

  @NonNull
  public final TextView startEndTime;

  @NonNull
  public final TextView startTime;

  /**
   * Private so that no binding can be built with missing views; bind has already checked each
   * argument against null before calling it.
   */
  private ActivityAlarmCenterFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView TypeRecyclerView, @NonNull LinearLayout alarmFilterLayout,
      @NonNull CardView alarmFilterSearchCarView, @NonNull TextView alarmType,
      @NonNull AppCompatButton btnMust, @NonNull AppCompatButton btnReset,
      @NonNull TextView clearEditText1, @NonNull LinearLayout clearEditText2,
      @NonNull TextView clearEditTextId1, @NonNull TextView endTime,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull TextView selectVehicle,
      @NonNull TextView startEndTime, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.TypeRecyclerView = TypeRecyclerView;
    this.alarmFilterLayout = alarmFilterLayout;
    this.alarmFilterSearchCarView = alarmFilterSearchCarView;
    this.alarmType = alarmType;
    this.btnMust = btnMust;
    this.btnReset = btnReset;
    this.clearEditText1 = clearEditText1;
    this.clearEditText2 = clearEditText2;
    this.clearEditTextId1 = clearEditTextId1;
    this.endTime = endTime;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.selectVehicle = selectVehicle;
    this.startEndTime = startEndTime;
    this.startTime = startTime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater then has no container to build LayoutParams from, so
   * layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityAlarmCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmCenterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated by it, but attaching is always
    // left to the step below, which keeps inflating and attaching separate.
    View root = inflater.inflate(R.layout.activity_alarm_center_filter, parent, false);
    // When attachToParent is true, a non-null parent is required; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; the lookups search rootView and all its descendants,
   * and the first view in the tree with a matching id wins.
   */
  @NonNull
  public static ActivityAlarmCenterFilterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a check fails the id variable still
      // names that view; with both TypeRecyclerView and btnMust absent, the error names
      // TypeRecyclerView because it is checked first.
      id = R.id.TypeRecyclerView;
      RecyclerView TypeRecyclerView = rootView.findViewById(id);
      if (TypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarmFilterLayout;
      LinearLayout alarmFilterLayout = rootView.findViewById(id);
      if (alarmFilterLayout == null) {
        break missingId;
      }

      id = R.id.alarmFilterSearchCarView;
      CardView alarmFilterSearchCarView = rootView.findViewById(id);
      if (alarmFilterSearchCarView == null) {
        break missingId;
      }

      id = R.id.alarmType;
      TextView alarmType = rootView.findViewById(id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.btnMust;
      AppCompatButton btnMust = rootView.findViewById(id);
      if (btnMust == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clearEditText1;
      TextView clearEditText1 = rootView.findViewById(id);
      if (clearEditText1 == null) {
        break missingId;
      }

      id = R.id.clearEditText2;
      LinearLayout clearEditText2 = rootView.findViewById(id);
      if (clearEditText2 == null) {
        break missingId;
      }

      id = R.id.clearEditTextId1;
      TextView clearEditTextId1 = rootView.findViewById(id);
      if (clearEditTextId1 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.selectVehicle;
      TextView selectVehicle = rootView.findViewById(id);
      if (selectVehicle == null) {
        break missingId;
      }

      id = R.id.startEndTime;
      TextView startEndTime = rootView.findViewById(id);
      if (startEndTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAlarmCenterFilterBinding((ConstraintLayout) rootView, TypeRecyclerView,
          alarmFilterLayout, alarmFilterSearchCarView, alarmType, btnMust, btnReset,
          clearEditText1, clearEditText2, clearEditTextId1, endTime, linearLayout1, linearLayout2,
          linearLayout3, linearLayout4, linearLayout5, selectVehicle, startEndTime, startTime);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.smart.sanitationToilet:id/btnReset when btnReset is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
