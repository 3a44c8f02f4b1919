/*
 * Binds the activity_push_setting layout to typed fields for two buttons and a connection-state
 * TextView on a LinearLayout root. Both inflate overloads forward the inflated root to bind. bind
 * looks up btn_into_setting, btn_reconnect and tv_connection_state in that order and builds the
 * instance only when all three exist. Otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIntoSetting;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final TextView tvConnectionState;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIntoSetting, @NonNull Button btnReconnect,
      @NonNull TextView tvConnectionState) {
    this.rootView = rootView;
    this.btnIntoSetting = btnIntoSetting;
    this.btnReconnect = btnReconnect;
    this.tvConnectionState = tvConnectionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView performs the attach and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so with only btn_reconnect absent the break exits
    // holding btn_reconnect and the message names that view.
    missingId: {
      id = R.id.btn_into_setting;
      Button btnIntoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnIntoSetting == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.tv_connection_state;
      TextView tvConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPushSettingBinding((LinearLayout) rootView, btnIntoSetting, btnReconnect,
          tvConnectionState);
    }
    // getResourceName turns the stored ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
