/*
 * Binds the fragment_home_page layout to one typed field per view. Its ConstraintLayout root holds
 * ImageViews, cards, count TextViews, a search field, a scroll container, a shimmer container and
 * a RecyclerView. inflate builds the tree and passes it to bind, which looks up each of the
 * twenty-four child views by id and stops at the first that is absent. Otherwise bind calls the
 * private constructor, which only stores references. The root is stored twice, as rootView and as
 * viewHome, so both name the same ConstraintLayout.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as viewHome.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar, btnLd, imageView2 and scanCode are plain ImageViews; this class attaches no click
   * handling to any of them.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnLd;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout fiveRowLayout;

  @NonNull
  public final LinearLayout functionLayout;

  /**
   * Count TextViews like this one take text only; numbers need converting to strings before
   * setText, since setText(int) treats an int as a string resource id.
   */
  @NonNull
  public final TextView garbageCanCount;

  @NonNull
  public final TextView garbageCanFullCount;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayoutLast;

  @NonNull
  public final ImageView scanCode;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the platform android.widget.SearchView, not the AppCompat one. The layout must use
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * ShimmerLayout comes from the io.supercharge.shimmerlayout library, so the layout must declare
   * that class for this lookup to succeed.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final LinearLayout shuJuZongLanLayout;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView specificationRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final TextView userOfflineCount;

  @NonNull
  public final TextView userOnlineCount;

  @NonNull
  public final TextView vehicleCount;

  @NonNull
  public final TextView vehicleOfflineCount;

  @NonNull
  public final TextView vehicleOnlineCount;

  /**
   * Holds the root itself rather than a looked-up child, because bind assigns rootView to it
   * directly.
   */
  @NonNull
  public final ConstraintLayout viewHome;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView btnLd, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull LinearLayout fiveRowLayout,
      @NonNull LinearLayout functionLayout, @NonNull TextView garbageCanCount,
      @NonNull TextView garbageCanFullCount, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayoutLast, @NonNull ImageView scanCode,
      @NonNull ScrollView scrollView, @NonNull SearchView searchView,
      @NonNull ShimmerLayout shimmerLayout, @NonNull LinearLayout shuJuZongLanLayout,
      @NonNull RecyclerView specificationRecyclerView, @NonNull TextView textView,
      @NonNull TextView userCount, @NonNull TextView userOfflineCount,
      @NonNull TextView userOnlineCount, @NonNull TextView vehicleCount,
      @NonNull TextView vehicleOfflineCount, @NonNull TextView vehicleOnlineCount,
      @NonNull ConstraintLayout viewHome) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnLd = btnLd;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.fiveRowLayout = fiveRowLayout;
    this.functionLayout = functionLayout;
    this.garbageCanCount = garbageCanCount;
    this.garbageCanFullCount = garbageCanFullCount;
    this.imageView2 = imageView2;
    this.linearLayoutLast = linearLayoutLast;
    this.scanCode = scanCode;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.shuJuZongLanLayout = shuJuZongLanLayout;
    this.specificationRecyclerView = specificationRecyclerView;
    this.textView = textView;
    this.userCount = userCount;
    this.userOfflineCount = userOfflineCount;
    this.userOnlineCount = userOnlineCount;
    this.vehicleCount = vehicleCount;
    this.vehicleOfflineCount = vehicleOfflineCount;
    this.vehicleOnlineCount = vehicleOnlineCount;
    this.viewHome = viewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from the XML, so its size attributes only
    // take effect once a container supplies them when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even when attachToParent is true. The parent only
    // supplies layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical order of the field names, so if both avatar and textView are
    // missing, the error names avatar.
    missingId: {
      // id is reassigned before every lookup; after a break it holds the id that failed, which the
      // code below turns into a name.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnLd;
      ImageView btnLd = rootView.findViewById(id);
      if (btnLd == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.fiveRowLayout;
      LinearLayout fiveRowLayout = rootView.findViewById(id);
      if (fiveRowLayout == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      LinearLayout functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.garbageCanCount;
      TextView garbageCanCount = rootView.findViewById(id);
      if (garbageCanCount == null) {
        break missingId;
      }

      id = R.id.garbageCanFullCount;
      TextView garbageCanFullCount = rootView.findViewById(id);
      if (garbageCanFullCount == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutLast;
      LinearLayout linearLayoutLast = rootView.findViewById(id);
      if (linearLayoutLast == null) {
        break missingId;
      }

      id = R.id.scanCode;
      ImageView scanCode = rootView.findViewById(id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The whole bind fails if the shimmer view is absent, even when every other lookup succeeds;
      // no partial binding is ever returned.
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shuJuZongLanLayout;
      LinearLayout shuJuZongLanLayout = rootView.findViewById(id);
      if (shuJuZongLanLayout == null) {
        break missingId;
      }

      id = R.id.specificationRecyclerView;
      RecyclerView specificationRecyclerView = rootView.findViewById(id);
      if (specificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.userOfflineCount;
      TextView userOfflineCount = rootView.findViewById(id);
      if (userOfflineCount == null) {
        break missingId;
      }

      id = R.id.userOnlineCount;
      TextView userOnlineCount = rootView.findViewById(id);
      if (userOnlineCount == null) {
        break missingId;
      }

      id = R.id.vehicleCount;
      TextView vehicleCount = rootView.findViewById(id);
      if (vehicleCount == null) {
        break missingId;
      }

      id = R.id.vehicleOfflineCount;
      TextView vehicleOfflineCount = rootView.findViewById(id);
      if (vehicleOfflineCount == null) {
        break missingId;
      }

      id = R.id.vehicleOnlineCount;
      TextView vehicleOnlineCount = rootView.findViewById(id);
      if (vehicleOnlineCount == null) {
        break missingId;
      }

      // viewHome has no lookup; the root view itself is used. This cast throws ClassCastException
      // if the root is not a ConstraintLayout, before the NullPointerException path can run.
      ConstraintLayout viewHome = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as viewHome, so getRoot() and viewHome
      // return the same instance.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, avatar, btnLd, cardView1,
          cardView2, cardView3, fiveRowLayout, functionLayout, garbageCanCount, garbageCanFullCount,
          imageView2, linearLayoutLast, scanCode, scrollView, searchView, shimmerLayout,
          shuJuZongLanLayout, specificationRecyclerView, textView, userCount, userOfflineCount,
          userOnlineCount, vehicleCount, vehicleOfflineCount, vehicleOnlineCount, viewHome);
    }
    // Reached only by break; getResourceName yields the entry name for the failed id. For example,
    // a missing garbageCanFullCount gives a message ending in id/garbageCanFullCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
