/*
 * Common base for the app's page fragments. It keeps the same setup order as the other bases and
 * adds view reuse and visibility tracking. onCreateView builds the view through initViews,
 * initVariables and fetchData only the first time, then hands the stored view back. Lifecycle and
 * visibility hooks are forwarded to a FragmentUserVisibleController, which reports changes through
 * onVisibleToUserChanged; that method is empty here for subclasses to override. The class also has
 * the loading dialog and the doHttp helper with its flag-keyed onHttpRequest callback.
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
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.HttpMethod;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LoadingDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment implements FragmentUserVisibleController.UserVisibleCallback {

    // initViews中赋值，作为onCreateView的返回
    protected View view;
    protected Activity mActivity;
    protected ProgressDialog loadingDialog;

    /**
     * Built with this fragment as both the fragment to inspect and the callback. The controller
     * reads this fragment's hint and resumed state and calls back into the overrides below.
     */
    private final FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this, this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 页面（ViewPager等）重建视图时交回已建好的view，initViews每个Fragment只调用一次
        if (view != null) {
            // A view can have only one parent, so the old parent releases it before it is returned
            // for reuse.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            // Returning early also skips initVariables and fetchData, so a rebuilt view shows its
            // earlier data without a new request.
            return view;
        }
        initViews(inflater, container, savedInstanceState);
        initVariables();
        fetchData();
        return view;
    }

    /**
     * 初始化控件，给view赋值
     */
    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    //region 判断Fragment是不是对用户可见，可见性变化时回调此方法
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Routes show and hide through setUserVisibleHint, so hidden fragments get the same
        // visibility callbacks as hint changes.
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller reports visible here only when the hint is true, and it marks the call as
        // coming from resume.
        userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The super call sets the hint first. The controller may then reset it to false through
        // callSuperSetUserVisibleHint when the parent is not visible.
        userVisibleController.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Calls Fragment's own setUserVisibleHint, skipping the override above, so the controller
        // can change the hint without re-entering itself.
        super.setUserVisibleHint(isVisibleToUser);
    }
    //endregion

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
    public void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * http请求返回
     *
     * @param flag 请求标记
     * @param res  返回内容，失败时为null
     */
    protected void onHttpRequest(int flag, JSONObject res) {
    }

    /**
     * http请求
     *
     * @param flag   标记当前http请求的标签
     * @param method 请求方式
     * @param url    请求网址
     * @param params 请求参数
     * @param tag    http请求标签
     */
    protected void doHttp(int flag, HttpMethod method, String url, Map<String, String> params, Class<?> tag) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures and bodies that are not JSON both reach onHttpRequest as null.
                onHttpRequest(flag, null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    onHttpRequest(flag, JSON.parseObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpRequest(flag, null);
                }
            }
        };
        if (method == HttpMethod.GET) {
            OkHttpUtils.get().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(callback);
        } else if (method == HttpMethod.POST) {
            // Methods other than GET and POST send nothing and never call back.
            OkHttpUtils.post().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(callback);
        }
    }
}
