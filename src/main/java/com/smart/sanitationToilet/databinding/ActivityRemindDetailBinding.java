/*
 * Binds the fourteen child views of the activity_remind_detail layout to public typed fields. Text
 * views, layouts, a scroll view, a card and two images are all found under one ConstraintLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind searches for each
 * view in a fixed order and builds the instance only after all of them are found. If one is
 * missing it throws a NullPointerException naming that view. Callers then set text on the fields
 * and use getRoot as the content view.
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

public final class ActivityRemindDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its declared type matches the cast in bind, so a
   * layout whose root changes type fails there rather than here.
   */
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
  public final TextView remark;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final TextView reportPersonName;

  @NonNull
  public final TextView responsibleName;

  @NonNull
  public final TextView shiJianID;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fifteen references
   * stored here can be null.
   */
  private ActivityRemindDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assessmentStandardName, @NonNull LinearLayout barrelOneDeviceLayout,
      @NonNull TextView eventContent, @NonNull TextView eventTime,
      @NonNull ScrollView msgCenterCarView, @NonNull CardView msgCenterTitle,
      @NonNull ImageView msgImage, @NonNull ImageView msgSearchImage,
      @NonNull LinearLayout msgSearchLayout, @NonNull TextView remark,
      @NonNull LinearLayout remindLayout, @NonNull TextView reportPersonName,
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
    this.remark = remark;
    this.remindLayout = remindLayout;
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
  public static ActivityRemindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root then gets no layout params from the XML
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the layout's own root.
    // That lets bind treat the result as the ConstraintLayout, whatever the caller asked for.
    View root = inflater.inflate(R.layout.activity_remind_detail, parent, false);
    // Attaching happens here instead, and only when asked. A null parent combined with a true flag
    // ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for all fourteen checks. Any null lookup breaks out
    // with id still holding the ID just searched, and the lookups after it are skipped. Because
    // the order runs from assessmentStandardName to shiJianID, a layout missing both eventTime and
    // remark reports eventTime.
    missingId: {
      id = R.id.assessmentStandardName;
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

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      LinearLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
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

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share the TextView type, so swapping two of them would still compile but wire the wrong
      // views.
      return new ActivityRemindDetailBinding((ConstraintLayout) rootView, assessmentStandardName,
          barrelOneDeviceLayout, eventContent, eventTime, msgCenterCarView, msgCenterTitle,
          msgImage, msgSearchImage, msgSearchLayout, remark, remindLayout, reportPersonName,
          responsibleName, shiJianID);
    }
    // Converts the numeric ID to its resource name, so the exception text identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
