/*
 * Binds the two TextViews of activity_alarm_center under a LinearLayout root, so a screen can set
 * its content from getRoot and attach listeners to the fields. inflate leads to bind, which looks
 * up alarmLayout and then alarmSearchLayout and throws NullPointerException naming the first one
 * missing.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_alarm_center: the back and filter texts.
 */
public final class ActivityAlarmCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmLayout;

  @NonNull
  public final TextView alarmSearchLayout;

  private ActivityAlarmCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmLayout,
      @NonNull TextView alarmSearchLayout) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmSearchLayout = alarmSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached and then added with addView, a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_alarm_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarmLayout;
      TextView alarmLayout = rootView.findViewById(id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.alarmSearchLayout;
      TextView alarmSearchLayout = rootView.findViewById(id);
      if (alarmSearchLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's outer view has
      // another type.
      return new ActivityAlarmCenterBinding((LinearLayout) rootView, alarmLayout,
          alarmSearchLayout);
    }
    // getResourceName turns the integer ID into a readable name for the message, such as
    // package:id/alarmSearchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
