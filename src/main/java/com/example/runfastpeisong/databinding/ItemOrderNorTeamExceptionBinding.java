/*
 * Gives typed access to the item_order_nor_team_exception layout: a LinearLayout root holding the
 * rv_team_exception RecyclerView and the tv_status and tv_team_exception_time TextViews. inflate
 * builds the view tree and passes its root to bind. bind finds the three children in a fixed order
 * and builds the holder, or throws naming the first one missing. Callers then fill the text views
 * and give the list its data through the public fields.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

/**
 * 异常记录
 */
public final class ItemOrderNorTeamExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView is stored here. No adapter or layout manager is set, and the list shows
   * no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvTeamException;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamExceptionTime;

  private ItemOrderNorTeamExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTeamException, @NonNull TextView tvStatus,
      @NonNull TextView tvTeamExceptionTime) {
    this.rootView = rootView;
    this.rvTeamException = rvTeamException;
    this.tvStatus = tvStatus;
    this.tvTeamExceptionTime = tvTeamExceptionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. A non-null parent still supplies layout
    // params, and the manual addView attaches only when the caller asks. A true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_nor_team_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNorTeamExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is rv_team_exception, tv_status, tv_team_exception_time. Example: if tv_status is
    // missing, the lookup for tv_team_exception_time never runs, and the exception names tv_status
    // because id was set just before the failed lookup.
    missingId: {
      id = R.id.rv_team_exception;
      RecyclerView rvTeamException = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamException == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_exception_time;
      TextView tvTeamExceptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamExceptionTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemOrderNorTeamExceptionBinding((LinearLayout) rootView, rvTeamException,
          tvStatus, tvTeamExceptionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
