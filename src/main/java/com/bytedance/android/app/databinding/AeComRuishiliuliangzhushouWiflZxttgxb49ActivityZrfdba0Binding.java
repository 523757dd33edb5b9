/*
 * Binds the activity layout that holds a single text view. inflate creates the root unattached,
 * attaches it only on request and passes it to bind, which resolves the text view or throws with
 * the missing ID in the message.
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

public final class AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXzomva;

  private AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextXzomva) {
    this.rootView = rootView;
    this.tvTextXzomva = tvTextXzomva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ae_com_ruishiliuliangzhushou_wifl_zxttgxb49_activity_zrfdba0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block acts as a goto: a failed lookup breaks out with id still holding the ID
    // that was searched, so the code after the block can report exactly which view is absent.
    missingId: {
      id = R.id.tv_text_xzomva;
      TextView tvTextXzomva = rootView.findViewById(id);
      if (tvTextXzomva == null) {
        break missingId;
      }

      return new AeComRuishiliuliangzhushouWiflZxttgxb49ActivityZrfdba0Binding((LinearLayout) rootView,
          tvTextXzomva);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; a
    // missing view surfaces as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
