/*
 * Binds the assistant fragment layout under a NestedScrollView root. It holds three text views
 * with IDs btn_next, go_eye_exercise and go_water_record, a ProgressBar, and the tv_joke text
 * view. Creation runs inflate, then bind, then the private constructor. bind checks each child in
 * turn and throws NullPointerException naming the first ID it cannot find.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class AuditFragmentAssistantBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView goEyeExercise;

  @NonNull
  public final TextView goWaterRecord;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvJoke;

  /**
   * Fields are assigned once here and never change, so a new binding is needed whenever the view
   * tree is replaced.
   */
  private AuditFragmentAssistantBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnNext, @NonNull TextView goEyeExercise, @NonNull TextView goWaterRecord,
      @NonNull ProgressBar loading, @NonNull TextView tvJoke) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.goEyeExercise = goEyeExercise;
    this.goWaterRecord = goWaterRecord;
    this.loading = loading;
    this.tvJoke = tvJoke;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditFragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditFragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind always receives the inflated root, not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audit_fragment_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditFragmentAssistantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.go_eye_exercise;
      TextView goEyeExercise = (TextView) rootView.findViewById(id);
      if (goEyeExercise == null) {
        break missingId;
      }

      id = R.id.go_water_record;
      TextView goWaterRecord = (TextView) rootView.findViewById(id);
      if (goWaterRecord == null) {
        break missingId;
      }

      id = R.id.loading;
      // loading is cast to ProgressBar, so a view of another type under this ID throws
      // ClassCastException rather than the missing-view exception.
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_joke;
      TextView tvJoke = (TextView) rootView.findViewById(id);
      if (tvJoke == null) {
        break missingId;
      }

      return new AuditFragmentAssistantBinding((NestedScrollView) rootView, btnNext,
          goEyeExercise, goWaterRecord, loading, tvJoke);
    }
    // For a missing tv_joke, for example, id is R.id.tv_joke and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
