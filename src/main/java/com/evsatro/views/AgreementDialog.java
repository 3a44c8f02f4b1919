/*
 * Shows a full-width consent dialog whose body text carries three tappable links, and forwards
 * each choice to an OnClick callback. initViews sizes the window, blocks the back key and finds
 * the views, then initView binds the buttons, and initVariables builds the linked text. Pressing
 * the negative button switches to a second state that hides the body and shows the disagree text,
 * where the negative button calls onDisagree and the positive button restores the first state. The
 * callback must be set with setOnClick before any tap, since every handler calls it without a
 * check.
 */
package com.evsatro.views;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * @Description: 用户协议对话框
 */
public class AgreementDialog extends BaseDialogFragment {

    /**
     * Read only by initView, so it must be set before the dialog's views are built for the updated
     * title to appear.
     */
    public boolean isUpdate = false;

    private TextView tvContent;
    private TextView tvNegative;
    private TextView tvPositive;
    private TextView tvDisagree;

    private OnClick onClick;

    /**
     * 获取实例
     */
    public static AgreementDialog newInstance(Bundle args) {
        AgreementDialog fragment = new AgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_agreement, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so the dialog can't be closed that way;
        // other keys return false and pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });

        tvContent = (TextView) view.findViewById(R.id.tv_content);

        tvDisagree = (TextView) view.findViewById(R.id.tv_disagree);

        tvNegative = (TextView) view.findViewById(R.id.tv_negative);

        initView();
    }

    /**
     * Puts the dialog in its first state and rebinds both buttons; it runs again from the second
     * state, which undoes the listeners and texts the negative click replaced.
     */
    private void initView() {
        // tvPositive is only assigned below, but this handler reads it only when tapped, after
        // initView has finished.
        tvNegative.setOnClickListener(view -> {
            tvContent.setVisibility(View.GONE);
            tvDisagree.setVisibility(View.VISIBLE);
            tvNegative.setText("退出应用");
            tvNegative.setOnClickListener(view1 -> {
                onClick.onDisagree();
            });
            // Returns to the first state: initView resets visibility, texts and both listeners,
            // and initVariables rebuilds the linked body text.
            tvPositive.setOnClickListener(view1 -> {
                initView();
                initVariables();
            });
            tvPositive.setText("去同意");
        });

        tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(view -> {
            onClick.onAgree();
        });

        if (isUpdate) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText("服务协议和隐私政策已更新");
        }

        tvContent.setVisibility(View.VISIBLE);
        tvDisagree.setVisibility(View.GONE);
        tvNegative.setText("不同意");
        tvPositive.setText("同意");
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {
        // The span offsets below are character positions in this literal, each span covering four
        // characters, so any change to the text must move them to match.
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款、包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读用户协议、隐私政策、免责协议了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // Each of the three spans draws in the link colour with no underline or shadow and calls a
        // different callback method.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClick.onClickUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan1, 112, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClick.onClickPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan2, 117, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClick.onClickDisclaimerAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(clickableSpan3, 122, 126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //使文本可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击文字背景颜色
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvContent.setText(spannableString);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onDisagree();

        void onAgree();

        void onClickUserAgreement();

        void onClickPrivacyPolicy();

        void onClickDisclaimerAgreement();
    }
}
