/*
 * Binds the single-text-view activity layout to a typed object. inflate loads the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up the
 * text view by ID and either builds the binding or throws. The binding keeps only the references
 * captured at bind time and never searches the view tree again.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruishiliuliangzhushou.wifl.R;

public final class AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextDyzwlm;

  private AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextDyzwlm) {
    this.rootView = rootView;
    this.tvTextDyzwlm = tvTextDyzwlm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build layout
    // parameters from the parent while leaving attachment to the next step; when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.ae_com_ruishiliuliangzhushou_wifl_zxttgxb49_activity_ybaxdl11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_dyzwlm;
      TextView tvTextDyzwlm = rootView.findViewById(id);
      if (tvTextDyzwlm == null) {
        break missingId;
      }

      return new AeComRuishiliuliangzhushouWiflZxttgxb49ActivityYbaxdl11Binding((LinearLayout) rootView,
          tvTextDyzwlm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
