/*
 * Binds the Alipay setting screen, a LinearLayout root with two buttons, four text inputs, a QR
 * image, a type label and a nested head bar. The inflate methods produce the view tree from
 * R.layout.activity_alipay_setting and hand it to bind. bind looks up each ID in a fixed order and
 * wraps the hand view in a LayoutHeadBarBinding as soon as it is found. The first missing ID stops
 * the lookups with a NullPointerException that names it, so a returned binding has every field
 * filled.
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

public final class ActivityAlipaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMesCode;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding for the head bar found under the ID hand. Its views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayoutHeadBarBinding hand;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only place instances are made, and only after every view it passes has
   * been checked.
   */
  private ActivityAlipaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode, @NonNull Button btnSubmit, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etMesCode, @NonNull EditText etName,
      @NonNull LayoutHeadBarBinding hand, @NonNull ImageView ivQrcode, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etMesCode = etMesCode;
    this.etName = etName;
    this.hand = hand;
    this.ivQrcode = ivQrcode;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root then gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout params. The tree is attached by hand
    // afterwards, so bind always receives this layout's root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alipay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipaySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failed ID. If both et_code and
    // et_mes_code were absent, for example, only et_code is reported, because it is checked first.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mes_code;
      EditText etMesCode = ViewBindings.findChildViewById(rootView, id);
      if (etMesCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hand;
      View hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }
      // Wrapped immediately after the hand lookup and before iv_qrcode is searched. A problem
      // inside the nested bind therefore appears ahead of any later missing ID.
      LayoutHeadBarBinding binding_hand = LayoutHeadBarBinding.bind(hand);

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ActivityAlipaySettingBinding((LinearLayout) rootView, btnGetCode, btnSubmit,
          etAccount, etCode, etMesCode, etName, binding_hand, ivQrcode, tvType);
    }
    // Turns the ID left in id into its resource name, so the exception text names the layout entry
    // that the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
