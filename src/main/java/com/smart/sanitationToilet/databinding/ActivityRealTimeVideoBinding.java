/*
 * Binds the real-time video screen layout: inflate builds R.layout.activity_real_time_video, and
 * bind finds twenty views by id under its ConstraintLayout root. These include five VideoView
 * players from net.babelstar.common.play and a ClearEditText from the app's expansion package.
 * Found views go to the private constructor, which only stores them in final fields. A missing id
 * stops bind at that point with a NullPointerException naming the id, while a view whose class
 * does not match its declared type fails with ClassCastException instead.
 */
package com.smart.sanitationToilet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smart.sanitationToilet.R;
import com.smart.sanitationToilet.expansion.ClearEditText;

import net.babelstar.common.play.VideoView;

public final class ActivityRealTimeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView aboutUsCarView;

  @NonNull
  public final ImageView aboutUsImage;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ClearEditText deviceIdEdit;

  @NonNull
  public final VideoView imageView1;

  @NonNull
  public final VideoView imageView2;

  @NonNull
  public final VideoView imageView3;

  @NonNull
  public final VideoView imageView4;

  @NonNull
  public final VideoView imageView5;

  @NonNull
  public final LinearLayout lineText;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout rlManyDevice;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textView1;

  private ActivityRealTimeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView aboutUsCarView, @NonNull ImageView aboutUsImage,
      @NonNull LinearLayout aboutUsLayout, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull ClearEditText deviceIdEdit, @NonNull VideoView imageView1,
      @NonNull VideoView imageView2, @NonNull VideoView imageView3, @NonNull VideoView imageView4,
      @NonNull VideoView imageView5, @NonNull LinearLayout lineText,
      @NonNull RelativeLayout linearLayout1, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout rlManyDevice, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.aboutUsCarView = aboutUsCarView;
    this.aboutUsImage = aboutUsImage;
    this.aboutUsLayout = aboutUsLayout;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.deviceIdEdit = deviceIdEdit;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lineText = lineText;
    this.linearLayout1 = linearLayout1;
    this.linearLayout3 = linearLayout3;
    this.rlManyDevice = rlManyDevice;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, because attaching would make the inflater return
   * parent instead of the new root. Adding the root by hand afterwards keeps the returned binding
   * tied to that root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_time_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty ids in field order and gives up at the first absent one, so a layout missing
   * several views reports only the earliest in this order.
   */
  @NonNull
  public static ActivityRealTimeVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup shares this labeled block, and leaving it by break skips the return and lands
    // on the error path with id intact. For example, if every view through imageView5 exists but
    // lineText does not, id equals R.id.lineText when control leaves the block.
    missingId: {
      id = R.id.aboutUsCarView;
      CardView aboutUsCarView = rootView.findViewById(id);
      if (aboutUsCarView == null) {
        break missingId;
      }

      id = R.id.aboutUsImage;
      ImageView aboutUsImage = rootView.findViewById(id);
      if (aboutUsImage == null) {
        break missingId;
      }

      id = R.id.aboutUsLayout;
      LinearLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.deviceIdEdit;
      // deviceIdEdit is typed as the app's ClearEditText, so any view at this id that is not that
      // class or a subclass fails the cast on assignment.
      ClearEditText deviceIdEdit = rootView.findViewById(id);
      if (deviceIdEdit == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // The result is cast to VideoView on assignment, so the layout must place that player class,
      // or a subclass, at each of imageView1 through imageView5.
      VideoView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      VideoView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      VideoView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      VideoView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      VideoView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lineText;
      LinearLayout lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      // This lookup expects a RelativeLayout; the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      RelativeLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_many_device;
      LinearLayout rlManyDevice = rootView.findViewById(id);
      if (rlManyDevice == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // text2's id is taken from androidx.media's R class, not the app's; findViewById matches
      // only on the integer, so the layout's view must carry the same value.
      id = androidx.media.R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; this runs only
      // after all twenty lookups succeed.
      return new ActivityRealTimeVideoBinding((ConstraintLayout) rootView, aboutUsCarView,
          aboutUsImage, aboutUsLayout, btnStart, btnStop, deviceIdEdit, imageView1, imageView2,
          imageView3, imageView4, imageView5, lineText, linearLayout1, linearLayout3, rlManyDevice,
          text1, text2, text3, text4, textView1);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
