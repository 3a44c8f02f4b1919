/*
 * After a code is scanned, this screen shows the order passed in the "data" intent extra and lets
 * the courier either take it in (type 1 or 3) or confirm delivery to the customer (any other
 * type). The phone number can be typed, dictated by holding the voice button, or edited and saved
 * to the server for an order that already exists. Tags are picked in a dialog and kept in two
 * parallel lists, tags and tagIds; loadTags rebuilds tagIds from tags, and the network calls send
 * tagIds. initVariables and fetchData touch views bound in initView, so initView must run before
 * them.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.dialog.ChangeTagDialog;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.JsonParser;
import com.evsatro.views.TagView.TagContainerLayout;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Each server call shows a progress dialog, and both of its callbacks dismiss it. A null response
 * or a code other than 200 ends in a toast; on success the screen shows a toast and may post
 * EventBus refresh messages.
 */
public class ScanResultNoInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvMerchantName;
    private TextView tvSuquence;
    private EditText etShowTel;
    private ImageButton btnEditTel;
    private TextView tvSaveTel;
    private LinearLayout llTel;
    private TextView tvStatus;
    private LinearLayout llVoice;
    private TextView tvTime;
    private LinearLayout llTime;
    private LinearLayout llContent;
    private EditText etInputTel;
    private TextView tvVoiceOn;
    private TextView tvVoiceTip;
    private ImageView btnVoice;
    private Button button;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 引擎类型
    private String mEngineType = "cloud";
    private TagContainerLayout tagLayout;
    private ImageButton btnEditTag;
    /**
     * Set from the "code" intent extra and sent only by createOrder. It becomes null if the extra
     * is absent.
     */
    private String code = "";
    /**
     * The "data" object from the intent JSON, read by loadCheckedData, setOrderTel and both
     * changeTag methods; its "id" decides whether tag edits go to the server.
     */
    private JSONObject orderData;
    /**
     * 1 or 3 selects take-in mode, and every other value selects delivery mode; onClick and
     * loadCheckedData must stay in step on this test.
     */
    private int type = 0;
    /**
     * Filled only in delivery mode, so it stays "" for types 1 and 3 and is used only by
     * sendOrder.
     */
    private String order_id = "";
    /**
     * The current tag selection, replaced by parsing the order data or by findChangedTags. Call
     * loadTags after any change so tagIds and the view follow.
     */
    private List<Tag> tags = new ArrayList<>();
    /**
     * The tag ids derived from tags by loadTags, in the same order; these ids are what the server
     * receives.
     */
    private List<String> tagIds = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_scan_result_no_info);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvMerchantName = findViewById(R.id.tv_merchant_name);
        tvSuquence = findViewById(R.id.tv_suquence);
        etShowTel = findViewById(R.id.et_show_tel);
        btnEditTel = findViewById(R.id.btn_edit_tel);
        btnEditTel.setOnClickListener(this);
        tvSaveTel = findViewById(R.id.tv_save_tel);
        tvSaveTel.setOnClickListener(this);
        llTel = findViewById(R.id.ll_tel);
        tvStatus = findViewById(R.id.tv_status);
        llVoice = findViewById(R.id.ll_voice);
        tvTime = findViewById(R.id.tv_time);
        llTime = findViewById(R.id.ll_time);
        llContent = findViewById(R.id.ll_content);
        etInputTel = findViewById(R.id.et_input_tel);
        tvVoiceOn = findViewById(R.id.tv_voice_on);
        btnVoice = findViewById(R.id.btn_voice);
        tvVoiceTip = findViewById(R.id.tv_voice_tip);
        button = findViewById(R.id.button);
        button.setOnClickListener(this);
        tagLayout = findViewById(R.id.tag_layout);
        btnEditTag = findViewById(R.id.btn_edit_tag);
        btnEditTag.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Without the extra this is null, not the "" default.
        code = getIntent().getStringExtra("code");

        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        // 设置听写参数
        setParam();

        // Hold-to-talk: pressing starts dictation and releasing stops it. Returning true on
        // ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
        btnVoice.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // 开始听写
                    if (mIat.startListening(mRecognizerListener) != 0) {
                        CommonUtils.toast("听写失败");
                    }
                    vibrate();
                    btnVoice.setImageResource(R.drawable.voice_on);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Stopping only ends recording; the recognised text arrives later through
                    // mRecognizerListener.onResult.
                    mIat.stopListening();
                    btnVoice.setImageResource(R.drawable.voice_off);
                    tvVoiceOn.setVisibility(View.INVISIBLE);
                    return true;
                // Move and any other events are not consumed.
                default:
                    return false;
            }
        });
        // Asks for the microphone permission group; the outcome is not read here.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.MICROPHONE)
                .start();
    }


    @Override
    protected void fetchData() {
        loadCheckedData();
    }

    private void loadCheckedData() {
        JSONObject json = JSON.parseObject(getIntent().getStringExtra("data"));
        type = json.getIntValue("type");
        orderData = json.getJSONObject("data");
        tvMerchantName.setText(orderData.getString("merchant_name"));
        tvSuquence.setText(orderData.getString("suquence"));
        // With no phone on file, the free-text field and voice area are shown. Otherwise the
        // stored number is shown read-only with an edit button.
        if (TextUtils.isEmpty(orderData.getString("tel"))) {
            llTel.setVisibility(View.GONE);
            etInputTel.setVisibility(View.VISIBLE);
            llVoice.setVisibility(View.VISIBLE);
        } else {
            llTel.setVisibility(View.VISIBLE);
            etInputTel.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);

            etShowTel.setText(orderData.getString("tel"));
            // Locks the shown number and shows the edit button instead of save.
            changeEditTextState(false);
        }
        if (TextUtils.isEmpty(orderData.getString("update_time"))) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
            tvTime.setText(orderData.getString("update_time"));
        }

        // For example, type 3 shows the take-in labels and leaves order_id as "", while type 2
        // reads "id" into order_id.
        if (type == 1 || type == 3) {
            button.setText("立即收单");
            tvTitle.setText("校园配送收单");
        } else {
            button.setText("确认送达顾客");
            order_id = orderData.getString("id");
            tvTitle.setText("确认送达顾客");
        }
        // An empty or missing "tags" keeps the current list, which starts empty.
        if (!TextUtils.isEmpty(orderData.getString("tags"))) {
            tags = JSON.parseArray(orderData.getString("tags"), Tag.class);
        }
        // Needed even when no tags were parsed, so tagIds and the tag view match tags.
        loadTags();
    }

    private void loadTags() {
        // Clearing first lets this run again after every edit without duplicating ids. Example:
        // tags [A with id "5", B with id "9"] gives the labels [A, B] and tagIds ["5", "9"].
        tagIds.clear();
        List<String> tags_text = new ArrayList<>();
        for (Tag tag : tags) {
            tags_text.add(tag.getTag_name());
            tagIds.add(tag.getTag_id());
        }
        tagLayout.setTags(tags_text);
    }

    private void createOrder() {
        // The shown number wins over the typed one when both are non-empty; with both empty, "" is
        // sent. Example: typed "138", shown "" sends "138".
        String tel = "";
        if (!TextUtils.isEmpty(etInputTel.getText().toString())) {
            tel = etInputTel.getText().toString();
        }
        if (!TextUtils.isEmpty(etShowTel.getText().toString())) {
            tel = etShowTel.getText().toString();
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("code", code)
                .addParams("tel", tel)
                .addParams("tag_ids", Joiner.on(",").join(tagIds))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("收单成功");
                            // Other screens subscribed to this event reload their order lists
                            // before this screen closes.
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Picks the phone number by the same rule as createOrder, but identifies the order by order_id
     * instead of the scanned code.
     */
    private void sendOrder() {

        String tel = "";
        if (!TextUtils.isEmpty(etInputTel.getText().toString())) {
            tel = etInputTel.getText().toString();
        }
        if (!TextUtils.isEmpty(etShowTel.getText().toString())) {
            tel = etShowTel.getText().toString();
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.FINISH_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("tel", tel)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("送达成功");
                            // Posts two separate events on success, "insure" first and then the
                            // list refresh.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends whatever the shown field holds, including an empty string, for the order's "id".
     */
    private void setOrderTel() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.SET_CENTER_ORDER_TEL)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("order_id", orderData.getString("id"))
                .addParams("tel", etShowTel.getText().toString())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("修改成功");
                            // The field is locked again only on success; after a failure it stays
                            // editable, so the courier can retry.
                            changeEditTextState(false);
                        }
                    }
                });
    }


    /**
     * The dialog receives a copy of the current selection; putParcelableArrayList requires Tag to
     * be Parcelable.
     */
    private void changeTag() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectTags", new ArrayList<>(tags));

        ChangeTagDialog dialog = ChangeTagDialog.newInstance(bundle);
        // The callback receives the chosen tag ids, not Tag objects.
        dialog.setIChangeTag(tagIds1 -> {

            // 关联的有order_id，则直接调接口
            if (TextUtils.isEmpty(orderData.getString("id"))) {
                //未关联，仅操作APP轻定标签
                changeTagLocal(tagIds1);
            } else {
                changeTag(tagIds1);
            }
            // The dialog closes right away, before any server reply.
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "ChangeTagDialog");
    }

    // 调用接口给订单打标签
    private void changeTag(List<String> tagIds1) {
        // Local tags change only after the server accepts the request, so a failure leaves the
        // displayed tags as they were.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.CHANGE_TAG)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderData.getString("id"))
                .addParams("tag_ids", Joiner.on(",").join(tagIds1))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("修改成功");
                            // findChangedTags must run before loadTags, because loadTags reads the
                            // rebuilt tags list.
                            findChangedTags(tagIds1);
                            loadTags();
                            //刷新列表
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        }
                    }
                });
    }

    // 仅操作本地轻定标签
    private void changeTagLocal(List<String> tagIds1) {
        // Same local update as the server path but with no request, for orders without an "id".
        findChangedTags(tagIds1);
        loadTags();
    }

    // 根据id获取Tag
    private void findChangedTags(List<String> tagIds1) {
        // Rebuilds tags from the global tag catalogue, keeping catalogue order and dropping ids
        // the catalogue lacks. Example: catalogue [A "5", B "9", C "12"] with ids ["12", "5"]
        // gives [A, C].
        tags.clear();
        for (Tag tag : GlobalVariables.INSTANCE.getTags()) {
            if (tagIds1.contains(tag.getTag_id())) {
                tags.add(tag);
            }
        }
    }

    /**
     * true makes the shown number editable and shows the save button; false makes it read-only and
     * shows the edit button.
     */
    private void changeEditTextState(boolean state) {
        etShowTel.setEnabled(state);
        etShowTel.setFocusable(state);
        etShowTel.setFocusableInTouchMode(state);
        btnEditTel.setVisibility(state ? View.GONE : View.VISIBLE);
        tvSaveTel.setVisibility(state ? View.VISIBLE : View.GONE);
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback that recording has started.
        vibrator.vibrate(200);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save_tel:
                setOrderTel();
                break;
            case R.id.btn_edit_tag:
                changeTag();
                break;
            case R.id.button:
                // Take-in posts at once; delivery first asks for confirmation in a dialog.
                if (type == 1 || type == 3) {
                    createOrder();
                } else {
                    new AlertDialog.Builder(ScanResultNoInfoActivity.this)
                            .setMessage("确认送达的顾客？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                sendOrder();
                                dialog.dismiss();
                            }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
                }
                break;
            case R.id.btn_edit_tel:
                // The old number is cleared before editing, so until it is saved the shown field
                // is empty and createOrder or sendOrder would fall back to the typed field.
                etShowTel.setText("");
                changeEditTextState(true);
                etShowTel.requestFocus();
                // The soft keyboard is requested after focus, so it opens on the phone field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etShowTel, 0);
                break;
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = code -> {
        // A non-zero code reports that the recognizer failed to start, and that code is shown to
        // the user.
        if (code != 0) {
            CommonUtils.toast("初始化失败，错误码：" + code);
        }
    };


    /**
     * Callbacks from the recognizer drive the "listening" indicator and write recognised text into
     * the typed phone field.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            tvVoiceOn.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(SpeechError error) {
            // Any recognizer error hides the listening indicator as well as showing a toast.
            CommonUtils.toast(error.getPlainDescription(false));

            tvVoiceOn.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音尾端点，已经进入识别过程，不再接受语音输入
            tvVoiceOn.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each result replaces the field instead of appending, and isLast is not checked. The
            // character "转" becomes a comma, so "138转12" is written as "138,12".
            etInputTel.setText(results.getResultString().replace("转", ","));
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "plain");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");
        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // The recording path is built under the external storage root.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");

    }

    /**
     * Parses a result into text and stores it under the result's "sn" value. The map is a
     * LinkedHashMap, so a repeated sn replaces its earlier text but keeps its position.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
            // If the result is not valid JSON, sn stays null and the text is stored under a null
            // key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins the stored texts in insertion order.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

    }
}
