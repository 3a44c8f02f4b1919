/*
 * Binds the views of the activity_login layout into one object of final public fields, so callers
 * reach each view without doing their own lookups. Callers start at inflate, which inflates the
 * layout, optionally adds it to a parent and hands the root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up each required id in a fixed order. It then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. getRoot returns the RelativeLayout under which the views were found.
 */
package com.example.runfastpeisong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.runfastpeisong.R;
import com.evsatro.views.TimeView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * View Binding
 * 登录布局 activity_login 的视图绑定，根布局为 RelativeLayout。
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot. bind casts the view it
   * was given to RelativeLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TimeView bound to R.id.btn_get_message_register. Like each public field below, it is assigned
   * once in the constructor and cannot be null once bind returns, because bind checks every lookup
   * for null before constructing.
   */
  @NonNull
  public final TimeView btnGetMessageRegister;

  @NonNull
  public final TimeView btnGetMessageReset;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnReset;

  /**
   * CheckBox at R.id.cb_agreement. The binding holds only the reference and no copy of the checked
   * state, so that state must be read from this view.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * First of fifteen MaterialEditText fields, running through etVerifyCodeReset, each bound to its
   * own id in bind. The class stores references only, so any text or error state lives in the
   * views themselves.
   */
  @NonNull
  public final MaterialEditText etLoginName;

  @NonNull
  public final MaterialEditText etLoginNameReset;

  @NonNull
  public final MaterialEditText etMessageCodeRegister;

  @NonNull
  public final MaterialEditText etMessageCodeReset;

  @NonNull
  public final MaterialEditText etPwd;

  @NonNull
  public final MaterialEditText etPwdRegister;

  @NonNull
  public final MaterialEditText etPwdRegisterRepeat;

  @NonNull
  public final MaterialEditText etPwdReset;

  @NonNull
  public final MaterialEditText etPwdResetRepeat;

  @NonNull
  public final MaterialEditText etTel;

  @NonNull
  public final MaterialEditText etTelRegister;

  @NonNull
  public final MaterialEditText etTelReset;

  @NonNull
  public final MaterialEditText etVerifyCodeLogin;

  @NonNull
  public final MaterialEditText etVerifyCodeRegister;

  @NonNull
  public final MaterialEditText etVerifyCodeReset;

  /**
   * First of five ImageView fields, running through ivVerifyCodeReset. bind accepts any view at
   * these ids that is an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivAgreementLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVerifyCodeLogin;

  @NonNull
  public final ImageView ivVerifyCodeRegister;

  @NonNull
  public final ImageView ivVerifyCodeReset;

  /**
   * Declared as LinearLayoutCompat, unlike llAgreements and the other containers, which are plain
   * LinearLayout. The view at R.id.ll_agreement must therefore be a LinearLayoutCompat, or bind
   * fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayout llAgreements;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llResetPwd;

  @NonNull
  public final LinearLayout llVerifyCodeLogin;

  /**
   * Typed as plain View, so without a cast only View methods, such as changing visibility, are
   * available; any view type at R.id.register_line satisfies bind.
   */
  @NonNull
  public final View registerLine;

  /**
   * HorizontalScrollView at R.id.scroller_view. bind finds it by id like the others and records
   * nothing about which views it contains.
   */
  @NonNull
  public final HorizontalScrollView scrollerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBackLoginRegister;

  @NonNull
  public final TextView tvBackLoginReset;

  @NonNull
  public final TextView tvDisclaimerAgreement;

  @NonNull
  public final TextView tvFindLoginName;

  @NonNull
  public final TextView tvFindLoginNameReset;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Bound to R.id.tvReadAgreement, one of two ids, with tvSuReadAgreement, spelled in camelCase
   * rather than the snake_case used by the rest. The R.id constant must exist under exactly that
   * spelling.
   */
  @NonNull
  public final TextView tvReadAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSuReadAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so bind is the only way an instance is created, and bind calls it only after every
   * lookup has returned a non-null view. Parameters follow the field order and are stored without
   * further checks.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TimeView btnGetMessageRegister, @NonNull TimeView btnGetMessageReset,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull Button btnReset,
      @NonNull CheckBox cbAgreement, @NonNull MaterialEditText etLoginName,
      @NonNull MaterialEditText etLoginNameReset, @NonNull MaterialEditText etMessageCodeRegister,
      @NonNull MaterialEditText etMessageCodeReset, @NonNull MaterialEditText etPwd,
      @NonNull MaterialEditText etPwdRegister, @NonNull MaterialEditText etPwdRegisterRepeat,
      @NonNull MaterialEditText etPwdReset, @NonNull MaterialEditText etPwdResetRepeat,
      @NonNull MaterialEditText etTel, @NonNull MaterialEditText etTelRegister,
      @NonNull MaterialEditText etTelReset, @NonNull MaterialEditText etVerifyCodeLogin,
      @NonNull MaterialEditText etVerifyCodeRegister, @NonNull MaterialEditText etVerifyCodeReset,
      @NonNull ImageView ivAgreementLogo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVerifyCodeLogin, @NonNull ImageView ivVerifyCodeRegister,
      @NonNull ImageView ivVerifyCodeReset, @NonNull LinearLayoutCompat llAgreement,
      @NonNull LinearLayout llAgreements, @NonNull LinearLayout llAll, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llResetPwd,
      @NonNull LinearLayout llVerifyCodeLogin, @NonNull View registerLine,
      @NonNull HorizontalScrollView scrollerView, @NonNull TextView tvAgreement,
      @NonNull TextView tvBackLoginRegister, @NonNull TextView tvBackLoginReset,
      @NonNull TextView tvDisclaimerAgreement, @NonNull TextView tvFindLoginName,
      @NonNull TextView tvFindLoginNameReset, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvReadAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvSuReadAgreement,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnGetMessageRegister = btnGetMessageRegister;
    this.btnGetMessageReset = btnGetMessageReset;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnReset = btnReset;
    this.cbAgreement = cbAgreement;
    this.etLoginName = etLoginName;
    this.etLoginNameReset = etLoginNameReset;
    this.etMessageCodeRegister = etMessageCodeRegister;
    this.etMessageCodeReset = etMessageCodeReset;
    this.etPwd = etPwd;
    this.etPwdRegister = etPwdRegister;
    this.etPwdRegisterRepeat = etPwdRegisterRepeat;
    this.etPwdReset = etPwdReset;
    this.etPwdResetRepeat = etPwdResetRepeat;
    this.etTel = etTel;
    this.etTelRegister = etTelRegister;
    this.etTelReset = etTelReset;
    this.etVerifyCodeLogin = etVerifyCodeLogin;
    this.etVerifyCodeRegister = etVerifyCodeRegister;
    this.etVerifyCodeReset = etVerifyCodeReset;
    this.ivAgreementLogo = ivAgreementLogo;
    this.ivLogo = ivLogo;
    this.ivVerifyCodeLogin = ivVerifyCodeLogin;
    this.ivVerifyCodeRegister = ivVerifyCodeRegister;
    this.ivVerifyCodeReset = ivVerifyCodeReset;
    this.llAgreement = llAgreement;
    this.llAgreements = llAgreements;
    this.llAll = llAll;
    this.llLogin = llLogin;
    this.llRegister = llRegister;
    this.llResetPwd = llResetPwd;
    this.llVerifyCodeLogin = llVerifyCodeLogin;
    this.registerLine = registerLine;
    this.scrollerView = scrollerView;
    this.tvAgreement = tvAgreement;
    this.tvBackLoginRegister = tvBackLoginRegister;
    this.tvBackLoginReset = tvBackLoginReset;
    this.tvDisclaimerAgreement = tvDisclaimerAgreement;
    this.tvFindLoginName = tvFindLoginName;
    this.tvFindLoginNameReset = tvFindLoginNameReset;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReadAgreement = tvReadAgreement;
    this.tvRegister = tvRegister;
    this.tvSuReadAgreement = tvSuReadAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflater has no container from
    // which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root from it, but
    // attach is false. Attaching happens below instead, so the view handed to bind is the layout
    // root and not the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException here, since
    // addView is called on parent. With false, the caller must add the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException. rootView must be a
   * RelativeLayout, as the final cast requires. The view found at each id must match its
   * variable's type, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // In this labeled block, each lookup sets id before searching, so a break leaves id holding
    // the id that failed and jumps past the return to the error path. That path is skipped only
    // when control reaches the return after every lookup has succeeded.
    missingId: {
      // Lookups run in field order, and the first one that comes back null decides the message.
      // For example, if both btn_login and tv_user_agreement are absent, the break at btn_login
      // fires and only btn_login is reported, since no later lookup runs.
      id = R.id.btn_get_message_register;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result type is inferred from the variable, so a view of another type at this id throws
      // ClassCastException on this assignment instead of taking the break.
      TimeView btnGetMessageRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessageRegister == null) {
        break missingId;
      }

      id = R.id.btn_get_message_reset;
      TimeView btnGetMessageReset = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMessageReset == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      MaterialEditText etLoginName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_name_reset;
      MaterialEditText etLoginNameReset = ViewBindings.findChildViewById(rootView, id);
      if (etLoginNameReset == null) {
        break missingId;
      }

      id = R.id.et_message_code_register;
      MaterialEditText etMessageCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_message_code_reset;
      MaterialEditText etMessageCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCodeReset == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      MaterialEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_register;
      MaterialEditText etPwdRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRegister == null) {
        break missingId;
      }

      id = R.id.et_pwd_register_repeat;
      MaterialEditText etPwdRegisterRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdRegisterRepeat == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset;
      MaterialEditText etPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (etPwdReset == null) {
        break missingId;
      }

      id = R.id.et_pwd_reset_repeat;
      MaterialEditText etPwdResetRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPwdResetRepeat == null) {
        break missingId;
      }

      id = R.id.et_tel;
      MaterialEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.et_tel_register;
      MaterialEditText etTelRegister = ViewBindings.findChildViewById(rootView, id);
      if (etTelRegister == null) {
        break missingId;
      }

      id = R.id.et_tel_reset;
      MaterialEditText etTelReset = ViewBindings.findChildViewById(rootView, id);
      if (etTelReset == null) {
        break missingId;
      }

      id = R.id.et_verify_code_login;
      MaterialEditText etVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.et_verify_code_register;
      MaterialEditText etVerifyCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeRegister == null) {
        break missingId;
      }

      id = R.id.et_verify_code_reset;
      MaterialEditText etVerifyCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeReset == null) {
        break missingId;
      }

      id = R.id.iv_agreement_logo;
      ImageView ivAgreementLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_login;
      ImageView ivVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_register;
      ImageView ivVerifyCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeRegister == null) {
        break missingId;
      }

      id = R.id.iv_verify_code_reset;
      ImageView ivVerifyCodeReset = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCodeReset == null) {
        break missingId;
      }

      // The one LinearLayoutCompat lookup. The variable's type must match the field's declared
      // type, or the constructor call at the end would not compile.
      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_reset_pwd;
      LinearLayout llResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (llResetPwd == null) {
        break missingId;
      }

      id = R.id.ll_verify_code_login;
      LinearLayout llVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCodeLogin == null) {
        break missingId;
      }

      // Assigning to View accepts any view type, so this lookup can fail only through absence, not
      // through type.
      id = R.id.register_line;
      View registerLine = ViewBindings.findChildViewById(rootView, id);
      if (registerLine == null) {
        break missingId;
      }

      id = R.id.scroller_view;
      HorizontalScrollView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_back_login_register;
      TextView tvBackLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_back_login_reset;
      TextView tvBackLoginReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLoginReset == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_agreement;
      TextView tvDisclaimerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_find_login_name;
      TextView tvFindLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLoginName == null) {
        break missingId;
      }

      id = R.id.tv_find_login_name_reset;
      TextView tvFindLoginNameReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLoginNameReset == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Uses the camelCase constant R.id.tvReadAgreement, not a snake_case form. Renaming the id
      // in the layout changes which constant this line needs.
      id = R.id.tvReadAgreement;
      TextView tvReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSuReadAgreement;
      TextView tvSuReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvSuReadAgreement == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, control reaches the return, and the value left in id goes
      // unused.
      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to RelativeLayout happens here,
      // after all lookups, so a root of another type that holds every id still fails, with
      // ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnGetMessageRegister,
          btnGetMessageReset, btnLogin, btnRegister, btnReset, cbAgreement, etLoginName,
          etLoginNameReset, etMessageCodeRegister, etMessageCodeReset, etPwd, etPwdRegister,
          etPwdRegisterRepeat, etPwdReset, etPwdResetRepeat, etTel, etTelRegister, etTelReset,
          etVerifyCodeLogin, etVerifyCodeRegister, etVerifyCodeReset, ivAgreementLogo, ivLogo,
          ivVerifyCodeLogin, ivVerifyCodeRegister, ivVerifyCodeReset, llAgreement, llAgreements,
          llAll, llLogin, llRegister, llResetPwd, llVerifyCodeLogin, registerLine, scrollerView,
          tvAgreement, tvBackLoginRegister, tvBackLoginReset, tvDisclaimerAgreement,
          tvFindLoginName, tvFindLoginNameReset, tvForgetPwd, tvPrivacyPolicy, tvReadAgreement,
          tvRegister, tvSuReadAgreement, tvUserAgreement);
    }
    // Turns the failing id into its resource name, in the package:type/entry form that
    // Resources.getResourceName produces, so the message names the view instead of giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException carrying that name. A caller that
    // catches it learns only the first id missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
