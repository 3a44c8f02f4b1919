/*
 * Binds a user id to several push channels and removes that binding again. initPush registers the
 * JPush token first, and JPush tags are cleared only once the token callback arrives; when the oem
 * string resource is "0" it also starts MiPush and GeTui. setTopic and unsetTopics send one uid to
 * the JPush alias and, under the same oem check, to the MiPush user account and the GeTui alias.
 * Every JPush tag or alias change goes through the shared TagAliasOperatorHelper singleton, using
 * the application instance as context.
 */
package com.evsatro.push;

import android.app.Activity;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.igexin.sdk.PushManager;
import com.evsatro.application.RunFastApplication;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Objects;

/**
 * Being an enum with one constant, this class has exactly one process-wide instance.
 */
public enum PushUtils {
    INSTANCE;

    /**
     * The activity is used only inside the registration callback, so the permission request and
     * tag clearing run when JPush answers, not in call order.
     */
    public void initPush(Context context, Activity activity) {
        JPushInterface.setDebugMode(true);
        // These settings are applied before registerToken is called below.
        JCollectionAuth.enableAutoWakeup(context, false);
        JCollectionAuth.setAuth(context, true);

        //向极光注册，用于离线推送
        JPushUPSManager.registerToken(context, context.getString(R.string.JPUSH_APPKEY), null, "", new UPSRegisterCallBack() {
            @Override
            public void onResult(TokenResult result) {
                // The result is logged but never checked, so the steps below also run when
                // registration fails.
                AliLogSaveUtil.saveLog("JPush registerToken callback:" + result);
                JPushInterface.setSmartPushEnable(context, false);
                JPushInterface.requestPermission(activity);

                //清除所有用户标签
                JPushCleanTag();

            }
        });

        // Only an oem value of exactly "0" adds MiPush and GeTui; setTopic and unsetTopics repeat
        // this check so the same channels are bound and unbound.
        if (context.getString(R.string.oem).equals("0")) {
            //MiPush
            MiPushClient.registerPush(context, "MIPUSH_APP_ID", "MIPUSH_APP_KEY");
            //GeTui
            PushManager.getInstance().initialize(context);
        }
    }

    public void setTopic(Context context, String uid) {
        // Rejects null, the empty string and the literal text "null". Objects.equals is null-safe
        // and uid == null is tested before uid.equals, so a null uid returns without throwing.
        if (Objects.equals(uid, "null") || uid == null || uid.equals("")) {
            return;
        }
        CommonUtils.tag("PushUtils", "setTopic " + uid);
        //极光推送
        JPushSetAlias(uid);
        if (context.getString(R.string.oem).equals("0")) {
            miPushSetUserAccount(context, uid);
            //个推
            getuiSetAlias(context, uid);
        }
    }


    /**
     * Unlike setTopic, this method does not check the uid. The JPush alias is always deleted, and
     * MiPush and GeTui receive the uid exactly as given, even if it is null or empty.
     */
    public void unsetTopics(Context context, String uid) {
        CommonUtils.tag("PushUtils", "unsetTopics " + uid);
        //极光推送
        JPushDeleteAlias();
        if (context.getString(R.string.oem).equals("0")) {
            miPushUnSetUserAccount(context, uid);
            //个推
            getuiUnBindAlias(context, uid);
        }
    }

    public void JPushCleanTag() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 4;//清空操作
        tagAliasBean.isAliasAction = false;
        // Tag clearing uses sequence 101, and both alias operations below use 100.
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 101, tagAliasBean);
    }


    public void JPushSetAlias(String uid) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;//设置别名操作
        tagAliasBean.alias = uid;
        tagAliasBean.isAliasAction = true;
        // It takes the application instance rather than a caller's Context, so no Context argument
        // is needed.
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    public void JPushDeleteAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;//删除别名操作
        tagAliasBean.isAliasAction = true;
        // Only the action and the alias flag are set here; no alias value is sent with the delete.
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    public void aliPushAddAlias(String alias) {
        // The result arrives asynchronously through CommonCallback. Both outcomes are only logged
        // via CommonUtils.tag and AliLogSaveUtil, so the caller receives no success signal.
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                CommonUtils.tag("Aliyun addAlias success\t" + s);
                AliLogSaveUtil.saveLog("AliPush  addAlias success\t" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                CommonUtils.tag("Aliyun addAlias failed\t" + s + "\t" + s1);
                AliLogSaveUtil.saveLog("AliPush  addAlias failed\t" + s + "\t" + s1);
            }
        });
    }

    public void aliPushRemoveAlias() {
        // A null alias is passed here rather than a specific one, and the outcome is only logged,
        // as in aliPushAddAlias.
        PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                CommonUtils.tag("Aliyun removeAlias success\t" + s);
                AliLogSaveUtil.saveLog("AliPush  removeAlias success\t" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                CommonUtils.tag("Aliyun removeAlias failed\t" + s + "\t" + s1);
                AliLogSaveUtil.saveLog("AliPush  removeAlias failed\t" + s + "\t" + s1);
            }
        });
    }

    //MiPush
    public void miPushSetUserAccount(Context context, String uid) {
        // A null third argument is passed, so no result is reported back here.
        MiPushClient.setUserAccount(context, uid, null);
    }

    public void miPushUnSetUserAccount(Context context, String uid) {
        MiPushClient.unsetUserAccount(context, uid, null);
    }

    //GeTui
    public void getuiSetAlias(Context context, String uid) {
        // Binds the same uid that JPush uses as its alias, so all channels share one identifier.
        PushManager.getInstance().bindAlias(context, uid);
    }

    public void getuiUnBindAlias(Context context, String uid) {
        PushManager.getInstance().unBindAlias(context, uid, true);
    }


}
