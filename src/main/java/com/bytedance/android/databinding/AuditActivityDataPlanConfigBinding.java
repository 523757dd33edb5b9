/*
 * Binds the data plan configuration screen to typed fields: a ConstraintLayout root with a back
 * image, a title bar, title text, two traffic text views and a plain view. inflate builds the root
 * unattached, adds it to the parent on request, and calls bind. bind finds the six views in
 * declaration order and returns a binding only when none is missing; otherwise it throws naming
 * the first absent ID.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActivityDataPlanConfigBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call; bind casts the inflated root to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfigureTraffic;

  @NonNull
  public final TextView tvMonthUsedTraffic;

  @NonNull
  public final View view;

  private AuditActivityDataPlanConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ConstraintLayout myTitle, @NonNull TextView title,
      @NonNull TextView tvConfigureTraffic, @NonNull TextView tvMonthUsedTraffic,
      @NonNull View view) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.myTitle = myTitle;
    this.title = title;
    this.tvConfigureTraffic = tvConfigureTraffic;
    this.tvMonthUsedTraffic = tvMonthUsedTraffic;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityDataPlanConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityDataPlanConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout
    // parameters from the parent without adding it yet.
    View root = inflater.inflate(R.layout.audit_activity_data_plan_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityDataPlanConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks out of this block with id set to the ID that was not found;
    // success at all six steps returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_configure_traffic;
      TextView tvConfigureTraffic = rootView.findViewById(id);
      if (tvConfigureTraffic == null) {
        break missingId;
      }

      id = R.id.tv_month_used_traffic;
      TextView tvMonthUsedTraffic = rootView.findViewById(id);
      if (tvMonthUsedTraffic == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AuditActivityDataPlanConfigBinding((ConstraintLayout) rootView, backImg, myTitle,
          title, tvConfigureTraffic, tvMonthUsedTraffic, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
