/*
 * Dialog that shows a title and content taken from the "title" and "content" arguments.
 * initVariables hides tvTitle when the title is null or empty, and fetchData then uses that
 * visibility to decide whether to set the title, so initViews, initVariables and fetchData must
 * run in that order.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.qpg.distributor.R;

/**
 * Description: 自定义样式消息弹窗
 */

public class MessageDialog extends BaseDialogFragment {

    private String title = "";
    private String content = "";
    private TextView tvTitle;
    private TextView tvContent;

    public static MessageDialog newInstance(Bundle bundle) {
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_message, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    @Override
    protected void initVariables() {
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fetchData() {
        if (tvTitle.getVisibility() == View.VISIBLE) {
            tvTitle.setText(title);
        }
        // Content is set whether or not the title is shown.
        tvContent.setText(content);
    }
}
