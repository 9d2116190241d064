/*
 * Builds a typed handle on the fourteen required views of the activity_notice_detail layout: seven
 * TextView fields, three LinearLayout, two ImageView, a ScrollView and a CardView. inflate creates
 * the tree and hands its root to bind. bind finds each view under that root in field order and
 * throws NullPointerException naming the first one absent. Once built, the object just holds the
 * references, and getRoot returns the ConstraintLayout root.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;

/**
 * Fields are public and final, set once in the constructor, so callers read them directly but
 * cannot reassign them.
 */
public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assessmentStandardName;

  @NonNull
  public final LinearLayout barrelOneDeviceLayout;

  @NonNull
  public final TextView eventContent;

  @NonNull
  public final TextView eventTime;

  /**
   * msgCenterCarView is a ScrollView in this layout, so its lookup fails on a view of any other
   * class.
   */
  @NonNull
  public final ScrollView msgCenterCarView;

  @NonNull
  public final CardView msgCenterTitle;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final ImageView msgSearchImage;

  @NonNull
  public final LinearLayout msgSearchLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView reportPersonName;

  @NonNull
  public final TextView responsibleName;

  @NonNull
  public final TextView shiJianID;

  /**
   * Arguments are matched by position, and seven of them are TextView. Swapping two of those, such
   * as remark and responsibleName, in bind's call still compiles but binds each field to the
   * other's view.
   */
  private ActivityNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assessmentStandardName, @NonNull LinearLayout barrelOneDeviceLayout,
      @NonNull TextView eventContent, @NonNull TextView eventTime,
      @NonNull ScrollView msgCenterCarView, @NonNull CardView msgCenterTitle,
      @NonNull ImageView msgImage, @NonNull ImageView msgSearchImage,
      @NonNull LinearLayout msgSearchLayout, @NonNull LinearLayout noticeLayout,
      @NonNull TextView remark, @NonNull TextView reportPersonName,
      @NonNull TextView responsibleName, @NonNull TextView shiJianID) {
    this.rootView = rootView;
    this.assessmentStandardName = assessmentStandardName;
    this.barrelOneDeviceLayout = barrelOneDeviceLayout;
    this.eventContent = eventContent;
    this.eventTime = eventTime;
    this.msgCenterCarView = msgCenterCarView;
    this.msgCenterTitle = msgCenterTitle;
    this.msgImage = msgImage;
    this.msgSearchImage = msgSearchImage;
    this.msgSearchLayout = msgSearchLayout;
    this.noticeLayout = noticeLayout;
    this.remark = remark;
    this.reportPersonName = reportPersonName;
    this.responsibleName = responsibleName;
    this.shiJianID = shiJianID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root and not parent. Attaching is done
    // by hand, so bind gets that root either way.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.assessmentStandardName;
      // findViewById searches rootView and its descendants and casts the match to TextView on
      // assignment. A view of another class with this id throws ClassCastException instead of
      // breaking out.
      TextView assessmentStandardName = rootView.findViewById(id);
      if (assessmentStandardName == null) {
        break missingId;
      }

      id = R.id.barrelOneDeviceLayout;
      LinearLayout barrelOneDeviceLayout = rootView.findViewById(id);
      if (barrelOneDeviceLayout == null) {
        break missingId;
      }

      id = R.id.eventContent;
      TextView eventContent = rootView.findViewById(id);
      if (eventContent == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.msgCenterCarView;
      ScrollView msgCenterCarView = rootView.findViewById(id);
      if (msgCenterCarView == null) {
        break missingId;
      }

      id = R.id.msgCenterTitle;
      CardView msgCenterTitle = rootView.findViewById(id);
      if (msgCenterTitle == null) {
        break missingId;
      }

      id = R.id.msgImage;
      ImageView msgImage = rootView.findViewById(id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msgSearchImage;
      ImageView msgSearchImage = rootView.findViewById(id);
      if (msgSearchImage == null) {
        break missingId;
      }

      id = R.id.msgSearchLayout;
      LinearLayout msgSearchLayout = rootView.findViewById(id);
      if (msgSearchLayout == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.reportPersonName;
      TextView reportPersonName = rootView.findViewById(id);
      if (reportPersonName == null) {
        break missingId;
      }

      id = R.id.responsibleName;
      TextView responsibleName = rootView.findViewById(id);
      if (responsibleName == null) {
        break missingId;
      }

      id = R.id.shiJianID;
      TextView shiJianID = rootView.findViewById(id);
      if (shiJianID == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, and the cast then requires the root
      // to be a ConstraintLayout.
      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, assessmentStandardName,
          barrelOneDeviceLayout, eventContent, eventTime, msgCenterCarView, msgCenterTitle,
          msgImage, msgSearchImage, msgSearchLayout, noticeLayout, remark, reportPersonName,
          responsibleName, shiJianID);
    }
    // id keeps the last id assigned. With reportPersonName and shiJianID both missing, the message
    // names reportPersonName, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
