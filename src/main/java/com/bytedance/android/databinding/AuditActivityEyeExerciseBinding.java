/*
 * Holds direct references to the back image and six timer text views of the eye-exercise layout,
 * so callers read fields instead of repeating view lookups. Both inflate paths build the view tree
 * and pass its root to bind. bind looks up every child by ID and calls the private constructor
 * only after all are found, so a partly filled binding never exists. The fields are final, which
 * keeps a binding tied to the one tree it was built from, and getRoot returns that tree's
 * NestedScrollView root.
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

public final class AuditActivityEyeExerciseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btnTimer1;

  @NonNull
  public final TextView btnTimer2;

  @NonNull
  public final TextView btnTimer3;

  @NonNull
  public final TextView btnTimer4;

  @NonNull
  public final TextView btnTimer5;

  @NonNull
  public final TextView btnTimer6;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private AuditActivityEyeExerciseBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backImg, @NonNull TextView btnTimer1, @NonNull TextView btnTimer2,
      @NonNull TextView btnTimer3, @NonNull TextView btnTimer4, @NonNull TextView btnTimer5,
      @NonNull TextView btnTimer6) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnTimer1 = btnTimer1;
    this.btnTimer2 = btnTimer2;
    this.btnTimer3 = btnTimer3;
    this.btnTimer4 = btnTimer4;
    this.btnTimer5 = btnTimer5;
    this.btnTimer6 = btnTimer6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityEyeExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityEyeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here. parent only supplies layout params, and
    // with attach false the inflater returns the layout root itself rather than parent, which is
    // what bind needs. Passing true for attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.audit_activity_eye_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityEyeExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // exception below names the first missing view in lookup order. For example, if btn_timer_3 is
    // absent the search stops there, and btn_timer_4 to btn_timer_6 are never looked up.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btn_timer_1;
      TextView btnTimer1 = (TextView) rootView.findViewById(id);
      if (btnTimer1 == null) {
        break missingId;
      }

      id = R.id.btn_timer_2;
      TextView btnTimer2 = (TextView) rootView.findViewById(id);
      if (btnTimer2 == null) {
        break missingId;
      }

      id = R.id.btn_timer_3;
      TextView btnTimer3 = (TextView) rootView.findViewById(id);
      if (btnTimer3 == null) {
        break missingId;
      }

      id = R.id.btn_timer_4;
      TextView btnTimer4 = (TextView) rootView.findViewById(id);
      if (btnTimer4 == null) {
        break missingId;
      }

      id = R.id.btn_timer_5;
      TextView btnTimer5 = (TextView) rootView.findViewById(id);
      if (btnTimer5 == null) {
        break missingId;
      }

      id = R.id.btn_timer_6;
      TextView btnTimer6 = (TextView) rootView.findViewById(id);
      if (btnTimer6 == null) {
        break missingId;
      }

      return new AuditActivityEyeExerciseBinding((NestedScrollView) rootView, backImg, btnTimer1,
          btnTimer2, btnTimer3, btnTimer4, btnTimer5, btnTimer6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
