/*
 * Holds typed references to the fourteen child views of the activity_alarm_msg_detail layout:
 * seven TextViews plus a ScrollView, image views, linear layouts and a CardView. Control flows one
 * way: inflate builds the tree and calls bind, bind resolves each id and constructs the binding,
 * and the private constructor only stores what bind found. A single missing id aborts the whole
 * bind with an exception, so a binding never exists with partly resolved views.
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

public final class ActivityAlarmMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ChiXuShiChang;

  @NonNull
  public final TextView GuiZeMingCheng;

  /**
   * Declared as ScrollView, so the view under this id must be a ScrollView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView alarmMsgDetailCarView;

  @NonNull
  public final ImageView alarmMsgDetailImage;

  @NonNull
  public final LinearLayout alarmMsgDetailLayout;

  @NonNull
  public final CardView alarmMsgDetailTitle;

  @NonNull
  public final LinearLayout barrelOneDeviceLayout;

  @NonNull
  public final TextView chanShengShiJian;

  @NonNull
  public final TextView cheLiangLeiXing;

  @NonNull
  public final TextView chePaiHao;

  @NonNull
  public final TextView guiZeShiJian;

  @NonNull
  public final ImageView msgSearchImage;

  @NonNull
  public final LinearLayout msgSearchLayout;

  @NonNull
  public final TextView weiZhi;

  /**
   * Argument order must match the call in bind; all fourteen views are positional and seven share
   * the type TextView, so a swapped argument would still compile and bind the wrong widget.
   */
  private ActivityAlarmMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ChiXuShiChang, @NonNull TextView GuiZeMingCheng,
      @NonNull ScrollView alarmMsgDetailCarView, @NonNull ImageView alarmMsgDetailImage,
      @NonNull LinearLayout alarmMsgDetailLayout, @NonNull CardView alarmMsgDetailTitle,
      @NonNull LinearLayout barrelOneDeviceLayout, @NonNull TextView chanShengShiJian,
      @NonNull TextView cheLiangLeiXing, @NonNull TextView chePaiHao, @NonNull TextView guiZeShiJian,
      @NonNull ImageView msgSearchImage, @NonNull LinearLayout msgSearchLayout,
      @NonNull TextView weiZhi) {
    this.rootView = rootView;
    this.ChiXuShiChang = ChiXuShiChang;
    this.GuiZeMingCheng = GuiZeMingCheng;
    this.alarmMsgDetailCarView = alarmMsgDetailCarView;
    this.alarmMsgDetailImage = alarmMsgDetailImage;
    this.alarmMsgDetailLayout = alarmMsgDetailLayout;
    this.alarmMsgDetailTitle = alarmMsgDetailTitle;
    this.barrelOneDeviceLayout = barrelOneDeviceLayout;
    this.chanShengShiJian = chanShengShiJian;
    this.cheLiangLeiXing = cheLiangLeiXing;
    this.chePaiHao = chePaiHao;
    this.guiZeShiJian = guiZeShiJian;
    this.msgSearchImage = msgSearchImage;
    this.msgSearchLayout = msgSearchLayout;
    this.weiZhi = weiZhi;
  }

  /**
   * Covariant override, so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; adding happens manually below, so bind
    // always sees the layout root rather than the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_alarm_msg_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMsgDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The labelled block lets each failed check skip straight to the error path with id still set;
    // if all fourteen checks pass, the return inside the block means the code after it never runs.
    missingId: {
      id = R.id.ChiXuShiChang;
      TextView ChiXuShiChang = rootView.findViewById(id);
      if (ChiXuShiChang == null) {
        break missingId;
      }

      id = R.id.GuiZeMingCheng;
      TextView GuiZeMingCheng = rootView.findViewById(id);
      if (GuiZeMingCheng == null) {
        break missingId;
      }

      id = R.id.alarmMsgDetailCarView;
      ScrollView alarmMsgDetailCarView = rootView.findViewById(id);
      if (alarmMsgDetailCarView == null) {
        break missingId;
      }

      id = R.id.alarmMsgDetailImage;
      ImageView alarmMsgDetailImage = rootView.findViewById(id);
      if (alarmMsgDetailImage == null) {
        break missingId;
      }

      id = R.id.alarmMsgDetailLayout;
      LinearLayout alarmMsgDetailLayout = rootView.findViewById(id);
      if (alarmMsgDetailLayout == null) {
        break missingId;
      }

      id = R.id.alarmMsgDetailTitle;
      CardView alarmMsgDetailTitle = rootView.findViewById(id);
      if (alarmMsgDetailTitle == null) {
        break missingId;
      }

      // Checks follow the field order, so with only barrelOneDeviceLayout and weiZhi missing, the
      // error reports barrelOneDeviceLayout.
      id = R.id.barrelOneDeviceLayout;
      LinearLayout barrelOneDeviceLayout = rootView.findViewById(id);
      if (barrelOneDeviceLayout == null) {
        break missingId;
      }

      id = R.id.chanShengShiJian;
      TextView chanShengShiJian = rootView.findViewById(id);
      if (chanShengShiJian == null) {
        break missingId;
      }

      id = R.id.cheLiangLeiXing;
      TextView cheLiangLeiXing = rootView.findViewById(id);
      if (cheLiangLeiXing == null) {
        break missingId;
      }

      id = R.id.chePaiHao;
      TextView chePaiHao = rootView.findViewById(id);
      if (chePaiHao == null) {
        break missingId;
      }

      id = R.id.guiZeShiJian;
      TextView guiZeShiJian = rootView.findViewById(id);
      if (guiZeShiJian == null) {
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

      id = R.id.weiZhi;
      TextView weiZhi = rootView.findViewById(id);
      if (weiZhi == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityAlarmMsgDetailBinding((ConstraintLayout) rootView, ChiXuShiChang,
          GuiZeMingCheng, alarmMsgDetailCarView, alarmMsgDetailImage, alarmMsgDetailLayout,
          alarmMsgDetailTitle, barrelOneDeviceLayout, chanShengShiJian, cheLiangLeiXing, chePaiHao,
          guiZeShiJian, msgSearchImage, msgSearchLayout, weiZhi);
    }
    // The text comes from the view's Resources, for example com.smart.sanitationToilet:id/weiZhi;
    // an id unknown to those resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
