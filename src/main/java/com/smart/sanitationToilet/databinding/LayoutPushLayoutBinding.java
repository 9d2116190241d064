/*
 * Wraps the layout_push_layout views in final fields: a LinearLayout root holding a content
 * container, an icon and three text fields. inflate creates the layout and calls bind. bind checks
 * the five IDs in order and throws a NullPointerException naming the first one not found;
 * otherwise it builds the binding.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class LayoutPushLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customContent;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvCustomTitle;

  private LayoutPushLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customContent, @NonNull ImageView customIcon,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTime,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customContent = customContent;
    this.customIcon = customIcon;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTime = tvCustomTime;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's LinearLayout.
    // Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs use underscores while fields use camel case, so R.id.custom_content fills
      // customContent.
      id = R.id.custom_content;
      LinearLayout customContent = rootView.findViewById(id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.custom_icon;
      ImageView customIcon = rootView.findViewById(id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = rootView.findViewById(id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = rootView.findViewById(id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout; it runs after all
      // lookups, so a missing ID is reported first.
      return new LayoutPushLayoutBinding((LinearLayout) rootView, customContent, customIcon,
          tvCustomContent, tvCustomTime, tvCustomTitle);
    }
    // Example: without tv_custom_time, the first four lookups pass, id holds R.id.tv_custom_time,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
