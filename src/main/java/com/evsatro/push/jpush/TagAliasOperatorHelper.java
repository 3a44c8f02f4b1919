/*
 * Sends JPush alias and tag requests and turns their asynchronous alias results into EventBus
 * events. handleAction stores each request under its sequence number, then calls JPushInterface.
 * When MyJPushMessageReceiver forwards a result, onAliasOperatorResult looks up and drops the
 * stored request by that sequence and posts an event for get and set actions. Each pending request
 * needs its own sequence, since reusing one overwrites the earlier entry.
 */
package com.evsatro.push.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evsatro.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名、标签操作
 */
public class TagAliasOperatorHelper {
    /**
     * Action codes read by both handleAction and onAliasOperatorResult: set, delete and get apply
     * to aliases, clean to tags.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();
    // sequence -> 等待结果的操作
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Stored before the SDK call so the result, matched by sequence, can find its request.
        actionCache.put(sequence, tagAliasBean);
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
            }
        } else if (tagAliasBean.action == ACTION_CLEAN) {
            JPushInterface.cleanTags(context, sequence);
        }
    }

    /**
     * 别名操作的结果（MyJPushMessageReceiver 转来）：查询别名得出推送连接状态，设置别名即重连完成
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasBean bean = actionCache.get(jPushMessage.getSequence());
        // Removed at once so each sequence is handled one time; a repeated or unknown result finds
        // nothing and is ignored.
        actionCache.remove(jPushMessage.getSequence());
        if (bean == null) return;
        // JPush reports success as error code 0; the code is also passed on as text.
        boolean success = jPushMessage.getErrorCode() == 0;
        String errorCode = String.valueOf(jPushMessage.getErrorCode());
        if (bean.action == ACTION_GET) {
            // Push counts as connected only when the query succeeded and returned a non-empty
            // alias, so code 0 with an empty alias posts false.
            EventBus.getDefault().post(new MessageEvent("setPushState", success && !TextUtils.isEmpty(jPushMessage.getAlias()), errorCode));
        } else if (bean.action == ACTION_SET) {
            // Delete results post no event.
            EventBus.getDefault().post(new MessageEvent("reconnectComplete", success, errorCode));
        }
    }

    /**
     * Request description: action code, the alias used by set, and whether it targets aliases or
     * tags.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
