/*
 * Binds the data-limit dialog layout: cancel and confirm text views, an EditText, a LinearLayout
 * and a text view. The root is a ConstraintLayout that is exposed twice, through getRoot and as
 * rootLayout. bind finds each child by ID and throws on the first one it cannot find; the private
 * constructor runs only after all lookups succeed. The inflate overloads only create the tree and
 * call bind.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditConfigureDataLimitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dataPlanDaySelLayout;

  @NonNull
  public final EditText edtDataPlan;

  /**
   * Same object as rootView. It comes from casting the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text;

  private AuditConfigureDataLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirmButton,
      @NonNull LinearLayout dataPlanDaySelLayout, @NonNull EditText edtDataPlan,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmButton = confirmButton;
    this.dataPlanDaySelLayout = dataPlanDaySelLayout;
    this.edtDataPlan = edtDataPlan;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditConfigureDataLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditConfigureDataLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attach false the inflater returns the dialog root,
    // which bind casts.
    View root = inflater.inflate(R.layout.audit_configure_data_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditConfigureDataLimitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.data_plan_day_sel_layout;
      LinearLayout dataPlanDaySelLayout = (LinearLayout) rootView.findViewById(id);
      if (dataPlanDaySelLayout == null) {
        break missingId;
      }

      id = R.id.edtDataPlan;
      // The cast throws ClassCastException if the view with this ID is a plain TextView. EditText
      // is a subclass of TextView, not the other way round.
      EditText edtDataPlan = (EditText) rootView.findViewById(id);
      if (edtDataPlan == null) {
        break missingId;
      }

      // The root view itself is also exposed as rootLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup and leaves id unchanged. A root of the wrong
      // type therefore throws ClassCastException even if text is missing, and a missing text view
      // is still reported under its own ID.
      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new AuditConfigureDataLimitDialogBinding((ConstraintLayout) rootView, cancel,
          confirmButton, dataPlanDaySelLayout, edtDataPlan, rootLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
