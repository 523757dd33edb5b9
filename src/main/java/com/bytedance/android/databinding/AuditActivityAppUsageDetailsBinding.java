/*
 * Binds the app usage details screen to typed fields: a ConstraintLayout root with a title bar, an
 * app header, usage text views, an event list and an empty-state layout. inflate creates the root
 * without attaching it, adds it to the parent only when requested, and passes it to bind. bind
 * fetches the fourteen views one at a time and builds the binding only when all exist; otherwise
 * it throws an exception naming the first missing ID. Callers then read or change the views
 * through the public fields.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditActivityAppUsageDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top1Layout;

  @NonNull
  public final LinearLayout top2Layout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLaunchCount;

  @NonNull
  public final TextView tvMobileUsed;

  @NonNull
  public final TextView tvTotalUsage;

  @NonNull
  public final TextView tvWifiUsed;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view;

  private AuditActivityAppUsageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView backImg, @NonNull LinearLayout emptyLayout,
      @NonNull ConstraintLayout myTitle, @NonNull RecyclerView rvEvents, @NonNull TextView title,
      @NonNull LinearLayout top1Layout, @NonNull LinearLayout top2Layout,
      @NonNull TextView tvAppName, @NonNull TextView tvLaunchCount, @NonNull TextView tvMobileUsed,
      @NonNull TextView tvTotalUsage, @NonNull TextView tvWifiUsed, @NonNull View view) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.backImg = backImg;
    this.emptyLayout = emptyLayout;
    this.myTitle = myTitle;
    this.rvEvents = rvEvents;
    this.title = title;
    this.top1Layout = top1Layout;
    this.top2Layout = top2Layout;
    this.tvAppName = tvAppName;
    this.tvLaunchCount = tvLaunchCount;
    this.tvMobileUsed = tvMobileUsed;
    this.tvTotalUsage = tvTotalUsage;
    this.tvWifiUsed = tvWifiUsed;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityAppUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityAppUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_activity_app_usage_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityAppUsageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the ID just
    // searched. Of the fourteen lookups, a layout lacking both rv_events and tv_app_name reports
    // only rv_events, because it is checked first.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // my_title is looked up as a ConstraintLayout; findViewById's generic result is cast to the
      // variable's type, so a view of another type under this ID throws ClassCastException here.
      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_1_layout;
      LinearLayout top1Layout = rootView.findViewById(id);
      if (top1Layout == null) {
        break missingId;
      }

      id = R.id.top_2_layout;
      LinearLayout top2Layout = rootView.findViewById(id);
      if (top2Layout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_launch_count;
      TextView tvLaunchCount = rootView.findViewById(id);
      if (tvLaunchCount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_used;
      TextView tvMobileUsed = rootView.findViewById(id);
      if (tvMobileUsed == null) {
        break missingId;
      }

      id = R.id.tv_total_usage;
      TextView tvTotalUsage = rootView.findViewById(id);
      if (tvTotalUsage == null) {
        break missingId;
      }

      id = R.id.tv_wifi_used;
      TextView tvWifiUsed = rootView.findViewById(id);
      if (tvWifiUsed == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share a type, so a swap
      // would still compile.
      return new AuditActivityAppUsageDetailsBinding((ConstraintLayout) rootView, appIcon, backImg,
          emptyLayout, myTitle, rvEvents, title, top1Layout, top2Layout, tvAppName, tvLaunchCount,
          tvMobileUsed, tvTotalUsage, tvWifiUsed, view);
    }
    // Only reached by a break; the message carries the resource name rather than the bare integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
