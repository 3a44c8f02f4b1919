/*
 * Common base for the app's dialog fragments. onAttach keeps the host activity, which is used to
 * build the loading dialog. onCreateView runs initViews, initVariables and fetchData in order,
 * then returns the view field that initViews is expected to set. The class also has a lazily
 * created loading dialog that back cannot cancel.
 */
package com.evsatro.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evsatro.views.LoadingDialog;
import com.qpg.distributor.R;

public abstract class BaseDialogFragment extends DialogFragment {

    // initViews中赋值，作为onCreateView的返回
    protected View view;
    protected Activity mActivity;
    protected ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the context to be an Activity; any other Context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater, container, savedInstanceState);
        initVariables();
        fetchData();
        // Returns whatever initViews stored, since this class never sets view itself.
        return view;
    }

    /**
     * 初始化控件，给view赋值（可用getDialog().getWindow()）
     */
    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    /**
     * 显示加载动画框
     */
    protected void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载动画框
     */
    protected void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
