/*
 * Turns the inspect page layout into typed fields for a return TextView, a title TextView, a
 * LinearLayout and a WebView. inflate loads R.layout.activity_inspect, and bind looks up the four
 * ids in order. If any lookup is missing, bind stops and throws an exception naming that id;
 * otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_inspect: a title bar (return, title) over the H5 WebView.
 */
public final class ActivityInspectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inspectReturn;

  @NonNull
  public final LinearLayout inspectSearchLayout;

  @NonNull
  public final TextView inspectTitle;

  /**
   * The WebView is looked up like any other child; this binding only finds it and does not
   * configure it.
   */
  @NonNull
  public final WebView inspectWebView;

  private ActivityInspectBinding(@NonNull LinearLayout rootView, @NonNull TextView inspectReturn,
      @NonNull LinearLayout inspectSearchLayout, @NonNull TextView inspectTitle,
      @NonNull WebView inspectWebView) {
    this.rootView = rootView;
    this.inspectReturn = inspectReturn;
    this.inspectSearchLayout = inspectSearchLayout;
    this.inspectTitle = inspectTitle;
    this.inspectWebView = inspectWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is added manually below, so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id holding that lookup's id, which the exception then
    // reports.
    missingId: {
      id = R.id.inspectReturn;
      TextView inspectReturn = rootView.findViewById(id);
      if (inspectReturn == null) {
        break missingId;
      }

      id = R.id.inspectSearchLayout;
      LinearLayout inspectSearchLayout = rootView.findViewById(id);
      if (inspectSearchLayout == null) {
        break missingId;
      }

      id = R.id.inspectTitle;
      TextView inspectTitle = rootView.findViewById(id);
      if (inspectTitle == null) {
        break missingId;
      }

      id = R.id.inspectWebView;
      WebView inspectWebView = rootView.findViewById(id);
      if (inspectWebView == null) {
        break missingId;
      }

      // The root element of activity_inspect must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ActivityInspectBinding((LinearLayout) rootView, inspectReturn, inspectSearchLayout,
          inspectTitle, inspectWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
