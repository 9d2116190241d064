/*
 * Binds the activity_garbage_can_detail layout, which holds 38 child views under a
 * ConstraintLayout root: 26 TextViews, 10 LinearLayouts and 2 AppCompatButtons. A screen gets an
 * instance from inflate or bind, uses getRoot as its content, and reads or writes the fields
 * directly. bind looks up the IDs in ASCII order of their names, the same order the private
 * constructor takes them, and throws at the first one absent, so no field is null once an instance
 * exists.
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
 * Holds the views of activity_garbage_can_detail. The shown fields are TextViews because the
 * screen assigns them; the picked codes are kept in hidden ...Id views.
 */
public final class ActivityGarbageCanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrels two to five each have a device row, a name text and a name row; barrel one has a
   * device row and a name text but no name-row field.
   */
  @NonNull
  public final LinearLayout barrelFiveDeviceLayout;

  @NonNull
  public final TextView barrelFiveName;

  @NonNull
  public final LinearLayout barrelFiveNameLayout;

  @NonNull
  public final LinearLayout barrelFourDeviceLayout;

  @NonNull
  public final TextView barrelFourName;

  @NonNull
  public final LinearLayout barrelFourNameLayout;

  @NonNull
  public final LinearLayout barrelOneDeviceLayout;

  @NonNull
  public final TextView barrelOneName;

  @NonNull
  public final LinearLayout barrelThreeDeviceLayout;

  @NonNull
  public final TextView barrelThreeName;

  @NonNull
  public final LinearLayout barrelThreeNameLayout;

  @NonNull
  public final LinearLayout barrelTwoDeviceLayout;

  @NonNull
  public final TextView barrelTwoName;

  @NonNull
  public final LinearLayout barrelTwoNameLayout;

  /**
   * beizhu and facilityLocaltion are single TextViews with no Id-suffixed partner, unlike
   * deptName, garbageName, garbageType, specification and the five device texts.
   */
  @NonNull
  public final TextView beizhu;

  /**
   * delGarbageCan and saveGarbageInfo are the binding's only buttons; nothing here attaches a
   * listener to them or to any other view.
   */
  @NonNull
  public final AppCompatButton delGarbageCan;

  @NonNull
  public final TextView deptName;

  /**
   * deptNameId is a TextView distinct from deptName, resolved and checked separately, so the
   * layout must contain both IDs.
   */
  @NonNull
  public final TextView deptNameId;

  @NonNull
  public final TextView deviceFive;

  @NonNull
  public final TextView deviceFiveId;

  @NonNull
  public final TextView deviceFour;

  @NonNull
  public final TextView deviceFourId;

  /**
   * Each numbered device text has an Id partner, giving ten TextViews for the five barrels; a
   * missing partner fails bind just as a missing text would.
   */
  @NonNull
  public final TextView deviceOne;

  @NonNull
  public final TextView deviceOneId;

  @NonNull
  public final TextView deviceThree;

  @NonNull
  public final TextView deviceThreeId;

  @NonNull
  public final TextView deviceTwo;

  @NonNull
  public final TextView deviceTwoId;

  @NonNull
  public final TextView facilityLocaltion;

  /**
   * garbageCanDetailResultLayout is the only LinearLayout whose name is not tied to a barrel.
   */
  @NonNull
  public final LinearLayout garbageCanDetailResultLayout;

  @NonNull
  public final TextView garbageName;

  @NonNull
  public final TextView garbageNameId;

  /**
   * garbageNumber has no Id partner, unlike garbageName and garbageType, which are checked on
   * either side of it.
   */
  @NonNull
  public final TextView garbageNumber;

  @NonNull
  public final TextView garbageType;

  @NonNull
  public final TextView garbageTypeId;

  @NonNull
  public final AppCompatButton saveGarbageInfo;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView specificationId;

  /**
   * Takes the root and the 38 views in the same order bind finds them. Many parameters share a
   * type, so two same-typed arguments swapped in the call would still compile but bind each field
   * to the other view.
   */
  private ActivityGarbageCanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barrelFiveDeviceLayout, @NonNull TextView barrelFiveName,
      @NonNull LinearLayout barrelFiveNameLayout, @NonNull LinearLayout barrelFourDeviceLayout,
      @NonNull TextView barrelFourName, @NonNull LinearLayout barrelFourNameLayout,
      @NonNull LinearLayout barrelOneDeviceLayout, @NonNull TextView barrelOneName,
      @NonNull LinearLayout barrelThreeDeviceLayout, @NonNull TextView barrelThreeName,
      @NonNull LinearLayout barrelThreeNameLayout, @NonNull LinearLayout barrelTwoDeviceLayout,
      @NonNull TextView barrelTwoName, @NonNull LinearLayout barrelTwoNameLayout,
      @NonNull TextView beizhu, @NonNull AppCompatButton delGarbageCan, @NonNull TextView deptName,
      @NonNull TextView deptNameId, @NonNull TextView deviceFive, @NonNull TextView deviceFiveId,
      @NonNull TextView deviceFour, @NonNull TextView deviceFourId, @NonNull TextView deviceOne,
      @NonNull TextView deviceOneId, @NonNull TextView deviceThree, @NonNull TextView deviceThreeId,
      @NonNull TextView deviceTwo, @NonNull TextView deviceTwoId,
      @NonNull TextView facilityLocaltion, @NonNull LinearLayout garbageCanDetailResultLayout,
      @NonNull TextView garbageName, @NonNull TextView garbageNameId,
      @NonNull TextView garbageNumber, @NonNull TextView garbageType,
      @NonNull TextView garbageTypeId, @NonNull AppCompatButton saveGarbageInfo,
      @NonNull TextView specification, @NonNull TextView specificationId) {
    // Each field is assigned once here and is final, so a binding always refers to the views that
    // bind found.
    this.rootView = rootView;
    this.barrelFiveDeviceLayout = barrelFiveDeviceLayout;
    this.barrelFiveName = barrelFiveName;
    this.barrelFiveNameLayout = barrelFiveNameLayout;
    this.barrelFourDeviceLayout = barrelFourDeviceLayout;
    this.barrelFourName = barrelFourName;
    this.barrelFourNameLayout = barrelFourNameLayout;
    this.barrelOneDeviceLayout = barrelOneDeviceLayout;
    this.barrelOneName = barrelOneName;
    this.barrelThreeDeviceLayout = barrelThreeDeviceLayout;
    this.barrelThreeName = barrelThreeName;
    this.barrelThreeNameLayout = barrelThreeNameLayout;
    this.barrelTwoDeviceLayout = barrelTwoDeviceLayout;
    this.barrelTwoName = barrelTwoName;
    this.barrelTwoNameLayout = barrelTwoNameLayout;
    this.beizhu = beizhu;
    this.delGarbageCan = delGarbageCan;
    this.deptName = deptName;
    this.deptNameId = deptNameId;
    this.deviceFive = deviceFive;
    this.deviceFiveId = deviceFiveId;
    this.deviceFour = deviceFour;
    this.deviceFourId = deviceFourId;
    this.deviceOne = deviceOne;
    this.deviceOneId = deviceOneId;
    this.deviceThree = deviceThree;
    this.deviceThreeId = deviceThreeId;
    this.deviceTwo = deviceTwo;
    this.deviceTwoId = deviceTwoId;
    this.facilityLocaltion = facilityLocaltion;
    this.garbageCanDetailResultLayout = garbageCanDetailResultLayout;
    this.garbageName = garbageName;
    this.garbageNameId = garbageNameId;
    this.garbageNumber = garbageNumber;
    this.garbageType = garbageType;
    this.garbageTypeId = garbageTypeId;
    this.saveGarbageInfo = saveGarbageInfo;
    this.specification = specification;
    this.specificationId = specificationId;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarbageCanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageCanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; the parent only supplies
    // layout parameters, and addView attaches by hand, failing on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_garbage_can_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarbageCanDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and reaches
    // the exception message.
    int id;
    missingId: {
      // Lookup order is fixed: barrel views first, then beizhu, the buttons and the paired texts,
      // ending with specificationId; the first ID not found decides the message.
      id = R.id.barrelFiveDeviceLayout;
      LinearLayout barrelFiveDeviceLayout = rootView.findViewById(id);
      if (barrelFiveDeviceLayout == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so a view's depth or parent in the
      // layout does not matter, only that its ID is found.
      id = R.id.barrelFiveName;
      TextView barrelFiveName = rootView.findViewById(id);
      if (barrelFiveName == null) {
        break missingId;
      }

      id = R.id.barrelFiveNameLayout;
      LinearLayout barrelFiveNameLayout = rootView.findViewById(id);
      if (barrelFiveNameLayout == null) {
        break missingId;
      }

      id = R.id.barrelFourDeviceLayout;
      LinearLayout barrelFourDeviceLayout = rootView.findViewById(id);
      if (barrelFourDeviceLayout == null) {
        break missingId;
      }

      id = R.id.barrelFourName;
      TextView barrelFourName = rootView.findViewById(id);
      if (barrelFourName == null) {
        break missingId;
      }

      id = R.id.barrelFourNameLayout;
      LinearLayout barrelFourNameLayout = rootView.findViewById(id);
      if (barrelFourNameLayout == null) {
        break missingId;
      }

      // The barrel-one lookups go from its device row straight to its name text, since this
      // binding has no barrel-one name row.
      id = R.id.barrelOneDeviceLayout;
      LinearLayout barrelOneDeviceLayout = rootView.findViewById(id);
      if (barrelOneDeviceLayout == null) {
        break missingId;
      }

      id = R.id.barrelOneName;
      TextView barrelOneName = rootView.findViewById(id);
      if (barrelOneName == null) {
        break missingId;
      }

      id = R.id.barrelThreeDeviceLayout;
      LinearLayout barrelThreeDeviceLayout = rootView.findViewById(id);
      if (barrelThreeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.barrelThreeName;
      TextView barrelThreeName = rootView.findViewById(id);
      if (barrelThreeName == null) {
        break missingId;
      }

      id = R.id.barrelThreeNameLayout;
      LinearLayout barrelThreeNameLayout = rootView.findViewById(id);
      if (barrelThreeNameLayout == null) {
        break missingId;
      }

      id = R.id.barrelTwoDeviceLayout;
      LinearLayout barrelTwoDeviceLayout = rootView.findViewById(id);
      if (barrelTwoDeviceLayout == null) {
        break missingId;
      }

      id = R.id.barrelTwoName;
      TextView barrelTwoName = rootView.findViewById(id);
      if (barrelTwoName == null) {
        break missingId;
      }

      id = R.id.barrelTwoNameLayout;
      LinearLayout barrelTwoNameLayout = rootView.findViewById(id);
      if (barrelTwoNameLayout == null) {
        break missingId;
      }

      id = R.id.beizhu;
      TextView beizhu = rootView.findViewById(id);
      if (beizhu == null) {
        break missingId;
      }

      // findViewById infers AppCompatButton from the variable; a view with this ID of an unrelated
      // type throws ClassCastException on assignment rather than breaking out.
      id = R.id.delGarbageCan;
      AppCompatButton delGarbageCan = rootView.findViewById(id);
      if (delGarbageCan == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      // deptNameId is checked right after deptName, just as every Id partner here follows its base
      // name.
      id = R.id.deptNameId;
      TextView deptNameId = rootView.findViewById(id);
      if (deptNameId == null) {
        break missingId;
      }

      id = R.id.deviceFive;
      TextView deviceFive = rootView.findViewById(id);
      if (deviceFive == null) {
        break missingId;
      }

      id = R.id.deviceFiveId;
      TextView deviceFiveId = rootView.findViewById(id);
      if (deviceFiveId == null) {
        break missingId;
      }

      id = R.id.deviceFour;
      TextView deviceFour = rootView.findViewById(id);
      if (deviceFour == null) {
        break missingId;
      }

      id = R.id.deviceFourId;
      TextView deviceFourId = rootView.findViewById(id);
      if (deviceFourId == null) {
        break missingId;
      }

      id = R.id.deviceOne;
      TextView deviceOne = rootView.findViewById(id);
      if (deviceOne == null) {
        break missingId;
      }

      // Example: if only deviceOneId were missing, the 23 lookups before it succeed, this one
      // breaks, and the 14 after it never run.
      id = R.id.deviceOneId;
      TextView deviceOneId = rootView.findViewById(id);
      if (deviceOneId == null) {
        break missingId;
      }

      id = R.id.deviceThree;
      TextView deviceThree = rootView.findViewById(id);
      if (deviceThree == null) {
        break missingId;
      }

      id = R.id.deviceThreeId;
      TextView deviceThreeId = rootView.findViewById(id);
      if (deviceThreeId == null) {
        break missingId;
      }

      id = R.id.deviceTwo;
      TextView deviceTwo = rootView.findViewById(id);
      if (deviceTwo == null) {
        break missingId;
      }

      id = R.id.deviceTwoId;
      TextView deviceTwoId = rootView.findViewById(id);
      if (deviceTwoId == null) {
        break missingId;
      }

      id = R.id.facilityLocaltion;
      TextView facilityLocaltion = rootView.findViewById(id);
      if (facilityLocaltion == null) {
        break missingId;
      }

      // garbageCanDetailResultLayout is looked up as a LinearLayout; the layout must use that type
      // or a subclass of it for the assignment to succeed.
      id = R.id.garbageCanDetailResultLayout;
      LinearLayout garbageCanDetailResultLayout = rootView.findViewById(id);
      if (garbageCanDetailResultLayout == null) {
        break missingId;
      }

      id = R.id.garbageName;
      TextView garbageName = rootView.findViewById(id);
      if (garbageName == null) {
        break missingId;
      }

      id = R.id.garbageNameId;
      TextView garbageNameId = rootView.findViewById(id);
      if (garbageNameId == null) {
        break missingId;
      }

      id = R.id.garbageNumber;
      TextView garbageNumber = rootView.findViewById(id);
      if (garbageNumber == null) {
        break missingId;
      }

      id = R.id.garbageType;
      TextView garbageType = rootView.findViewById(id);
      if (garbageType == null) {
        break missingId;
      }

      id = R.id.garbageTypeId;
      TextView garbageTypeId = rootView.findViewById(id);
      if (garbageTypeId == null) {
        break missingId;
      }

      // saveGarbageInfo is checked near the end, so a layout missing only this button still gets
      // through 35 successful lookups before the exception.
      id = R.id.saveGarbageInfo;
      AppCompatButton saveGarbageInfo = rootView.findViewById(id);
      if (saveGarbageInfo == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = rootView.findViewById(id);
      if (specification == null) {
        break missingId;
      }

      // specificationId is the last check; reaching the return means all 38 lookups found a view.
      id = R.id.specificationId;
      TextView specificationId = rootView.findViewById(id);
      if (specificationId == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's outer view is a ConstraintLayout or a subclass;
      // otherwise ClassCastException.
      return new ActivityGarbageCanDetailBinding((ConstraintLayout) rootView,
          barrelFiveDeviceLayout, barrelFiveName, barrelFiveNameLayout, barrelFourDeviceLayout,
          barrelFourName, barrelFourNameLayout, barrelOneDeviceLayout, barrelOneName,
          barrelThreeDeviceLayout, barrelThreeName, barrelThreeNameLayout, barrelTwoDeviceLayout,
          barrelTwoName, barrelTwoNameLayout, beizhu, delGarbageCan, deptName, deptNameId,
          deviceFive, deviceFiveId, deviceFour, deviceFourId, deviceOne, deviceOneId, deviceThree,
          deviceThreeId, deviceTwo, deviceTwoId, facilityLocaltion, garbageCanDetailResultLayout,
          garbageName, garbageNameId, garbageNumber, garbageType, garbageTypeId, saveGarbageInfo,
          specification, specificationId);
    }
    // getResourceName maps the saved id to its name, so the deviceOneId example above yields a
    // message ending in package:id/deviceOneId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
