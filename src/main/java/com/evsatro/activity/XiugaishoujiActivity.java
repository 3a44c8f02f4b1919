/*
 * Lets a signed-in user replace the phone number on their account in three server steps: fetch an
 * image code, request an SMS code for the current number, then submit the new number. Each step is
 * routed through a main-looper Handler by message id, so the clicks and the delayed start in
 * onCreate only post messages, and handleMessage does the work. The image code's vid is shared
 * state: each fetch overwrites it, and both the SMS request and the update request send it along
 * with the typed image code. Most failed attempts fetch a fresh image code, and a successful
 * update ends with logout.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.evsatro.views.TimeView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 修改手机号
 */
public class XiugaishoujiActivity extends AppCompatActivity implements View.OnClickListener {
    private Button backButton;//顶部返回按钮
    private ImageView codeButton;//刷新验证码
    private EditText yanzhengEditText;//验证码
    private Button zhaohui;//修改手机号
    private EditText duanxin;//短信
    private EditText phonenuber;//原始手机号
    private EditText mima;//新手机号
    private EditText chongfumima;//第二次手机号
    private TimeView sendduanxin;//发送短信
    private String getcode;
    private String passWord, phoneNumber, jiaoYanMa, shortMessage;
    private String getCode = null;
    private Handler mHandler;
    private String vid = "";//图形验证码
    /**
     * Message ids dispatched by handleMessage; the literal 520 is also handled there and is posted
     * to restore the submit button.
     */
    private final int GET_JIAOYAN = 101, GET_MESSAGE = 102,GET_ZHUCHE = 104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugaishouji);
        init();
        // init must run before any message is handled, because every handler branch reads views
        // that init looks up.
        inithandler();
        // The first image code is requested one second after the screen is created, without any
        // click.
        mHandler.sendEmptyMessageDelayed(GET_JIAOYAN, 1000);
    }

    /**
     * 初始化控件
     */
    private void init() {
        backButton = (Button) findViewById(R.id.xiugaishouji_back);
        codeButton = (ImageView) findViewById(R.id.xiugaishouji_code);
        backButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        phonenuber = (EditText) findViewById(R.id.xiugaishouji_yuan);
        yanzhengEditText = (EditText) findViewById(R.id.xiugaishouji_jiaoyan);
        zhaohui = (Button) findViewById(R.id.xiugaishouji);
        zhaohui.setOnClickListener(this);
        duanxin = (EditText) findViewById(R.id.xiugaishouji_duanxin);
        mima = (EditText) findViewById(R.id.xiugaishouji_mima);
        chongfumima = (EditText) findViewById(R.id.xiugaishouji_chongfu);
        sendduanxin = (TimeView) findViewById(R.id.xiugaishouji_sendmessage);
        sendduanxin.setOnClickListener(this);
        // The current number is filled in from the global user and made non-editable by touch;
        // both the SMS request and the update request read it back from this field.
        phonenuber.setText(GlobalVariables.INSTANCE.getUser().getTel());
        phonenuber.setFocusableInTouchMode(false);
        findViewById(R.id.tvNotCode).setOnClickListener(this);
    }

    private void inithandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts
        // the message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case GET_JIAOYAN:
                        sendJiaoYanMa();
                        break;

                    case GET_MESSAGE:
                        sendShortMessage();
                        break;
                    case GET_ZHUCHE:
                        xiugaishoujiPwd();
                        break;
                    // Undoes the relabelled, unclickable state that the submit click sets, once a
                    // submit attempt has finished or been rejected.
                    case 520:
                        zhaohui.setText("修改手机号");
                        zhaohui.setClickable(true);
                        break;
                }
            }

            ;
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiugaishouji_back:
                finish();
                break;

            case R.id.xiugaishouji_code://刷新验证码

                mHandler.sendEmptyMessage(GET_JIAOYAN);
                break;

            case R.id.xiugaishouji_sendmessage://发送短信

                mHandler.sendEmptyMessage(GET_MESSAGE);
                break;

            case R.id.xiugaishouji://修改手机号
                // The button stays unclickable until a 520 message arrives, so a second submit
                // cannot be started while one is being validated or sent.
                zhaohui.setText("正在修改手机号...");
                zhaohui.setClickable(false);
                mHandler.sendEmptyMessage(GET_ZHUCHE);

                break;
            case R.id.tvNotCode:
                //原手机号不可用
                startActivity(new Intent(this, ChangePhoneNumberActivity.class));
                break;
        }
    }

    /**
     * 发送图形校验码
     */
    private void sendJiaoYanMa() {
        // The response's data.image holds the picture as base64 text, and data.vid identifies that
        // code for the later SMS and update requests.
        if (HttpGetUtils.isOpenNetwork(this)) {
            String mUrl = UrlConstants.BASE_URL + "/Api/Verify/getImageVerify";
            OkHttpUtils.get()
                    .url(mUrl)
                    .headers(CommonUtils.getHeader())
                    .tag(XiugaishoujiActivity.class)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            CommonUtils.toast("沒有获取数据，请重新获取！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                if (jsonObject_data != null) {

                                    String image = jsonObject_data.getString("image");
                                    if (!image.isEmpty()) {
                                        // 去掉 base64 数据前缀
                                        image = image.substring(22);
                                        getPic(image);//生成验证码图片
                                    }

                                    // Clearing vid first means that, if data has an image but no
                                    // vid key, getString throws and vid stays empty instead of
                                    // keeping the previous code's id.
                                    vid = "";
                                    vid = jsonObject_data.getString("vid");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            CommonUtils.toast("无网络连接，请连接网络后重试！");
        }
    }

    /**
     * 生成验证码图片
     */
    private void getPic(String data) {
        // Base64 text becomes bytes and then a Bitmap; decodeByteArray returns null for bytes it
        // cannot decode, which leaves the code view without an image.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        codeButton.setImageBitmap(bitmap);//显示验证码
    }

    /**
     * 发送短信
     */
    private void sendShortMessage() {
        if (HttpGetUtils.isOpenNetwork(this)) {
            String mUrl = UrlConstants.BASE_URL + "/Api/Verify/sendMessage";
            String tel = phonenuber.getText().toString().trim();
            String image_code = yanzhengEditText.getText().toString().trim();

            // The typed image code is checked before vid, so an empty field always produces this
            // toast, whatever vid holds.
            if (image_code.equals("")) {
                ToastUtils.INSTANCE.toast("请填写图形校验码！");
                return;
            }

            // While vid is empty, for example before the first image fetch has answered, no
            // request is sent and no message is shown.
            if (!vid.isEmpty()) {
                OkHttpUtils.post()
                        .url(mUrl)
                        .headers(CommonUtils.getHeader())
                        .tag(XiugaishoujiActivity.class)
                        .addParams("tel", tel)
                        .addParams("vid", vid)
                        .addParams("image_code", image_code)
                        .addParams("mess_type", "2")
                        .addParams("login_terminal", "1")
                        .addParams("length", "6")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    if (code == 200) {
                                        CommonUtils.toast("短信发送成功");
                                        // Only a server code of 200 calls daoJiShi on the send
                                        // view.
                                        sendduanxin.daoJiShi();

                                    } else {
                                        CommonUtils.toast(jsonObject.getString("message"));
                                        // Any other code shows the server's message and fetches a
                                        // new image code and vid, so the user has to type the new
                                        // code before retrying.
                                        sendJiaoYanMa();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    /**
     * 修改手机号
     */
    private void xiugaishoujiPwd() {
        if (HttpGetUtils.isOpenNetwork(this)) {
            String mUrl = UrlConstants.BASE_URL + "/Api/Auth/updateAccount";
            String image_code = yanzhengEditText.getText().toString().trim();
            String code = duanxin.getText().toString().trim();
            String new_tel = mima.getText().toString().trim();
            String varifypsw = chongfumima.getText().toString().trim();
            // Checks run in order: all four fields non-empty, the two new numbers equal, then
            // length 11. Each rejection posts 520 first so the submit button becomes usable again.
            if (image_code.equals("") || code.equals("") || new_tel.equals("") || varifypsw.equals("")) {
                mHandler.sendEmptyMessage(520);
                ToastUtils.INSTANCE.toast("请把信息填写完整");
                return;
            }
            // A mismatch also refreshes the image code, while the empty-field case above keeps the
            // current one.
            if (!new_tel.equals(varifypsw)) {
                mHandler.sendEmptyMessage(520);
                ToastUtils.INSTANCE.toast("两次手机号不匹配，请重新输入！");

                sendJiaoYanMa();
                return;
            }

            // The length is checked on the trimmed text: a matching 10-character entry passes the
            // first two checks and is rejected here with a new image code.
            if (new_tel.length() != 11) {
                mHandler.sendEmptyMessage(520);
                ToastUtils.INSTANCE.toast("手机号码长度需为11位！");
                sendJiaoYanMa();
                return;
            }


            // tel is sent untrimmed from the non-editable field, while new_tel, code and
            // image_code are the trimmed values checked above.
            OkHttpUtils.post()
                    .url(mUrl)
                    .headers(CommonUtils.getHeader())
                    .tag(XiugaishoujiActivity.class)
                    .addParams("tel", phonenuber.getText().toString())
                    .addParams("new_tel", new_tel)
                    .addParams("code", code)
                    .addParams("login_terminal", "1")
                    .addParams("vid", vid)
                    .addParams("image_code", image_code)
                    .addParams("login_lock", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed call shows a toast and restores the button but keeps the
                            // current image code.
                            mHandler.sendEmptyMessage(520);
                            CommonUtils.toast("修改手机号失败，请重试！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    mHandler.sendEmptyMessage(520);
                                    CommonUtils.toast("手机号码修改成功！");
                                    // After a successful change the user is logged out through
                                    // CommonUtils.logout.
                                    quitLogin();
                                } else {
                                    mHandler.sendEmptyMessage(520);
                                    CommonUtils.toast(jsonObject.getString("message"));
                                    sendJiaoYanMa();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            mHandler.sendEmptyMessage(520);
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    /**
     * 退出
     */
    private void quitLogin() {
        CommonUtils.logout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still running under this class's tag, so their callbacks do not act on
        // views of a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(XiugaishoujiActivity.class);
    }
}
