/*
 * Wraps the mileage report filter layout so callers reach its two buttons and five text views
 * through final fields instead of their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required view by id in a fixed order, then either
 * returns a binding holding all of them or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_mileage_report_filter. The Id field holds the device id.
 */
public final class ActivityMileageReportFilterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mileageBtnMust;

  @NonNull
  public final AppCompatButton mileageBtnReset;

  @NonNull
  public final TextView mileageClearEditText1;

  @NonNull
  public final TextView mileageClearEditTextId1;

  @NonNull
  public final TextView mileageEndTime;

  @NonNull
  public final TextView mileageLayout;

  @NonNull
  public final TextView mileageStartTime;

  /**
   * Private and reached only from bind, after every lookup returned non-null, which is what keeps
   * the NonNull fields true.
   */
  private ActivityMileageReportFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton mileageBtnMust, @NonNull AppCompatButton mileageBtnReset,
      @NonNull TextView mileageClearEditText1, @NonNull TextView mileageClearEditTextId1,
      @NonNull TextView mileageEndTime, @NonNull TextView mileageLayout,
      @NonNull TextView mileageStartTime) {
    this.rootView = rootView;
    this.mileageBtnMust = mileageBtnMust;
    this.mileageBtnReset = mileageBtnReset;
    this.mileageClearEditText1 = mileageClearEditText1;
    this.mileageClearEditTextId1 = mileageClearEditTextId1;
    this.mileageEndTime = mileageEndTime;
    this.mileageLayout = mileageLayout;
    this.mileageStartTime = mileageStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return the parent instead
    // of the new root, and bind would search the wrong view. Asking to attach with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_mileage_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageReportFilterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that view's id. For example, if
    // mileageBtnMust is found but mileageBtnReset is not, the error names mileageBtnReset and the
    // later lookups never run.
    missingId: {
      id = R.id.mileageBtnMust;
      AppCompatButton mileageBtnMust = rootView.findViewById(id);
      if (mileageBtnMust == null) {
        break missingId;
      }

      id = R.id.mileageBtnReset;
      AppCompatButton mileageBtnReset = rootView.findViewById(id);
      if (mileageBtnReset == null) {
        break missingId;
      }

      id = R.id.mileageClearEditText1;
      TextView mileageClearEditText1 = rootView.findViewById(id);
      if (mileageClearEditText1 == null) {
        break missingId;
      }

      id = R.id.mileageClearEditTextId1;
      TextView mileageClearEditTextId1 = rootView.findViewById(id);
      if (mileageClearEditTextId1 == null) {
        break missingId;
      }

      id = R.id.mileageEndTime;
      TextView mileageEndTime = rootView.findViewById(id);
      if (mileageEndTime == null) {
        break missingId;
      }

      id = R.id.mileageLayout;
      TextView mileageLayout = rootView.findViewById(id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = R.id.mileageStartTime;
      TextView mileageStartTime = rootView.findViewById(id);
      if (mileageStartTime == null) {
        break missingId;
      }

      return new ActivityMileageReportFilterBinding((LinearLayout) rootView, mileageBtnMust,
          mileageBtnReset, mileageClearEditText1, mileageClearEditTextId1, mileageEndTime,
          mileageLayout, mileageStartTime);
    }
    // getResourceName gives the package:type/entry name, so the message names the missing view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
