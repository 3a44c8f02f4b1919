/*
 * Binds the activity_verified layout: a submit button, two EditTexts, a header under include2,
 * five ImageViews and nine TextViews, eighteen views in all plus the root. bind walks the ids in
 * declaration order, from btn_submit to tv_time_error_text, and the first one absent aborts with
 * an exception. If all eighteen resolve, they are stored in final public fields of one holder
 * whose root is the LinearLayout.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  /**
   * Nested header binding; the raw include2 view itself is not kept.
   */
  @NonNull
  public final LayoutHeadBarBinding include2;

  @NonNull
  public final ImageView ivClearId;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearTime;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardPositive;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIdErrorText;

  @NonNull
  public final TextView tvNameErrorText;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeErrorText;

  /**
   * Nineteen parameters in the same order as the fields. bind passes them by position, so a
   * reorder must be made in both places.
   */
  private ActivityVerifiedBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull LayoutHeadBarBinding include2,
      @NonNull ImageView ivClearId, @NonNull ImageView ivClearName, @NonNull ImageView ivClearTime,
      @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardPositive,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvBottomHint,
      @NonNull TextView tvExpireTime, @NonNull TextView tvHint, @NonNull TextView tvIdErrorText,
      @NonNull TextView tvNameErrorText, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeErrorText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etId = etId;
    this.etName = etName;
    this.include2 = include2;
    this.ivClearId = ivClearId;
    this.ivClearName = ivClearName;
    this.ivClearTime = ivClearTime;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardPositive = ivIdCardPositive;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvBottomHint = tvBottomHint;
    this.tvExpireTime = tvExpireTime;
    this.tvHint = tvHint;
    this.tvIdErrorText = tvIdErrorText;
    this.tvNameErrorText = tvNameErrorText;
    this.tvStartTime = tvStartTime;
    this.tvTimeErrorText = tvTimeErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so bind always receives the inflated
    // root itself rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id names exactly the view that was missing.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById casts to the declared type, so a different widget class under btn_submit
      // fails with ClassCastException rather than null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.include2;
      // Fetched as a plain View because only its wrapper is kept.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The header binding is created partway through; if a later id is missing, it is dropped
      // along with the rest.
      LayoutHeadBarBinding binding_include2 = LayoutHeadBarBinding.bind(include2);

      id = R.id.iv_clear_id;
      ImageView ivClearId = ViewBindings.findChildViewById(rootView, id);
      if (ivClearId == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      // The order of lookups only affects which missing id is reported first.
      id = R.id.iv_clear_time;
      ImageView ivClearTime = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTime == null) {
        break missingId;
      }

      id = R.id.iv_id_card_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_positive;
      ImageView ivIdCardPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardPositive == null) {
        break missingId;
      }

      // textView and textView2 are required like the others; removing either from the layout makes
      // bind throw.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_id_error_text;
      TextView tvIdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdErrorText == null) {
        break missingId;
      }

      id = R.id.tv_name_error_text;
      TextView tvNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameErrorText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_error_text;
      TextView tvTimeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeErrorText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many are TextViews, so a swap would
      // compile yet bind the wrong view to a field.
      return new ActivityVerifiedBinding((LinearLayout) rootView, btnSubmit, etId, etName,
          binding_include2, ivClearId, ivClearName, ivClearTime, ivIdCardBack, ivIdCardPositive,
          textView, textView2, tvBottomHint, tvExpireTime, tvHint, tvIdErrorText, tvNameErrorText,
          tvStartTime, tvTimeErrorText);
    }
    // For example, with only tv_start_time absent, the message ends in id/tv_start_time, since
    // every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
