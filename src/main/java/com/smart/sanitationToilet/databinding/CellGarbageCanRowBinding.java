/*
 * Binds the cell_garbage_can_row layout, a CardView containing an inner LinearLayout and three
 * text views. inflate creates the row, optionally attaches it to a parent, and passes it to bind.
 * bind finds all four views by ID or throws, and the immutable holder then gives typed access to
 * them and to the card through getRoot.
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

public final class CellGarbageCanRowBinding implements ViewBinding {
  /**
   * Private and typed as CardView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView channelsNumber;

  @NonNull
  public final TextView garbageCanName;

  @NonNull
  public final LinearLayout garbageCanRow;

  @NonNull
  public final TextView garbageCanType;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private CellGarbageCanRowBinding(@NonNull CardView rootView, @NonNull TextView channelsNumber,
      @NonNull TextView garbageCanName, @NonNull LinearLayout garbageCanRow,
      @NonNull TextView garbageCanType) {
    this.rootView = rootView;
    this.channelsNumber = channelsNumber;
    this.garbageCanName = garbageCanName;
    this.garbageCanRow = garbageCanRow;
    this.garbageCanType = garbageCanType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGarbageCanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGarbageCanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the card itself is returned. The parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.cell_garbage_can_row, parent, false);
    // Attaching is optional, and a true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGarbageCanRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches in a fixed order: channelsNumber, garbageCanName, garbageCanRow, garbageCanType. A
    // null result breaks out with id still set to that view's ID, so the error names the first one
    // missing.
    missingId: {
      id = R.id.channelsNumber;
      TextView channelsNumber = rootView.findViewById(id);
      if (channelsNumber == null) {
        break missingId;
      }

      id = R.id.garbageCanName;
      TextView garbageCanName = rootView.findViewById(id);
      if (garbageCanName == null) {
        break missingId;
      }

      id = R.id.garbageCanRow;
      LinearLayout garbageCanRow = rootView.findViewById(id);
      if (garbageCanRow == null) {
        break missingId;
      }

      id = R.id.garbageCanType;
      TextView garbageCanType = rootView.findViewById(id);
      if (garbageCanType == null) {
        break missingId;
      }

      // garbageCanRow is the inner LinearLayout found by ID, while the CardView root is held
      // separately. The cast fails if the root is not a CardView.
      return new CellGarbageCanRowBinding((CardView) rootView, channelsNumber, garbageCanName,
          garbageCanRow, garbageCanType);
    }
    // Looks up the name of the failed ID so the NullPointerException message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
