/*
 * Holds direct references to the five TextViews of the item_center_station layout under its
 * LinearLayout root. Callers inflate through either overload or bind an existing view, and every
 * path reaches bind. bind finds each child by id and stops at the first absent one; otherwise it
 * builds the instance through the private constructor, so each field is non-null.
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

public final class ItemCenterStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAcceptNum;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTransferConfirm;

  /**
   * Private, so the only instances are those bind creates after checking each argument for null.
   */
  private ItemCenterStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAcceptNum, @NonNull TextView tvStationAddress,
      @NonNull TextView tvStationName, @NonNull TextView tvSurplus,
      @NonNull TextView tvTransferConfirm) {
    this.rootView = rootView;
    this.tvAcceptNum = tvAcceptNum;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvSurplus = tvSurplus;
    this.tvTransferConfirm = tvTransferConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps the layout params the parent derives for
    // the root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_center_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for reporting: if tv_station_name and tv_surplus are both absent, the
      // exception names tv_station_name, the one looked up first.
      id = R.id.tv_accept_num;
      TextView tvAcceptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNum == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_transfer_confirm;
      TextView tvTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast demands a LinearLayout root and
      // throws ClassCastException for any other.
      return new ItemCenterStationBinding((LinearLayout) rootView, tvAcceptNum, tvStationAddress,
          tvStationName, tvSurplus, tvTransferConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
