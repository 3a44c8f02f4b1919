/*
 * Binds the activity_reward_punish_center layout, whose root is a RelativeLayout, to twenty typed
 * public fields. inflate reads the layout and passes its root to bind. bind fetches the twenty
 * children in a fixed order and stops at the first one it does not find, throwing with its
 * resource name; if all are found, it hands them to the private constructor. Every field is final
 * and checked non-null before construction, so code holding a binding can use any of these views
 * directly.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityRewardPunishCenterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton rather than a Button, so it is typed for image content. Only the view is bound
   * here, and any click handling is set by whoever holds the binding.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Each of the three ll_appeal_* containers is its own LinearLayout field, so each can be shown,
   * hidden or given a listener independently of the other two.
   */
  @NonNull
  public final LinearLayout llAppealDone;

  @NonNull
  public final LinearLayout llAppealNoHandle;

  @NonNull
  public final LinearLayout llAppealRefused;

  /**
   * llPunish, llReward and llStatistics are separate containers, and the TextViews that follow are
   * bound individually rather than reached through these parents.
   */
  @NonNull
  public final LinearLayout llPunish;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvMyAppeal;

  @NonNull
  public final TextView tvPunish;

  /**
   * Each period value has its own TextView. bind looks them up in the order month, today, week,
   * and that order decides which one is named when several are missing.
   */
  @NonNull
  public final TextView tvPunishMonth;

  @NonNull
  public final TextView tvPunishToday;

  @NonNull
  public final TextView tvPunishWeek;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardMonth;

  @NonNull
  public final TextView tvRewardToday;

  @NonNull
  public final TextView tvRewardWeek;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so it accepts whatever class the layout declares under this id. Only
   * View-level methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewDoneNotice;

  @NonNull
  public final View viewRefuseNotice;

  /**
   * Private, so instances come only from bind, and no field can be null or reassigned after this
   * runs.
   */
  private ActivityRewardPunishCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout llAppealDone,
      @NonNull LinearLayout llAppealNoHandle, @NonNull LinearLayout llAppealRefused,
      @NonNull LinearLayout llPunish, @NonNull LinearLayout llReward,
      @NonNull LinearLayout llStatistics, @NonNull TextView tvMyAppeal, @NonNull TextView tvPunish,
      @NonNull TextView tvPunishMonth, @NonNull TextView tvPunishToday,
      @NonNull TextView tvPunishWeek, @NonNull TextView tvReward, @NonNull TextView tvRewardMonth,
      @NonNull TextView tvRewardToday, @NonNull TextView tvRewardWeek, @NonNull TextView tvRule,
      @NonNull TextView tvTitle, @NonNull View viewDoneNotice, @NonNull View viewRefuseNotice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llAppealDone = llAppealDone;
    this.llAppealNoHandle = llAppealNoHandle;
    this.llAppealRefused = llAppealRefused;
    this.llPunish = llPunish;
    this.llReward = llReward;
    this.llStatistics = llStatistics;
    this.tvMyAppeal = tvMyAppeal;
    this.tvPunish = tvPunish;
    this.tvPunishMonth = tvPunishMonth;
    this.tvPunishToday = tvPunishToday;
    this.tvPunishWeek = tvPunishWeek;
    this.tvReward = tvReward;
    this.tvRewardMonth = tvRewardMonth;
    this.tvRewardToday = tvRewardToday;
    this.tvRewardWeek = tvRewardWeek;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewDoneNotice = viewDoneNotice;
    this.viewRefuseNotice = viewRefuseNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent-derived layout parameters
   * and the caller must attach it.
   */
  @NonNull
  public static ActivityRewardPunishCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent, when given, only shapes the layout parameters, then
   * adds the root explicitly. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityRewardPunishCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_punish_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_back is checked first, so when several ids are absent the exception names this one
      // before any of the others.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_appeal_done;
      LinearLayout llAppealDone = ViewBindings.findChildViewById(rootView, id);
      if (llAppealDone == null) {
        break missingId;
      }

      id = R.id.ll_appeal_no_handle;
      LinearLayout llAppealNoHandle = ViewBindings.findChildViewById(rootView, id);
      if (llAppealNoHandle == null) {
        break missingId;
      }

      id = R.id.ll_appeal_refused;
      LinearLayout llAppealRefused = ViewBindings.findChildViewById(rootView, id);
      if (llAppealRefused == null) {
        break missingId;
      }

      id = R.id.ll_punish;
      LinearLayout llPunish = ViewBindings.findChildViewById(rootView, id);
      if (llPunish == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.tv_my_appeal;
      TextView tvMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_punish;
      TextView tvPunish = ViewBindings.findChildViewById(rootView, id);
      if (tvPunish == null) {
        break missingId;
      }

      id = R.id.tv_punish_month;
      TextView tvPunishMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishMonth == null) {
        break missingId;
      }

      id = R.id.tv_punish_today;
      TextView tvPunishToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishToday == null) {
        break missingId;
      }

      id = R.id.tv_punish_week;
      TextView tvPunishWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishWeek == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_month;
      TextView tvRewardMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMonth == null) {
        break missingId;
      }

      id = R.id.tv_reward_today;
      TextView tvRewardToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToday == null) {
        break missingId;
      }

      id = R.id.tv_reward_week;
      TextView tvRewardWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardWeek == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two plain View ids come last. A layout missing only one of them still fails here after
      // all eighteen earlier lookups have succeeded.
      id = R.id.view_done_notice;
      View viewDoneNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneNotice == null) {
        break missingId;
      }

      id = R.id.view_refuse_notice;
      View viewRefuseNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRefuseNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout,
      // even when every child was found.
      return new ActivityRewardPunishCenterBinding((RelativeLayout) rootView, btnBack,
          llAppealDone, llAppealNoHandle, llAppealRefused, llPunish, llReward, llStatistics,
          tvMyAppeal, tvPunish, tvPunishMonth, tvPunishToday, tvPunishWeek, tvReward,
          tvRewardMonth, tvRewardToday, tvRewardWeek, tvRule, tvTitle, viewDoneNotice,
          viewRefuseNotice);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into a readable name, for example one ending in id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
