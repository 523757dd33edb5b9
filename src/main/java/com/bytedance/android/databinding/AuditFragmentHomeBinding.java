/*
 * Binds the home fragment layout under a NestedScrollView root. It holds the btn_enable text view,
 * three LinearLayouts (empty, loading and no-permission), a RadioGroup with three RadioButtons, a
 * RecyclerView, the go_traffic_config text view and an error text view. inflate builds the tree,
 * and bind resolves all eleven children before the constructor runs, so a returned binding has
 * every field set. The binding only holds references; it attaches no listeners and sets no
 * adapter.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView goTrafficConfig;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout noPermissionLayout;

  /**
   * The group and its three buttons are separate fields. Each button is found by its own ID from
   * the root, not through the group, so a button placed outside the group would still bind.
   */
  @NonNull
  public final RadioGroup radioTraffic;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Only the RecyclerView reference is held; this class sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvTraffic;

  @NonNull
  public final TextView tvErrorText;

  private AuditFragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnEnable, @NonNull LinearLayout emptyLayout,
      @NonNull TextView goTrafficConfig, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout noPermissionLayout, @NonNull RadioGroup radioTraffic,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbToday, @NonNull RadioButton rbWeek,
      @NonNull RecyclerView rvTraffic, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.emptyLayout = emptyLayout;
    this.goTrafficConfig = goTrafficConfig;
    this.loadingLayout = loadingLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.radioTraffic = radioTraffic;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.rvTraffic = rvTraffic;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_fragment_home, parent, false);
    // Requires a non-null parent when true. The root is added with the params the inflater created
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order. The first null breaks out with id holding that
    // lookup's ID, and all later lookups are skipped.
    missingId: {
      id = R.id.btn_enable;
      TextView btnEnable = (TextView) rootView.findViewById(id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_traffic_config;
      TextView goTrafficConfig = (TextView) rootView.findViewById(id);
      if (goTrafficConfig == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = (LinearLayout) rootView.findViewById(id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.radioTraffic;
      RadioGroup radioTraffic = (RadioGroup) rootView.findViewById(id);
      if (radioTraffic == null) {
        break missingId;
      }

      // rb_month is looked up before rb_today and rb_week, so if several buttons are missing, the
      // month button is the one reported.
      id = R.id.rb_month;
      RadioButton rbMonth = (RadioButton) rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = (RadioButton) rootView.findViewById(id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = (RadioButton) rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rv_traffic;
      RecyclerView rvTraffic = (RecyclerView) rootView.findViewById(id);
      if (rvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = (TextView) rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is
      // another type, even after all lookups succeed.
      return new AuditFragmentHomeBinding((NestedScrollView) rootView, btnEnable, emptyLayout,
          goTrafficConfig, loadingLayout, noPermissionLayout, radioTraffic, rbMonth, rbToday,
          rbWeek, rvTraffic, tvErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
