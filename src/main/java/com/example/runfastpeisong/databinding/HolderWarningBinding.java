/*
 * Binds the holder_warning layout to typed fields: a root LinearLayout with one ImageView and
 * twelve TextViews under it. Both inflate overloads inflate the layout and pass its root to bind,
 * the only caller of the private constructor. bind looks up all thirteen views by id in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first id not found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;

public final class HolderWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btMsg, btOk and btPhone are typed as TextView, so a layout view of any TextView subclass,
   * Button included, binds to them.
   */
  @NonNull
  public final TextView btMsg;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final TextView btPhone;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAddresss;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvIMState;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvManualState;

  @NonNull
  public final TextView tvMsgState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceState;

  private HolderWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView btMsg,
      @NonNull TextView btOk, @NonNull TextView btPhone, @NonNull ImageView ivHead,
      @NonNull TextView tvAddresss, @NonNull TextView tvForm, @NonNull TextView tvIMState,
      @NonNull TextView tvIndex, @NonNull TextView tvManualState, @NonNull TextView tvMsgState,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvVoiceState) {
    this.rootView = rootView;
    this.btMsg = btMsg;
    this.btOk = btOk;
    this.btPhone = btPhone;
    this.ivHead = ivHead;
    this.tvAddresss = tvAddresss;
    this.tvForm = tvForm;
    this.tvIMState = tvIMState;
    this.tvIndex = tvIndex;
    this.tvManualState = tvManualState;
    this.tvMsgState = tvMsgState;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVoiceState = tvVoiceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the view. addView
    // attaches it afterwards, throwing NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.holder_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWarningBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup returns null and breaks out,
    // the code after the block can report exactly that view.
    int id;
    missingId: {
      id = R.id.bt_msg;
      TextView btMsg = ViewBindings.findChildViewById(rootView, id);
      if (btMsg == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_phone;
      TextView btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      // ivHead is the only ImageView here. If the view with id iv_head is of another class, the
      // assignment's implicit cast throws ClassCastException rather than reaching the missing-id
      // message.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_addresss;
      TextView tvAddresss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresss == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvIMState;
      TextView tvIMState = ViewBindings.findChildViewById(rootView, id);
      if (tvIMState == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_manual_state;
      TextView tvManualState = ViewBindings.findChildViewById(rootView, id);
      if (tvManualState == null) {
        break missingId;
      }

      id = R.id.tv_msg_state;
      TextView tvMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new HolderWarningBinding((LinearLayout) rootView, btMsg, btOk, btPhone, ivHead,
          tvAddresss, tvForm, tvIMState, tvIndex, tvManualState, tvMsgState, tvName, tvTime,
          tvVoiceState);
    }
    // Example: if tv_manual_state is absent, the eight earlier lookups succeed and the break
    // leaves id at tv_manual_state's id. The four later views are never sought, and the message
    // ends with a name such as com.example.runfastpeisong:id/tv_manual_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
