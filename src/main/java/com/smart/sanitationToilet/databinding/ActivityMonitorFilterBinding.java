/*
 * Binds the monitor filter layout's back text, back icon, list view and search view into final
 * fields. inflate builds the tree and delegates to bind, which looks the four views up by id in
 * declaration order. bind throws a NullPointerException naming the first one not found; otherwise
 * it returns a binding whose root is the ConstraintLayout and whose fields never change.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

public final class ActivityMonitorFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchViewPlateNumber;

  private ActivityMonitorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull ImageView iconBack, @NonNull ListView listView,
      @NonNull SearchView searchViewPlateNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.iconBack = iconBack;
    this.listView = listView;
    this.searchViewPlateNumber = searchViewPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_filter, parent, false);
    // Attaching is a separate step after inflation, and requesting it with a null parent throws on
    // addView, so that path needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so a layout lacking both listView and searchViewPlateNumber
    // reports listView.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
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

      // The cast needs the passed view to be a ConstraintLayout; otherwise bind throws
      // ClassCastException even after all four lookups succeed.
      return new ActivityMonitorFilterBinding((ConstraintLayout) rootView, btnBack, iconBack,
          listView, searchViewPlateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
