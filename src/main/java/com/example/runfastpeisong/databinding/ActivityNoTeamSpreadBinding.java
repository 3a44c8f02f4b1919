/*
 * Binds layout activity_no_team_spread, exposing its two TextViews, tv_spread_name and
 * tv_spread_tel, as final fields. inflate creates the tree unattached, optionally adds it to
 * parent, and passes the root to bind; bind looks up the name view before the tel view and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityNoTeamSpreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; its text is set by whatever code uses the binding, not here.
   */
  @NonNull
  public final TextView tvSpreadName;

  @NonNull
  public final TextView tvSpreadTel;

  private ActivityNoTeamSpreadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpreadName, @NonNull TextView tvSpreadTel) {
    this.rootView = rootView;
    this.tvSpreadName = tvSpreadName;
    this.tvSpreadTel = tvSpreadTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTeamSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTeamSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_no_team_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTeamSpreadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_spread_name;
      TextView tvSpreadName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadName == null) {
        break missingId;
      }

      id = R.id.tv_spread_tel;
      TextView tvSpreadTel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadTel == null) {
        break missingId;
      }

      return new ActivityNoTeamSpreadBinding((LinearLayout) rootView, tvSpreadName, tvSpreadTel);
    }
    // When both views are missing, id still holds tv_spread_name's id, because the break happens
    // before tv_spread_tel is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
