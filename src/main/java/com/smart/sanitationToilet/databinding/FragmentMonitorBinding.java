/*
 * Holds typed references to every view with an ID in the fragment_monitor layout: a map view,
 * cards, text fields, image views and buttons, linear-layout tables and one plain view. Callers
 * get an instance in one of two ways. inflate builds the layout and passes its root to bind, or a
 * caller passes an already inflated root straight to bind. bind looks each ID up under that root
 * in a fixed order and throws at the first one it cannot find, naming it by resource name. Only
 * when every lookup succeeds does it call the private constructor. The fields then keep pointing
 * at the views found at bind time, even if the tree changes later.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.smart.sanitationToilet.R;

/**
 * Instances come only from bind, since the constructor is private, so each public field is
 * non-null whenever a binding exists.
 */
public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView bttomWindow;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView coordinate;

  @NonNull
  public final TextView coordinateLabel;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final TextView deviceNumberLabel;

  @NonNull
  public final TextView facilityName;

  @NonNull
  public final TextView facilityPosition;

  @NonNull
  public final TextView facilityPositionLabel;

  @NonNull
  public final ImageView facilitySelect;

  @NonNull
  public final LinearLayout facilityTable;

  @NonNull
  public final TextView facilityTypeName;

  @NonNull
  public final TextView facilityTypeNameLabel;

  @NonNull
  public final ConstraintLayout fragmentMonitor;

  @NonNull
  public final TextView garbageCanStatus;

  @NonNull
  public final TextView garbageFull1;

  @NonNull
  public final TextView garbageFull1Label;

  @NonNull
  public final TextView garbageFull1Label2;

  @NonNull
  public final TextView garbageFull2;

  @NonNull
  public final ImageButton iconFilter;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageView personnelSelect;

  @NonNull
  public final LinearLayout personnelTable;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView powerLabel;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final LinearLayout tableFacility;

  @NonNull
  public final LinearLayout tablePersonnel;

  @NonNull
  public final LinearLayout tableVehicle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CardView title;

  @NonNull
  public final ImageView vehicleSelect;

  @NonNull
  public final LinearLayout vehicleTable;

  @NonNull
  public final View view;

  /**
   * Only stores what bind hands over, with no lookups or checks of its own. Parameters are
   * positional and many share a type, so a change in order here must be matched in bind's call.
   */
  private FragmentMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView btnClose, @NonNull CardView btnFilter, @NonNull CardView bttomWindow,
      @NonNull CardView cardView4, @NonNull TextView coordinate, @NonNull TextView coordinateLabel,
      @NonNull TextView deviceNumber, @NonNull TextView deviceNumberLabel,
      @NonNull TextView facilityName, @NonNull TextView facilityPosition,
      @NonNull TextView facilityPositionLabel, @NonNull ImageView facilitySelect,
      @NonNull LinearLayout facilityTable, @NonNull TextView facilityTypeName,
      @NonNull TextView facilityTypeNameLabel, @NonNull ConstraintLayout fragmentMonitor,
      @NonNull TextView garbageCanStatus, @NonNull TextView garbageFull1,
      @NonNull TextView garbageFull1Label, @NonNull TextView garbageFull1Label2,
      @NonNull TextView garbageFull2, @NonNull ImageButton iconFilter, @NonNull ImageButton next,
      @NonNull ImageView personnelSelect, @NonNull LinearLayout personnelTable,
      @NonNull TextView power, @NonNull TextView powerLabel, @NonNull ImageButton previous,
      @NonNull LinearLayout tableFacility, @NonNull LinearLayout tablePersonnel,
      @NonNull LinearLayout tableVehicle, @NonNull TextView textView3, @NonNull CardView title,
      @NonNull ImageView vehicleSelect, @NonNull LinearLayout vehicleTable, @NonNull View view) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnClose = btnClose;
    this.btnFilter = btnFilter;
    this.bttomWindow = bttomWindow;
    this.cardView4 = cardView4;
    this.coordinate = coordinate;
    this.coordinateLabel = coordinateLabel;
    this.deviceNumber = deviceNumber;
    this.deviceNumberLabel = deviceNumberLabel;
    this.facilityName = facilityName;
    this.facilityPosition = facilityPosition;
    this.facilityPositionLabel = facilityPositionLabel;
    this.facilitySelect = facilitySelect;
    this.facilityTable = facilityTable;
    this.facilityTypeName = facilityTypeName;
    this.facilityTypeNameLabel = facilityTypeNameLabel;
    this.fragmentMonitor = fragmentMonitor;
    this.garbageCanStatus = garbageCanStatus;
    this.garbageFull1 = garbageFull1;
    this.garbageFull1Label = garbageFull1Label;
    this.garbageFull1Label2 = garbageFull1Label2;
    this.garbageFull2 = garbageFull2;
    this.iconFilter = iconFilter;
    this.next = next;
    this.personnelSelect = personnelSelect;
    this.personnelTable = personnelTable;
    this.power = power;
    this.powerLabel = powerLabel;
    this.previous = previous;
    this.tableFacility = tableFacility;
    this.tablePersonnel = tablePersonnel;
    this.tableVehicle = tableVehicle;
    this.textView3 = textView3;
    this.title = title;
    this.vehicleSelect = vehicleSelect;
    this.vehicleTable = vehicleTable;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the single view to hand to whatever displays the whole
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the root gets no layout
    // params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the layout's own root comes back rather than the parent, and
    // that root is what bind needs. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true the parent must be
    // non-null, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Set before every findViewById, so after a break it holds exactly the ID whose lookup
    // returned null.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor call, so a binding with a null field is never built.
    missingId: {
      id = R.id.bmapView;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The result is cast to MapView on assignment, so a different view type under this ID
      // throws ClassCastException instead of reaching the null check.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        // Example: if bmapView is absent, id still equals R.id.bmapView and no later ID is
        // checked. The message then names bmapView even when other views are missing too.
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      CardView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.bttomWindow;
      CardView bttomWindow = rootView.findViewById(id);
      if (bttomWindow == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.coordinate;
      TextView coordinate = rootView.findViewById(id);
      if (coordinate == null) {
        break missingId;
      }

      id = R.id.coordinateLabel;
      TextView coordinateLabel = rootView.findViewById(id);
      if (coordinateLabel == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      TextView deviceNumber = rootView.findViewById(id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.deviceNumberLabel;
      TextView deviceNumberLabel = rootView.findViewById(id);
      if (deviceNumberLabel == null) {
        break missingId;
      }

      id = R.id.facilityName;
      TextView facilityName = rootView.findViewById(id);
      if (facilityName == null) {
        break missingId;
      }

      id = R.id.facilityPosition;
      TextView facilityPosition = rootView.findViewById(id);
      if (facilityPosition == null) {
        break missingId;
      }

      id = R.id.facilityPositionLabel;
      TextView facilityPositionLabel = rootView.findViewById(id);
      if (facilityPositionLabel == null) {
        break missingId;
      }

      id = R.id.facilitySelect;
      ImageView facilitySelect = rootView.findViewById(id);
      if (facilitySelect == null) {
        break missingId;
      }

      id = R.id.facilityTable;
      LinearLayout facilityTable = rootView.findViewById(id);
      if (facilityTable == null) {
        break missingId;
      }

      id = R.id.facilityTypeName;
      TextView facilityTypeName = rootView.findViewById(id);
      if (facilityTypeName == null) {
        break missingId;
      }

      id = R.id.facilityTypeNameLabel;
      TextView facilityTypeNameLabel = rootView.findViewById(id);
      if (facilityTypeNameLabel == null) {
        break missingId;
      }

      // The root doubles as fragmentMonitor. This cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout, and that exception escapes directly rather than going
      // through the missingId path. It runs before the lookups from garbageCanStatus onward, so
      // such a root fails here even if a later ID is also missing.
      ConstraintLayout fragmentMonitor = (ConstraintLayout) rootView;

      id = R.id.garbageCanStatus;
      TextView garbageCanStatus = rootView.findViewById(id);
      if (garbageCanStatus == null) {
        break missingId;
      }

      id = R.id.garbageFull1;
      TextView garbageFull1 = rootView.findViewById(id);
      if (garbageFull1 == null) {
        break missingId;
      }

      id = R.id.garbageFull1Label;
      TextView garbageFull1Label = rootView.findViewById(id);
      if (garbageFull1Label == null) {
        break missingId;
      }

      id = R.id.garbageFull1Label2;
      TextView garbageFull1Label2 = rootView.findViewById(id);
      if (garbageFull1Label2 == null) {
        break missingId;
      }

      id = R.id.garbageFull2;
      TextView garbageFull2 = rootView.findViewById(id);
      if (garbageFull2 == null) {
        break missingId;
      }

      id = R.id.iconFilter;
      ImageButton iconFilter = rootView.findViewById(id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.personnelSelect;
      ImageView personnelSelect = rootView.findViewById(id);
      if (personnelSelect == null) {
        break missingId;
      }

      id = R.id.personnelTable;
      LinearLayout personnelTable = rootView.findViewById(id);
      if (personnelTable == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.powerLabel;
      TextView powerLabel = rootView.findViewById(id);
      if (powerLabel == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.tableFacility;
      LinearLayout tableFacility = rootView.findViewById(id);
      if (tableFacility == null) {
        break missingId;
      }

      id = R.id.tablePersonnel;
      LinearLayout tablePersonnel = rootView.findViewById(id);
      if (tablePersonnel == null) {
        break missingId;
      }

      id = R.id.tableVehicle;
      LinearLayout tableVehicle = rootView.findViewById(id);
      if (tableVehicle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      CardView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleSelect;
      ImageView vehicleSelect = rootView.findViewById(id);
      if (vehicleSelect == null) {
        break missingId;
      }

      id = R.id.vehicleTable;
      LinearLayout vehicleTable = rootView.findViewById(id);
      if (vehicleTable == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class under R.id.view satisfies this lookup; only a null result fails.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. The root is cast again for the
      // rootView field, so rootView and fragmentMonitor get the same object. Arguments are matched
      // by position; swapping two of the same type would compile but bind the wrong views.
      return new FragmentMonitorBinding((ConstraintLayout) rootView, bmapView, btnClose, btnFilter,
          bttomWindow, cardView4, coordinate, coordinateLabel, deviceNumber, deviceNumberLabel,
          facilityName, facilityPosition, facilityPositionLabel, facilitySelect, facilityTable,
          facilityTypeName, facilityTypeNameLabel, fragmentMonitor, garbageCanStatus, garbageFull1,
          garbageFull1Label, garbageFull1Label2, garbageFull2, iconFilter, next, personnelSelect,
          personnelTable, power, powerLabel, previous, tableFacility, tablePersonnel, tableVehicle,
          textView3, title, vehicleSelect, vehicleTable, view);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name of the
    // form package:type/entry, and throws Resources.NotFoundException if the ID has no resource
    // entry. The local String may share the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing btnClose gives the message "Missing required view with ID: " followed by
    // a name of the form package:id/btnClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
