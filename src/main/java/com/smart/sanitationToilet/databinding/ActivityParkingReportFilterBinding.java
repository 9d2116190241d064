/*
 * Binds the parking-report filter screen's layout to typed fields. inflate builds the view tree
 * from R.layout.activity_parking_report_filter. bind then looks up sixteen child views by id under
 * the root and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Every field is final, so a binding keeps the same views for its whole lifetime. Callers either
 * start from inflate or call bind on a tree that is already inflated; in both cases one missing id
 * aborts with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds one reference per required view of the layout; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityParkingReportFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; each public field below was
   * found by id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton parkingReportFilterBtnMust;

  @NonNull
  public final AppCompatButton parkingReportFilterBtnReset;

  @NonNull
  public final TextView parkingReportFilterClearEditText1;

  @NonNull
  public final TextView parkingReportFilterClearEditTextId1;

  @NonNull
  public final TextView parkingReportFilterClearEditTextId2;

  @NonNull
  public final TextView parkingReportFilterEndTime;

  @NonNull
  public final LinearLayout parkingReportFilterLayout;

  @NonNull
  public final LinearLayout parkingReportFilterLinearLayout1;

  @NonNull
  public final LinearLayout parkingReportFilterLinearLayout3;

  @NonNull
  public final LinearLayout parkingReportFilterLinearLayout4;

  @NonNull
  public final LinearLayout parkingReportFilterLinearLayout5;

  @NonNull
  public final CardView parkingReportFilterSearchCarView;

  @NonNull
  public final LinearLayout parkingReportFilterSearchLine;

  @NonNull
  public final TextView parkingReportFilterSelectVehicle;

  @NonNull
  public final TextView parkingReportFilterStartEndTime;

  @NonNull
  public final TextView parkingReportFilterStartTime;

  /**
   * Stores the views exactly as bind found them without checking them, so the non-null guarantee
   * on the fields rests on bind having rejected every null lookup first.
   */
  private ActivityParkingReportFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton parkingReportFilterBtnMust,
      @NonNull AppCompatButton parkingReportFilterBtnReset,
      @NonNull TextView parkingReportFilterClearEditText1,
      @NonNull TextView parkingReportFilterClearEditTextId1,
      @NonNull TextView parkingReportFilterClearEditTextId2,
      @NonNull TextView parkingReportFilterEndTime, @NonNull LinearLayout parkingReportFilterLayout,
      @NonNull LinearLayout parkingReportFilterLinearLayout1,
      @NonNull LinearLayout parkingReportFilterLinearLayout3,
      @NonNull LinearLayout parkingReportFilterLinearLayout4,
      @NonNull LinearLayout parkingReportFilterLinearLayout5,
      @NonNull CardView parkingReportFilterSearchCarView,
      @NonNull LinearLayout parkingReportFilterSearchLine,
      @NonNull TextView parkingReportFilterSelectVehicle,
      @NonNull TextView parkingReportFilterStartEndTime,
      @NonNull TextView parkingReportFilterStartTime) {
    this.rootView = rootView;
    this.parkingReportFilterBtnMust = parkingReportFilterBtnMust;
    this.parkingReportFilterBtnReset = parkingReportFilterBtnReset;
    this.parkingReportFilterClearEditText1 = parkingReportFilterClearEditText1;
    this.parkingReportFilterClearEditTextId1 = parkingReportFilterClearEditTextId1;
    this.parkingReportFilterClearEditTextId2 = parkingReportFilterClearEditTextId2;
    this.parkingReportFilterEndTime = parkingReportFilterEndTime;
    this.parkingReportFilterLayout = parkingReportFilterLayout;
    this.parkingReportFilterLinearLayout1 = parkingReportFilterLinearLayout1;
    this.parkingReportFilterLinearLayout3 = parkingReportFilterLinearLayout3;
    this.parkingReportFilterLinearLayout4 = parkingReportFilterLinearLayout4;
    this.parkingReportFilterLinearLayout5 = parkingReportFilterLinearLayout5;
    this.parkingReportFilterSearchCarView = parkingReportFilterSearchCarView;
    this.parkingReportFilterSearchLine = parkingReportFilterSearchLine;
    this.parkingReportFilterSelectVehicle = parkingReportFilterSelectVehicle;
    this.parkingReportFilterStartEndTime = parkingReportFilterStartEndTime;
    this.parkingReportFilterStartTime = parkingReportFilterStartTime;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, which Java allows for an
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityParkingReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so that its LayoutParams can be generated for the root, but never lets the
   * inflater attach. Attaching would make inflate return the parent instead of the new root, and
   * bind needs the root itself. When attachToParent is true, parent must be non-null because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityParkingReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first absent one, so when
   * several ids are missing only the first in this order is reported.
   */
  @NonNull
  public static ActivityParkingReportFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block sends every failed lookup to one error path without nesting; reaching the
    // return inside it means all sixteen lookups succeeded. For example, if
    // parkingReportFilterBtnMust is found but parkingReportFilterBtnReset is not, id still holds
    // R.id.parkingReportFilterBtnReset at the break, and that resource is the one named in the
    // exception.
    missingId: {
      id = R.id.parkingReportFilterBtnMust;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with this id but an unrelated class raises ClassCastException here instead of the
      // missing-view error.
      AppCompatButton parkingReportFilterBtnMust = rootView.findViewById(id);
      if (parkingReportFilterBtnMust == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterBtnReset;
      AppCompatButton parkingReportFilterBtnReset = rootView.findViewById(id);
      if (parkingReportFilterBtnReset == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterClearEditText1;
      TextView parkingReportFilterClearEditText1 = rootView.findViewById(id);
      if (parkingReportFilterClearEditText1 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterClearEditTextId1;
      TextView parkingReportFilterClearEditTextId1 = rootView.findViewById(id);
      if (parkingReportFilterClearEditTextId1 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterClearEditTextId2;
      TextView parkingReportFilterClearEditTextId2 = rootView.findViewById(id);
      if (parkingReportFilterClearEditTextId2 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterEndTime;
      TextView parkingReportFilterEndTime = rootView.findViewById(id);
      if (parkingReportFilterEndTime == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterLayout;
      LinearLayout parkingReportFilterLayout = rootView.findViewById(id);
      if (parkingReportFilterLayout == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterLinearLayout1;
      LinearLayout parkingReportFilterLinearLayout1 = rootView.findViewById(id);
      if (parkingReportFilterLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterLinearLayout3;
      LinearLayout parkingReportFilterLinearLayout3 = rootView.findViewById(id);
      if (parkingReportFilterLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterLinearLayout4;
      LinearLayout parkingReportFilterLinearLayout4 = rootView.findViewById(id);
      if (parkingReportFilterLinearLayout4 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterLinearLayout5;
      LinearLayout parkingReportFilterLinearLayout5 = rootView.findViewById(id);
      if (parkingReportFilterLinearLayout5 == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterSearchCarView;
      CardView parkingReportFilterSearchCarView = rootView.findViewById(id);
      if (parkingReportFilterSearchCarView == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterSearchLine;
      LinearLayout parkingReportFilterSearchLine = rootView.findViewById(id);
      if (parkingReportFilterSearchLine == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterSelectVehicle;
      TextView parkingReportFilterSelectVehicle = rootView.findViewById(id);
      if (parkingReportFilterSelectVehicle == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterStartEndTime;
      TextView parkingReportFilterStartEndTime = rootView.findViewById(id);
      if (parkingReportFilterStartEndTime == null) {
        break missingId;
      }

      id = R.id.parkingReportFilterStartTime;
      TextView parkingReportFilterStartTime = rootView.findViewById(id);
      if (parkingReportFilterStartTime == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a tree whose top view is a ConstraintLayout; any
      // other root fails with ClassCastException, but only after every child was found.
      return new ActivityParkingReportFilterBinding((ConstraintLayout) rootView,
          parkingReportFilterBtnMust, parkingReportFilterBtnReset,
          parkingReportFilterClearEditText1, parkingReportFilterClearEditTextId1,
          parkingReportFilterClearEditTextId2, parkingReportFilterEndTime, parkingReportFilterLayout,
          parkingReportFilterLinearLayout1, parkingReportFilterLinearLayout3,
          parkingReportFilterLinearLayout4, parkingReportFilterLinearLayout5,
          parkingReportFilterSearchCarView, parkingReportFilterSearchLine,
          parkingReportFilterSelectVehicle, parkingReportFilterStartEndTime,
          parkingReportFilterStartTime);
    }
    // Reached only through a break, with id set to the absent view; getResourceName turns the
    // integer back into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
