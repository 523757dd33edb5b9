/*
 * Binds the main screen layout: a LinearLayout root with the fragment container, the
 * CustomRadioGroup tab bar and five RadioButtons. inflate builds the tree and passes the root to
 * bind. bind looks up all seven child views by id in a fixed order, and the first one it cannot
 * find ends the lookup with an exception naming it. AuditMainActivity sets the root as its
 * content, gives the container id to FragmentNavigator and checks the connect button.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;
import com.bytedance.android.ui.CustomRadioGroup;

/**
 * {doc}
 */
public final class AuditActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FragmentNavigator receives this container's id from AuditMainActivity and adds, shows and
   * hides the tab fragments inside it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Tab bar; AuditMainActivity checks rbConnect on it when the screen starts.
   */
  @NonNull
  public final CustomRadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAssistant;

  @NonNull
  public final RadioButton rbConnect;

  @NonNull
  public final RadioButton rbMy;

  /**
   * Bound like the other buttons and just as required, so the layout must contain it even when it
   * is not shown.
   */
  @NonNull
  public final RadioButton rbNotAudit;

  @NonNull
  public final RadioButton rbTool;

  private AuditActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CustomRadioGroup radioGroup,
      @NonNull RadioButton rbAssistant, @NonNull RadioButton rbConnect, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbNotAudit, @NonNull RadioButton rbTool) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.radioGroup = radioGroup;
    this.rbAssistant = rbAssistant;
    this.rbConnect = rbConnect;
    this.rbMy = rbMy;
    this.rbNotAudit = rbNotAudit;
    this.rbTool = rbTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent. bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.audit_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break names exactly the first missing view.
    // For example, with rb_my absent, the first four lookups succeed and the message names rb_my.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      CustomRadioGroup radioGroup = (CustomRadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_assistant;
      RadioButton rbAssistant = (RadioButton) rootView.findViewById(id);
      if (rbAssistant == null) {
        break missingId;
      }

      id = R.id.rb_connect;
      RadioButton rbConnect = (RadioButton) rootView.findViewById(id);
      if (rbConnect == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = (RadioButton) rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_not_audit;
      RadioButton rbNotAudit = (RadioButton) rootView.findViewById(id);
      if (rbNotAudit == null) {
        break missingId;
      }

      id = R.id.rb_tool;
      RadioButton rbTool = (RadioButton) rootView.findViewById(id);
      if (rbTool == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's LinearLayout root.
      return new AuditActivityMainBinding((LinearLayout) rootView, fragmentContainer, radioGroup,
          rbAssistant, rbConnect, rbMy, rbNotAudit, rbTool);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
