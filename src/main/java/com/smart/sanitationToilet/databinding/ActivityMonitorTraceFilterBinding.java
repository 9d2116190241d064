/*
 * Builds a typed handle on the views of the activity_monitor_trace_filter layout. inflate creates
 * the view tree and passes its root to bind. bind looks up the six required views under that root
 * in a fixed order and throws on the first one that is absent. The resulting object only holds
 * those references, and getRoot returns the same root that bind received.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityMonitorTraceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CardView garbageCanSaveTitleCarView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchViewPlateNumber;

  private ActivityMonitorTraceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull CardView garbageCanSaveTitleCarView,
      @NonNull ImageView iconBack, @NonNull LinearLayout linearLayout2, @NonNull ListView listView,
      @NonNull SearchView searchViewPlateNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.garbageCanSaveTitleCarView = garbageCanSaveTitleCarView;
    this.iconBack = iconBack;
    this.linearLayout2 = linearLayout2;
    this.listView = listView;
    this.searchViewPlateNumber = searchViewPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTraceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams for, so the layout root's
    // layout_* attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTraceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the inflated root rather than
    // parent, and that root is the view bind needs. parent still supplies the LayoutParams, and
    // attaching is done on the lines below.
    View root = inflater.inflate(R.layout.activity_monitor_trace_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTraceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.garbageCanSaveTitleCarView;
      CardView garbageCanSaveTitleCarView = rootView.findViewById(id);
      if (garbageCanSaveTitleCarView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchViewPlateNumber;
      SearchView searchViewPlateNumber = rootView.findViewById(id);
      if (searchViewPlateNumber == null) {
        break missingId;
      }

      // Any layout root other than a ConstraintLayout throws ClassCastException here, after all
      // six lookups have succeeded.
      return new ActivityMonitorTraceFilterBinding((ConstraintLayout) rootView, btnBack,
          garbageCanSaveTitleCarView, iconBack, linearLayout2, listView, searchViewPlateNumber);
    }
    // id still holds the last id assigned, which is the missing view's. If both btnBack and
    // listView are absent, the message names btnBack because it is checked first. getResourceName
    // gives a name of the form package:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
