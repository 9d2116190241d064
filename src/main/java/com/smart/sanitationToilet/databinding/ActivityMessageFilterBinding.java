/*
 * Turns the message filter layout into typed fields for a LinearLayout, two AppCompatButtons and
 * six TextViews. inflate loads R.layout.activity_message_filter and passes the root to bind. bind
 * checks the nine ids in alphabetical order, and the first one missing aborts it with a
 * NullPointerException naming that id. If none are missing, the root is cast to ConstraintLayout
 * and the views are stored in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_message_filter. The picker fields are plain TextViews, so their
 * text stays a String that compares equal to "".
 */
public final class ActivityMessageFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accFilterLayout;

  /**
   * btnMust and btnReset are both AppCompatButtons; with the same type, swapping them in the
   * constructor call would compile without error.
   */
  @NonNull
  public final AppCompatButton btnMust;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * Although their names mention EditText, all four clearEditText fields are declared as TextView,
   * so EditText-only methods need a cast.
   */
  @NonNull
  public final TextView clearEditText1;

  @NonNull
  public final TextView clearEditText2;

  /**
   * Each numbered field has a matching Id TextView; the two are separate views, and bind only
   * checks that both exist.
   */
  @NonNull
  public final TextView clearEditTextId1;

  @NonNull
  public final TextView clearEditTextId2;

  /**
   * endTime comes before startTime only because ids are ordered alphabetically; nothing here
   * relates the two values.
   */
  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  private ActivityMessageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accFilterLayout, @NonNull AppCompatButton btnMust,
      @NonNull AppCompatButton btnReset, @NonNull TextView clearEditText1,
      @NonNull TextView clearEditText2, @NonNull TextView clearEditTextId1,
      @NonNull TextView clearEditTextId2, @NonNull TextView endTime, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.accFilterLayout = accFilterLayout;
    this.btnMust = btnMust;
    this.btnReset = btnReset;
    this.clearEditText1 = clearEditText1;
    this.clearEditText2 = clearEditText2;
    this.clearEditTextId1 = clearEditTextId1;
    this.clearEditTextId2 = clearEditTextId2;
    this.endTime = endTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageFilterBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed lookup's id; for example, a missing startTime, the
    // last lookup, leaves R.id.startTime for the message.
    missingId: {
      id = R.id.accFilterLayout;
      LinearLayout accFilterLayout = rootView.findViewById(id);
      if (accFilterLayout == null) {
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
      TextView clearEditText2 = rootView.findViewById(id);
      if (clearEditText2 == null) {
        break missingId;
      }

      id = R.id.clearEditTextId1;
      TextView clearEditTextId1 = rootView.findViewById(id);
      if (clearEditTextId1 == null) {
        break missingId;
      }

      id = R.id.clearEditTextId2;
      TextView clearEditTextId2 = rootView.findViewById(id);
      if (clearEditTextId2 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; the cast needs a ConstraintLayout root.
      return new ActivityMessageFilterBinding((ConstraintLayout) rootView, accFilterLayout, btnMust,
          btnReset, clearEditText1, clearEditText2, clearEditTextId1, clearEditTextId2, endTime,
          startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
