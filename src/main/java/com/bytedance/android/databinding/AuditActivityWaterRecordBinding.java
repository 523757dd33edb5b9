/*
 * Binds the water-record layout and exposes its views as final fields: a back image, seven day
 * text views, and the two text views tvML and tvRecordDrink. The inflate overloads create the tree
 * and defer to bind. bind must find each of the ten child views before it calls the constructor,
 * so every field of a returned binding is non-null. The layout's root must be a NestedScrollView,
 * and getRoot returns it.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActivityWaterRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView dayFive;

  @NonNull
  public final TextView dayFour;

  @NonNull
  public final TextView dayOne;

  @NonNull
  public final TextView daySeven;

  @NonNull
  public final TextView daySix;

  @NonNull
  public final TextView dayThree;

  @NonNull
  public final TextView dayTwo;

  @NonNull
  public final TextView tvML;

  @NonNull
  public final TextView tvRecordDrink;

  /**
   * Only bind calls this, after every view has been found. The argument order must match the call
   * at the end of bind: all day views share the TextView type, so a swap would still compile.
   */
  private AuditActivityWaterRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backImg, @NonNull TextView dayFive, @NonNull TextView dayFour,
      @NonNull TextView dayOne, @NonNull TextView daySeven, @NonNull TextView daySix,
      @NonNull TextView dayThree, @NonNull TextView dayTwo, @NonNull TextView tvML,
      @NonNull TextView tvRecordDrink) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dayFive = dayFive;
    this.dayFour = dayFour;
    this.dayOne = dayOne;
    this.daySeven = daySeven;
    this.daySix = daySix;
    this.dayThree = dayThree;
    this.dayTwo = dayTwo;
    this.tvML = tvML;
    this.tvRecordDrink = tvRecordDrink;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityWaterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityWaterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that its layout params apply to the root. Attaching is done by hand
    // below, and only when asked, so bind always receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.audit_activity_water_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityWaterRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, not day order. If several day views are absent, the error
    // names the first of them in that order, for example day_five before day_one.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.day_five;
      TextView dayFive = (TextView) rootView.findViewById(id);
      if (dayFive == null) {
        break missingId;
      }

      id = R.id.day_four;
      TextView dayFour = (TextView) rootView.findViewById(id);
      if (dayFour == null) {
        break missingId;
      }

      id = R.id.day_one;
      TextView dayOne = (TextView) rootView.findViewById(id);
      if (dayOne == null) {
        break missingId;
      }

      id = R.id.day_seven;
      TextView daySeven = (TextView) rootView.findViewById(id);
      if (daySeven == null) {
        break missingId;
      }

      id = R.id.day_six;
      TextView daySix = (TextView) rootView.findViewById(id);
      if (daySix == null) {
        break missingId;
      }

      id = R.id.day_three;
      TextView dayThree = (TextView) rootView.findViewById(id);
      if (dayThree == null) {
        break missingId;
      }

      id = R.id.day_two;
      TextView dayTwo = (TextView) rootView.findViewById(id);
      if (dayTwo == null) {
        break missingId;
      }

      id = R.id.tvML;
      TextView tvML = (TextView) rootView.findViewById(id);
      if (tvML == null) {
        break missingId;
      }

      id = R.id.tvRecordDrink;
      TextView tvRecordDrink = (TextView) rootView.findViewById(id);
      if (tvRecordDrink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView, even
      // when every child view was found.
      return new AuditActivityWaterRecordBinding((NestedScrollView) rootView, backImg, dayFive,
          dayFour, dayOne, daySeven, daySix, dayThree, dayTwo, tvML, tvRecordDrink);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
