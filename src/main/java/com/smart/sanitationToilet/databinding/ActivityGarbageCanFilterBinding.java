/*
 * Binds activity_garbage_can_filter: two RecyclerViews, two AppCompatButtons, a LinearLayout and a
 * platform SearchView under a ConstraintLayout root. A screen gets an instance through inflate or
 * bind, uses getRoot as its content, and attaches adapters and listeners to the fields itself.
 * bind resolves the six IDs in a fixed order and throws on the first one missing.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Holds the views of activity_garbage_can_filter: the name search box and the type and
 * specification grids.
 */
public final class ActivityGarbageCanFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView TypeRecyclerView;

  @NonNull
  public final AppCompatButton btnMust;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final LinearLayout garbageCanSearchResultLayout;

  /**
   * This is android.widget.SearchView, not the AppCompat one; a layout that puts the AppCompat
   * SearchView under this ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchViewGarbageCanName;

  @NonNull
  public final RecyclerView specificationRecyclerView;

  private ActivityGarbageCanFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView TypeRecyclerView, @NonNull AppCompatButton btnMust,
      @NonNull AppCompatButton btnReset, @NonNull LinearLayout garbageCanSearchResultLayout,
      @NonNull SearchView searchViewGarbageCanName,
      @NonNull RecyclerView specificationRecyclerView) {
    this.rootView = rootView;
    this.TypeRecyclerView = TypeRecyclerView;
    this.btnMust = btnMust;
    this.btnReset = btnReset;
    this.garbageCanSearchResultLayout = garbageCanSearchResultLayout;
    this.searchViewGarbageCanName = searchViewGarbageCanName;
    this.specificationRecyclerView = specificationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarbageCanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageCanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; a null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.activity_garbage_can_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view inflated elsewhere, as long as all six IDs are found under it.
   */
  @NonNull
  public static ActivityGarbageCanFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // TypeRecyclerView comes first: the IDs are checked in ASCII order, where its capital T
      // precedes every lowercase initial.
      id = R.id.TypeRecyclerView;
      RecyclerView TypeRecyclerView = rootView.findViewById(id);
      if (TypeRecyclerView == null) {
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

      id = R.id.garbageCanSearchResultLayout;
      LinearLayout garbageCanSearchResultLayout = rootView.findViewById(id);
      if (garbageCanSearchResultLayout == null) {
        break missingId;
      }

      id = R.id.searchViewGarbageCanName;
      SearchView searchViewGarbageCanName = rootView.findViewById(id);
      if (searchViewGarbageCanName == null) {
        break missingId;
      }

      id = R.id.specificationRecyclerView;
      RecyclerView specificationRecyclerView = rootView.findViewById(id);
      if (specificationRecyclerView == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with ClassCastException.
      return new ActivityGarbageCanFilterBinding((ConstraintLayout) rootView, TypeRecyclerView,
          btnMust, btnReset, garbageCanSearchResultLayout, searchViewGarbageCanName,
          specificationRecyclerView);
    }
    // Example: a layout missing both btnReset and specificationRecyclerView reports only btnReset,
    // the earlier check; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
