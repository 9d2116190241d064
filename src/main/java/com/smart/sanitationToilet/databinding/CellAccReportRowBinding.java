/*
 * Binds one row of the cell_acc_report_row layout, a CardView holding seven text views for a
 * vehicle's report entry. inflate is meant for list rows: a caller usually passes the list as
 * parent with attachToParent false, so the row gets proper layout params without being added yet.
 * bind finds all seven text views or throws, naming the first one missing, and getRoot returns the
 * card.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class CellAccReportRowBinding implements ViewBinding {
  /**
   * Unlike the screen bindings, the root here is a CardView, which is the type getRoot returns and
   * the type bind casts to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView positionEnd;

  @NonNull
  public final TextView positionStart;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView statusAcc;

  @NonNull
  public final TextView vehicleNumber;

  /**
   * All seven fields are TextViews, so they can only be told apart by position. bind passes them
   * in this same order.
   */
  private CellAccReportRowBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull TextView endTime, @NonNull TextView positionEnd, @NonNull TextView positionStart,
      @NonNull TextView startTime, @NonNull TextView statusAcc, @NonNull TextView vehicleNumber) {
    this.rootView = rootView;
    this.duration = duration;
    this.endTime = endTime;
    this.positionEnd = positionEnd;
    this.positionStart = positionStart;
    this.startTime = startTime;
    this.statusAcc = statusAcc;
    this.vehicleNumber = vehicleNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAccReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's type decides which layout params the card receives, yet false keeps the
    // inflater from adding it. The returned view is therefore the card itself.
    View root = inflater.inflate(R.layout.cell_acc_report_row, parent, false);
    // Only a true flag attaches the row, and then the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccReportRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order from duration to vehicleNumber. The first null breaks out with
    // id naming that view, and the rest are not searched. A row missing both startTime and
    // statusAcc therefore reports startTime.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.positionEnd;
      TextView positionEnd = rootView.findViewById(id);
      if (positionEnd == null) {
        break missingId;
      }

      id = R.id.positionStart;
      TextView positionStart = rootView.findViewById(id);
      if (positionStart == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.statusAcc;
      TextView statusAcc = rootView.findViewById(id);
      if (statusAcc == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      TextView vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new CellAccReportRowBinding((CardView) rootView, duration, endTime, positionEnd,
          positionStart, startTime, statusAcc, vehicleNumber);
    }
    // Only reached after a break. The exception text names the missing view's resource rather than
    // its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
