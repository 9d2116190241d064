/*
 * Binds the cell_remind_msg_row layout, a CardView root holding three TextViews and a
 * LinearLayout, to final typed fields so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every required view and only
 * then calls the private constructor, so a returned binding never holds a null field.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class CellRemindMsgRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView remindObject;

  @NonNull
  public final TextView remindTime;

  @NonNull
  public final TextView remindTitleName;

  @NonNull
  public final LinearLayout xiangQingLayout;

  private CellRemindMsgRowBinding(@NonNull CardView rootView, @NonNull TextView remindObject,
      @NonNull TextView remindTime, @NonNull TextView remindTitleName,
      @NonNull LinearLayout xiangQingLayout) {
    this.rootView = rootView;
    this.remindObject = remindObject;
    this.remindTime = remindTime;
    this.remindTitleName = remindTitleName;
    this.xiangQingLayout = xiangQingLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRemindMsgRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRemindMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but a non-null parent still supplies the
    // root's layout params. The add below happens only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.cell_remind_msg_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRemindMsgRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first view in this order
    // that was not found.
    missingId: {
      id = R.id.remindObject;
      TextView remindObject = rootView.findViewById(id);
      if (remindObject == null) {
        break missingId;
      }

      id = R.id.remindTime;
      TextView remindTime = rootView.findViewById(id);
      if (remindTime == null) {
        break missingId;
      }

      id = R.id.remindTitleName;
      TextView remindTitleName = rootView.findViewById(id);
      if (remindTitleName == null) {
        break missingId;
      }

      id = R.id.xiangQingLayout;
      LinearLayout xiangQingLayout = rootView.findViewById(id);
      if (xiangQingLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a CardView.
      return new CellRemindMsgRowBinding((CardView) rootView, remindObject, remindTime,
          remindTitleName, xiangQingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
