/*
 * Binds the fragment_message layout, a ConstraintLayout root, to typed fields. It has four sets of
 * fields sharing the prefixes alarm, inspectEvent, notice and remind, each a TextView, an
 * ImageView and a LinearLayout, plus a CardView. bind resolves all thirteen child views by id
 * before building. One missing view aborts with a NullPointerException naming it, and a root that
 * is not a ConstraintLayout aborts with ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, which narrows the ViewBinding return type to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final ImageView alarmImagesView;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView inspectEvent;

  @NonNull
  public final ImageView inspectEventImagesView;

  @NonNull
  public final LinearLayout inspectEventLayout;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView noticeImagesView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView remind;

  @NonNull
  public final LinearLayout remindLayout;

  /**
   * Named remindView, unlike the ImagesView suffix of the other three image fields; code must use
   * this exact name.
   */
  @NonNull
  public final ImageView remindView;

  @NonNull
  public final CardView titleCardView;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alarm,
      @NonNull ImageView alarmImagesView, @NonNull LinearLayout alarmLayout,
      @NonNull TextView inspectEvent, @NonNull ImageView inspectEventImagesView,
      @NonNull LinearLayout inspectEventLayout, @NonNull TextView notice,
      @NonNull ImageView noticeImagesView, @NonNull LinearLayout noticeLayout,
      @NonNull TextView remind, @NonNull LinearLayout remindLayout, @NonNull ImageView remindView,
      @NonNull CardView titleCardView) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.alarmImagesView = alarmImagesView;
    this.alarmLayout = alarmLayout;
    this.inspectEvent = inspectEvent;
    this.inspectEventImagesView = inspectEventImagesView;
    this.inspectEventLayout = inspectEventLayout;
    this.notice = notice;
    this.noticeImagesView = noticeImagesView;
    this.noticeLayout = noticeLayout;
    this.remind = remind;
    this.remindLayout = remindLayout;
    this.remindView = remindView;
    this.titleCardView = titleCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never true lets the inflater size the root from its XML layout
    // attributes, while this method keeps control of the attach step.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers that
    // attach must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thirteen lookups follow alphabetical id order, from alarm to titleCardView, and the
      // first null one ends the block.
      id = R.id.alarm;
      TextView alarm = rootView.findViewById(id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarmImagesView;
      ImageView alarmImagesView = rootView.findViewById(id);
      if (alarmImagesView == null) {
        break missingId;
      }

      id = R.id.alarmLayout;
      LinearLayout alarmLayout = rootView.findViewById(id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.inspectEvent;
      TextView inspectEvent = rootView.findViewById(id);
      if (inspectEvent == null) {
        break missingId;
      }

      id = R.id.inspectEventImagesView;
      ImageView inspectEventImagesView = rootView.findViewById(id);
      if (inspectEventImagesView == null) {
        break missingId;
      }

      id = R.id.inspectEventLayout;
      LinearLayout inspectEventLayout = rootView.findViewById(id);
      if (inspectEventLayout == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeImagesView;
      ImageView noticeImagesView = rootView.findViewById(id);
      if (noticeImagesView == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      // A layout lacking remind fails here even if the nine earlier views were found; those found
      // references are simply dropped.
      id = R.id.remind;
      TextView remind = rootView.findViewById(id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      LinearLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindView;
      ImageView remindView = rootView.findViewById(id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.titleCardView;
      CardView titleCardView = rootView.findViewById(id);
      if (titleCardView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast is the last check and fails
      // with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, alarm, alarmImagesView,
          alarmLayout, inspectEvent, inspectEventImagesView, inspectEventLayout, notice,
          noticeImagesView, noticeLayout, remind, remindLayout, remindView, titleCardView);
    }
    // Example: if titleCardView is the only view missing, every earlier lookup passes and id holds
    // R.id.titleCardView. The message then ends with its entry name, id/titleCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
