/*
 * Binds one traffic row layout: an icon inside a CardView, plus name and traffic text views, under
 * a LinearLayout root. The three-argument inflate creates the row against a given parent for
 * layout params, and attachToParent decides whether the row is added to it. bind then resolves the
 * four children by ID and fails on the first one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditAppTrafficItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final CardView appIconParent;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTraffic;

  private AuditAppTrafficItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull CardView appIconParent, @NonNull TextView appName, @NonNull TextView appTraffic) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appIconParent = appIconParent;
    this.appName = appName;
    this.appTraffic = appTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditAppTrafficItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditAppTrafficItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_app_traffic_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditAppTrafficItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      // appIconParent is looked up on its own rather than through appIcon. findViewById searches
      // the root and all its descendants, so nesting between the two views does not affect either
      // lookup.
      id = R.id.app_icon_parent;
      CardView appIconParent = (CardView) rootView.findViewById(id);
      if (appIconParent == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_traffic;
      TextView appTraffic = (TextView) rootView.findViewById(id);
      if (appTraffic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new AuditAppTrafficItemsBinding((LinearLayout) rootView, appIcon, appIconParent,
          appName, appTraffic);
    }
    // id holds the last ID tried, so the message names that entry. For example, it is
    // R.id.app_name when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
