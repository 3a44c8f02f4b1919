/*
 * Binds the views of the scan-result layout that has no order information to typed fields, so
 * callers reach each widget without looking it up by id. A caller gets an instance either through
 * inflate, which builds the layout tree and hands its root to bind, or by calling bind alone on a
 * tree that already exists. bind resolves all nineteen child ids in a fixed order and only then
 * calls the private constructor, so every instance holds a non-null reference in each field. The
 * fields are final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TagView.TagContainerLayout;

public final class ActivityCenterScanResultNoInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so it is only ever set when the
   * layout's top element is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEditTag;

  @NonNull
  public final ImageButton btnEditTel;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etShowTel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Despite its prefix this field is a TextView. bind assigns the ll_tips lookup to this type, so
   * a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final TextView llTips;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvSaveTel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuquence;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceOn;

  @NonNull
  public final TextView tvVoiceTip;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each argument is
   * non-null here and is simply stored.
   */
  private ActivityCenterScanResultNoInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEditTag, @NonNull ImageButton btnEditTel, @NonNull ImageView btnVoice,
      @NonNull Button button, @NonNull EditText etInputTel, @NonNull EditText etShowTel,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTel, @NonNull LinearLayout llTime,
      @NonNull TextView llTips, @NonNull LinearLayout llVoice,
      @NonNull TagContainerLayout tagLayout, @NonNull TextView tvMerchantName,
      @NonNull TextView tvSaveTel, @NonNull TextView tvStatus, @NonNull TextView tvSuquence,
      @NonNull TextView tvTime, @NonNull TextView tvVoiceOn, @NonNull TextView tvVoiceTip) {
    this.rootView = rootView;
    this.btnEditTag = btnEditTag;
    this.btnEditTel = btnEditTel;
    this.btnVoice = btnVoice;
    this.button = button;
    this.etInputTel = etInputTel;
    this.etShowTel = etShowTel;
    this.llContent = llContent;
    this.llTel = llTel;
    this.llTime = llTime;
    this.llTips = llTips;
    this.llVoice = llVoice;
    this.tagLayout = tagLayout;
    this.tvMerchantName = tvMerchantName;
    this.tvSaveTel = tvSaveTel;
    this.tvStatus = tvStatus;
    this.tvSuquence = tvSuquence;
    this.tvTime = tvTime;
    this.tvVoiceOn = tvVoiceOn;
    this.tvVoiceTip = tvVoiceTip;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view a caller attaches
   * or installs as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's parent-dependent layout_ attributes
   * are not resolved against anything, and the caller must add the root itself.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. It receives parent only to build matching layout
   * params, and the root is added by hand afterwards. Passing attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_center_scan_result_no_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and stops at the first one that is absent;
   * otherwise it builds the binding. The lookup order decides which id is reported when several
   * are missing, for example btn_edit_tag wins over tv_voice_tip.
   */
  @NonNull
  public static ActivityCenterScanResultNoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every successful path returns from inside this labeled block. Falling out of it therefore
    // means some lookup found nothing, and id still holds that lookup's id.
    missingId: {
      id = R.id.btn_edit_tag;
      // findChildViewById searches rootView's descendants rather than rootView itself. The result
      // is typed by the variable it is assigned to, so a view of another class under this id
      // throws ClassCastException.
      ImageButton btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.btn_edit_tel;
      ImageButton btnEditTel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTel == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.et_show_tel;
      EditText etShowTel = ViewBindings.findChildViewById(rootView, id);
      if (etShowTel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      TextView llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagContainerLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_save_tel;
      TextView tvSaveTel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suquence;
      TextView tvSuquence = ViewBindings.findChildViewById(rootView, id);
      if (tvSuquence == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_on;
      TextView tvVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceOn == null) {
        break missingId;
      }

      id = R.id.tv_voice_tip;
      TextView tvVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTip == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a tree whose top view is another class throws
      // ClassCastException even when all children were found.
      return new ActivityCenterScanResultNoInfoBinding((RelativeLayout) rootView, btnEditTag,
          btnEditTel, btnVoice, button, etInputTel, etShowTel, llContent, llTel, llTime, llTips,
          llVoice, tagLayout, tvMerchantName, tvSaveTel, tvStatus, tvSuquence, tvTime, tvVoiceOn,
          tvVoiceTip);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form. For
    // example, an absent btn_voice gives com.example.runfastpeisong:id/btn_voice, which names the
    // exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
