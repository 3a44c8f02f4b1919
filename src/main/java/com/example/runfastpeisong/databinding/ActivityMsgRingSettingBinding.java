/*
 * Wraps the view tree of layout activity_msg_ring_setting so callers reach its seventeen child
 * views through typed final fields instead of repeated id lookups. Control enters through either
 * inflate overload, which builds the tree and hands its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every id once, in a fixed order, and
 * constructs the object only when all are found, so no field of a returned instance is null. A
 * missing view makes bind throw NullPointerException naming the resource, rather than return a
 * partial binding.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class ActivityMsgRingSettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every public field below holds a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field below, it is final and assigned once by the constructor, holding the
   * view bind found for the matching id, here cl_push_setting.
   */
  @NonNull
  public final ConstraintLayout clPushSetting;

  @NonNull
  public final ImageView ivPushArrow;

  @NonNull
  public final Switch switchAcceptVoice;

  /**
   * The switch fields keep their ids as they stand (switch_c10 becomes switchC10), and bind looks
   * them up in the same string order the fields are declared, so switch_c2c7 and switch_c3 come
   * after switch_c22.
   */
  @NonNull
  public final Switch switchC10;

  @NonNull
  public final Switch switchC11;

  @NonNull
  public final Switch switchC17;

  @NonNull
  public final Switch switchC18;

  @NonNull
  public final Switch switchC21;

  @NonNull
  public final Switch switchC22;

  @NonNull
  public final Switch switchC2c7;

  @NonNull
  public final Switch switchC3;

  @NonNull
  public final Switch switchGroupSpeak;

  @NonNull
  public final Switch switchGroupVoice;

  @NonNull
  public final Switch switchZhipaiSpeak;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvPushTitle;

  @NonNull
  public final TextView tvSpeakInfo;

  /**
   * Private so instances only come from bind, which has already checked that each argument is
   * non-null; it just stores the references.
   */
  private ActivityMsgRingSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clPushSetting, @NonNull ImageView ivPushArrow,
      @NonNull Switch switchAcceptVoice, @NonNull Switch switchC10, @NonNull Switch switchC11,
      @NonNull Switch switchC17, @NonNull Switch switchC18, @NonNull Switch switchC21,
      @NonNull Switch switchC22, @NonNull Switch switchC2c7, @NonNull Switch switchC3,
      @NonNull Switch switchGroupSpeak, @NonNull Switch switchGroupVoice,
      @NonNull Switch switchZhipaiSpeak, @NonNull TextView tvPushStatus,
      @NonNull TextView tvPushTitle, @NonNull TextView tvSpeakInfo) {
    this.rootView = rootView;
    this.clPushSetting = clPushSetting;
    this.ivPushArrow = ivPushArrow;
    this.switchAcceptVoice = switchAcceptVoice;
    this.switchC10 = switchC10;
    this.switchC11 = switchC11;
    this.switchC17 = switchC17;
    this.switchC18 = switchC18;
    this.switchC21 = switchC21;
    this.switchC22 = switchC22;
    this.switchC2c7 = switchC2c7;
    this.switchC3 = switchC3;
    this.switchGroupSpeak = switchGroupSpeak;
    this.switchGroupVoice = switchGroupVoice;
    this.switchZhipaiSpeak = switchZhipaiSpeak;
    this.tvPushStatus = tvPushStatus;
    this.tvPushTitle = tvPushTitle;
    this.tvSpeakInfo = tvSpeakInfo;
  }

  /**
   * Returns the same root object on every call, typed as LinearLayoutCompat, which narrows the
   * return type of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMsgRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is then used directly to add
   * the view.
   */
  @NonNull
  public static ActivityMsgRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root receives layout params suited to it; false stops the
    // inflater from attaching, so the call returns the layout's own root rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_msg_ring_setting, parent, false);
    // Attaching by hand after inflation keeps root pointing at the new tree in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; rootView must be a LinearLayoutCompat, or the
   * cast at construction throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityMsgRingSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was tried, without nested ifs or a flag.
    missingId: {
      id = R.id.cl_push_setting;
      ConstraintLayout clPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (clPushSetting == null) {
        break missingId;
      }

      id = R.id.iv_push_arrow;
      ImageView ivPushArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPushArrow == null) {
        break missingId;
      }

      id = R.id.switch_accept_voice;
      Switch switchAcceptVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptVoice == null) {
        break missingId;
      }

      id = R.id.switch_c10;
      Switch switchC10 = ViewBindings.findChildViewById(rootView, id);
      if (switchC10 == null) {
        break missingId;
      }

      id = R.id.switch_c11;
      Switch switchC11 = ViewBindings.findChildViewById(rootView, id);
      if (switchC11 == null) {
        break missingId;
      }

      id = R.id.switch_c17;
      Switch switchC17 = ViewBindings.findChildViewById(rootView, id);
      if (switchC17 == null) {
        break missingId;
      }

      id = R.id.switch_c18;
      Switch switchC18 = ViewBindings.findChildViewById(rootView, id);
      if (switchC18 == null) {
        break missingId;
      }

      id = R.id.switch_c21;
      Switch switchC21 = ViewBindings.findChildViewById(rootView, id);
      if (switchC21 == null) {
        break missingId;
      }

      id = R.id.switch_c22;
      Switch switchC22 = ViewBindings.findChildViewById(rootView, id);
      if (switchC22 == null) {
        break missingId;
      }

      id = R.id.switch_c2c7;
      Switch switchC2c7 = ViewBindings.findChildViewById(rootView, id);
      if (switchC2c7 == null) {
        break missingId;
      }

      id = R.id.switch_c3;
      Switch switchC3 = ViewBindings.findChildViewById(rootView, id);
      if (switchC3 == null) {
        break missingId;
      }

      id = R.id.switch_group_speak;
      Switch switchGroupSpeak = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupSpeak == null) {
        break missingId;
      }

      id = R.id.switch_group_voice;
      Switch switchGroupVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupVoice == null) {
        break missingId;
      }

      id = R.id.switch_zhipai_speak;
      Switch switchZhipaiSpeak = ViewBindings.findChildViewById(rootView, id);
      if (switchZhipaiSpeak == null) {
        break missingId;
      }

      id = R.id.tv_push_status;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_speak_info;
      TextView tvSpeakInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityMsgRingSettingBinding((LinearLayoutCompat) rootView, clPushSetting,
          ivPushArrow, switchAcceptVoice, switchC10, switchC11, switchC17, switchC18, switchC21,
          switchC22, switchC2c7, switchC3, switchGroupSpeak, switchGroupVoice, switchZhipaiSpeak,
          tvPushStatus, tvPushTitle, tvSpeakInfo);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message;
    // if the first lookup failed, it names the cl_push_setting id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a view fails at bind time rather
    // than later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
