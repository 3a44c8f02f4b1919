/*
 * Binds seven child views of the activity_hand_refresh_setting layout under a LinearLayout root:
 * an ImageButton, a Button, an ImageView, a RadioGroup, two RadioButtons and a TextView. inflate
 * builds the view tree and hands its root to bind. bind resolves each id in turn and builds the
 * binding only when all seven are present; otherwise it throws with the resource name of the first
 * absent id.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityHandRefreshSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton rbHandRefresh0;

  @NonNull
  public final RadioButton rbHandRefresh1;

  @NonNull
  public final RadioGroup rgSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every view; it just stores the
   * references.
   */
  private ActivityHandRefreshSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull ImageView imageView,
      @NonNull RadioButton rbHandRefresh0, @NonNull RadioButton rbHandRefresh1,
      @NonNull RadioGroup rgSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.imageView = imageView;
    this.rbHandRefresh0 = rbHandRefresh0;
    this.rbHandRefresh1 = rbHandRefresh1;
    this.rgSetting = rgSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandRefreshSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandRefreshSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; the root is then
    // added to parent by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_hand_refresh_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandRefreshSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // btn_back is checked first, so a layout lacking both btn_back and tv_title reports
      // btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The two radio buttons and rg_setting are looked up separately by id; bind does not check
      // whether the buttons sit inside that group.
      id = R.id.rb_hand_refresh_0;
      RadioButton rbHandRefresh0 = ViewBindings.findChildViewById(rootView, id);
      if (rbHandRefresh0 == null) {
        break missingId;
      }

      id = R.id.rb_hand_refresh_1;
      RadioButton rbHandRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHandRefresh1 == null) {
        break missingId;
      }

      id = R.id.rg_setting;
      RadioGroup rgSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHandRefreshSettingBinding((LinearLayout) rootView, btnBack, btnSave,
          imageView, rbHandRefresh0, rbHandRefresh1, rgSetting, tvTitle);
    }
    // Converts the failed id into a name such as com.example.runfastpeisong:id/btn_save for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
