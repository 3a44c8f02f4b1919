/*
 * Binds the activity_reward_punish_log layout, rooted in a LinearLayout, to seven typed public
 * fields. inflate loads the layout and hands its root to bind, which fetches each child in order
 * and throws with the first missing id's resource name, or else builds the binding. The result is
 * fixed after construction, so callers switch between the list and the empty-state container and
 * update the date and filter texts through these fields.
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

public final class ActivityRewardPunishLogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llNoLog and recyclerView are separate fields, so callers can toggle their visibility
   * independently, for example showing one when the list has no rows.
   */
  @NonNull
  public final LinearLayout llNoLog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilter;

  /**
   * tvSevenDays, tvThirtyDays and tvToday are independent TextViews. Nothing in the binding groups
   * them, so any selection state among them is up to the caller.
   */
  @NonNull
  public final TextView tvSevenDays;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvToday;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private ActivityRewardPunishLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoLog, @NonNull RecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull TextView tvFilter, @NonNull TextView tvSevenDays, @NonNull TextView tvThirtyDays,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.llNoLog = llNoLog;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvSevenDays = tvSevenDays;
    this.tvThirtyDays = tvThirtyDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root only when attachToParent is true. In that case parent
   * must not be null, or addView throws.
   */
  @NonNull
  public static ActivityRewardPunishLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_punish_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // ll_no_log is checked first and tv_today last, which fixes which id is reported when
      // several are missing.
      id = R.id.ll_no_log;
      LinearLayout llNoLog = ViewBindings.findChildViewById(rootView, id);
      if (llNoLog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_seven_days;
      TextView tvSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDays == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      TextView tvThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityRewardPunishLogBinding((LinearLayout) rootView, llNoLog, recyclerView,
          tvDate, tvFilter, tvSevenDays, tvThirtyDays, tvToday);
    }
    // Turns the failing numeric id into its resource name, for example one ending in id/tv_filter,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
