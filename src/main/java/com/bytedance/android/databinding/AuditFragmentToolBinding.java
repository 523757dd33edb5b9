/*
 * Binds the tool-tab layout: height and weight EditTexts, a BMI button and two result TextViews
 * under a LinearLayout root. bind finds the five views by id in field order and fails on the first
 * one missing, throwing with its resource name. inflate builds the tree and always goes through
 * bind.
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
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * {doc}
 */
public final class AuditFragmentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView here, including a Button, which extends
   * it.
   */
  @NonNull
  public final TextView btnCalcBmi;

  /**
   * Height and weight are the only bound views typed as EditText, the ones that take user input.
   */
  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final TextView tvBmiResult;

  @NonNull
  public final TextView tvCategory;

  private AuditFragmentToolBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCalcBmi,
      @NonNull EditText edtHeight, @NonNull EditText edtWeight, @NonNull TextView tvBmiResult,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnCalcBmi = btnCalcBmi;
    this.edtHeight = edtHeight;
    this.edtWeight = edtWeight;
    this.tvBmiResult = tvBmiResult;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.audit_fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw with id holding the last id tried. For
    // example, a missing edt_weight leaves btn_calc_bmi and edt_height found and the message names
    // edt_weight.
    missingId: {
      id = R.id.btn_calc_bmi;
      TextView btnCalcBmi = (TextView) rootView.findViewById(id);
      if (btnCalcBmi == null) {
        break missingId;
      }

      id = R.id.edt_height;
      EditText edtHeight = (EditText) rootView.findViewById(id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = (EditText) rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.tv_bmi_result;
      TextView tvBmiResult = (TextView) rootView.findViewById(id);
      if (tvBmiResult == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root.
      return new AuditFragmentToolBinding((LinearLayout) rootView, btnCalcBmi, edtHeight, edtWeight,
          tvBmiResult, tvCategory);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
