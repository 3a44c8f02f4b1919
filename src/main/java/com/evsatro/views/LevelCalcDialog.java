/*
 * Dialog that lists pricing rules from up to two Serializable arguments, merchantCalcDesc and
 * runCalcDesc, by adding TextViews to llContent in code. initVariables reads the arguments and
 * fetchData builds the rows, so fetchData needs initViews (for llContent) and initVariables to
 * have run first. Each section present gets a 16sp bold heading, then for each CalcDetail a bold
 * name, a plain description and an empty spacer row. A null argument skips its section.
 */
package com.evsatro.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.model.CalcDetail;
import com.evsatro.model.MerchantCalcDesc;
import com.evsatro.model.RunCalcDesc;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * Description:订单计价弹窗
 */

public class LevelCalcDialog extends BaseDialogFragment {


    private MerchantCalcDesc merchantCalcDesc;
    private RunCalcDesc runCalcDesc;
    private LinearLayout llContent;
    private Button btnCancel;

    /**
     * The Bundle is read under the keys "merchantCalcDesc" and "runCalcDesc"; either may be
     * absent.
     */
    public static LevelCalcDialog newsInstance(Bundle bundle) {
        LevelCalcDialog fragment = new LevelCalcDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_level_calc, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // 15dp of side padding on a MATCH_PARENT window leaves a margin at both edges, and
        // WRAP_CONTENT height lets the dialog grow with the rows added in fetchData.
        window.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        llContent = (LinearLayout) view.findViewById(R.id.ll_content);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // Cancel only dismisses; nothing is reported back.
        btnCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void initVariables() {
        merchantCalcDesc = (MerchantCalcDesc) getArguments().getSerializable("merchantCalcDesc");
        runCalcDesc = (RunCalcDesc) getArguments().getSerializable("runCalcDesc");
    }

    @Override
    protected void fetchData() {


        // Example: a merchant description with two details adds 1 heading + 2 × 3 rows = 7 views.
        if (merchantCalcDesc != null) {
            TextView tvCalcTitle = new TextView(mActivity);
            tvCalcTitle.setText("商户发单计价");
            tvCalcTitle.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvCalcTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvCalcTitle.setTextSize(16);
            llContent.addView(tvCalcTitle);

            for (CalcDetail calcDetail : merchantCalcDesc.getCalc_detail()) {
                TextView tvName = new TextView(mActivity);
                tvName.setText(calcDetail.getCalc_name());
                tvName.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
                tvName.setTextSize(14);
                llContent.addView(tvName);

                TextView tvItem = new TextView(mActivity);
                tvItem.setText(calcDetail.getCalc_desc());
                tvItem.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tvItem.setTypeface(Typeface.DEFAULT);
                tvItem.setTextSize(14);
                llContent.addView(tvItem);

                // An empty TextView still takes one line of height at its text size, giving a
                // blank gap between entries.
                TextView gap = new TextView(mActivity);
                gap.setTextSize(14);
                llContent.addView(gap);

            }
        }

        // This spacer is added even when neither section is present.
        TextView gap = new TextView(mActivity);
        gap.setTextSize(14);
        llContent.addView(gap);

        if (runCalcDesc != null) {
            TextView tvCalcTitle = new TextView(mActivity);
            tvCalcTitle.setText("跑腿发单计价");
            tvCalcTitle.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvCalcTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvCalcTitle.setTextSize(16);
            llContent.addView(tvCalcTitle);

            // Same three-row pattern as the merchant section, with a different heading.
            for (CalcDetail calcDetail1 : runCalcDesc.getCalc_detail()) {
                TextView tvName1 = new TextView(mActivity);
                tvName1.setText(calcDetail1.getCalc_name());
                tvName1.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tvName1.setTypeface(Typeface.DEFAULT_BOLD);
                tvName1.setTextSize(14);
                llContent.addView(tvName1);

                TextView tvItem1 = new TextView(mActivity);
                tvItem1.setText(calcDetail1.getCalc_desc());
                tvItem1.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                tvItem1.setTypeface(Typeface.DEFAULT);
                tvItem1.setTextSize(14);
                llContent.addView(tvItem1);

                TextView gap1 = new TextView(mActivity);
                gap1.setTextSize(14);
                llContent.addView(gap1);
            }
        }


    }
}
