/*
 * Binds the three views of the activity_logout layout to final fields under a LinearLayout root,
 * following the same inflate-then-bind path as the login binding. inflate optionally attaches the
 * root to a parent and then calls bind. bind checks btn_logout, tv_agreement and tv_tel in that
 * order and throws, naming the first one missing.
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

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout when constructing, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTel;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull TextView tvAgreement, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.tvAgreement = tvAgreement;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be built. Attaching happens on the next
    // lines, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so when a break leaves this block, id names the view that was
    // not found.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      return new ActivityLogoutBinding((LinearLayout) rootView, btnLogout, tvAgreement, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
