/*
 * Lets a courier enter an order on behalf of a merchant that belongs to one of the courier's
 * teams. fetchData loads the courier's teams into three static collections. A tap on the merchant
 * field then leads to a team choice (a popup only when there is more than one team) and on to a
 * merchant popup; the picked name reaches the live screen through the static setPeisongyuan and
 * the static instance reference. The fee comes either from the calc request or from the fee popup,
 * and photos arrive as EventBus events after upload. createOrder posts everything once a merchant,
 * a phone number and an address are set. Which input rows are visible is read from
 * SharedPreferences, and applySetting re-reads it when the settings screen returns.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Calc;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.TuanduiMerchant;
import com.evsatro.model.Tuanduidata;
import com.evsatro.pic.ChoosePic;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyPopWindow;
import com.example.runfastpeisong.databinding.ActivitySelfEntryBinding;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 自主录单：配送员为所属团队的商户录入订单
 */
public class SelfEntryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are static so that setPeisongyuan can read them without an instance; all three are
     * refilled together on each successful fetch. Team names are keys here, so two teams with the
     * same name share one map entry while the list still holds both names.
     */
    public static ArrayList<String> peisongtuanList = new ArrayList<>();        // 团队名称
    public static HashMap<String, String> peisongTuanMap = new HashMap<>();     // 团队名称 -> 团队id
    public static HashMap<String, Tuanduidata> tuanduiMap = new HashMap<>();    // 团队id -> 团队及其商户
    /**
     * Set in initView and cleared in onDestroy. setPeisongyuan acts only through this reference
     * and does nothing while it is null.
     */
    private static SelfEntryActivity instance;

    /**
     * Request code for the settings screen; onActivityResult matches it to re-apply the visible
     * rows.
     */
    private static final int PEI_ZHI = 1002;    // 录单设置

    private ActivitySelfEntryBinding binding;
    private SharedPreferences mSharedPreferences;
    private ChoosePic mChoosePic;
    /**
     * Rebuilt on every showMerchants call; if two merchants share a name, the id seen last wins.
     */
    private final HashMap<String, String> merchantMap = new HashMap<>();   // 商户名称 -> 商户id
    /**
     * Holds the s1 strings of upload events in arrival order. createOrder sends them comma-joined,
     * so two entries "a" and "b" become "a,b".
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Both ids stay empty until a team or merchant is picked. createOrder refuses an empty
     * merchantId but sends teamId as it is.
     */
    private String teamId = "";
    private String merchantId = "";
    private String sex = "1";           // 1：男，2：女
    private String payStatus = "1";     // 1：已支付，0：货到付款
    /**
     * Empty until calc returns a fee or the fee popup closes; sent to the server exactly as
     * stored.
     */
    private String payFee = "";

    @Override
    protected void initView() {
        binding = ActivitySelfEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // Registration is needed for setBitmap to receive upload events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        binding.mainTextView.setText("自主录单");
        binding.mainBackButton.setOnClickListener(this);
        binding.mainQianButton.setOnClickListener(this);
        binding.userZhiding.setOnClickListener(this);
        binding.userPeisongfei.setOnClickListener(this);
        binding.userJijia.setOnClickListener(this);
        binding.userRule.setOnClickListener(this);
        binding.userBoy.setOnClickListener(this);
        binding.userGirl.setOnClickListener(this);
        binding.userYijing.setOnClickListener(this);
        binding.userHuodao.setOnClickListener(this);
        binding.userTianjia.setOnClickListener(this);
        binding.userButton.setOnClickListener(this);
        // Pull-to-refresh reloads the team data through fetchData.
        binding.userSwipe.setOnRefreshListener(this::fetchData);
    }

    @Override
    protected void initVariables() {
        // This uses binding, so initView must already have run. selectSex and selectPay make the
        // check boxes match the default field values.
        mSharedPreferences = getSharedPreferences("runfastpeisong", MODE_PRIVATE);
        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "order", 1);
        selectSex(sex);
        selectPay(payStatus);
        applySetting();
    }

    @Override
    protected void fetchData() {
        // The refresh indicator is stopped on every outcome. On failure the previously loaded
        // static team data stays in place.
        OkHttpUtils.get()
                .url(UrlConstants.GET_COURIER_RELATE_TEAMS)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.userSwipe.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        binding.userSwipe.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // The collections are cleared only after a 200 reply, so a failed refresh
                        // keeps the old teams usable.
                        peisongtuanList.clear();
                        peisongTuanMap.clear();
                        tuanduiMap.clear();
                        JSONArray data = response.getJSONArray("data");
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject team = data.getJSONObject(i);
                            // Each team's "info" object supplies the name and id for the lookup
                            // maps. The whole team object, merchants included, is converted to
                            // Tuanduidata and stored under its id.
                            JSONObject info = team.getJSONObject("info");
                            peisongtuanList.add(info.getString("team_name"));
                            peisongTuanMap.put(info.getString("team_name"), info.getString("team_id"));
                            tuanduiMap.put(info.getString("team_id"), team.toJavaObject(Tuanduidata.class));
                        }
                    }
                });
    }

    /**
     * 按录单设置显示输入项
     */
    private void applySetting() {
        // Each row is shown only when its label appears in the stored string. The default user
        // string lacks the gender label, so the gender row stays hidden until settings add it. The
        // default order string is empty, which hides all five order rows. The photo row shows
        // unless "tianjia" is stored as false. For example, an order string holding only the
        // content and note labels shows just those two order rows.
        String userString = mSharedPreferences.getString("userstring", "客户姓名:@客户电话:@客户地址:@客户坐标:");
        String orderString = mSharedPreferences.getString("orderstring", "");
        binding.userUsernamelinear.setVisibility(userString.contains("客户姓名:") ? View.VISIBLE : View.GONE);
        binding.userUsersexlinear.setVisibility(userString.contains("客户性别:") ? View.VISIBLE : View.GONE);
        binding.userOrdercontentlinear.setVisibility(orderString.contains("订单内容:") ? View.VISIBLE : View.GONE);
        binding.userOrderdanhaolinear.setVisibility(orderString.contains("订单单号:") ? View.VISIBLE : View.GONE);
        binding.userOrderlaiyuanlinear.setVisibility(orderString.contains("订单来源:") ? View.VISIBLE : View.GONE);
        binding.userOrderbeizhulinear.setVisibility(orderString.contains("订单备注:") ? View.VISIBLE : View.GONE);
        binding.userOrdermarkerlinear.setVisibility(orderString.contains("订单标识:") ? View.VISIBLE : View.GONE);
        binding.userOrdertupianlinear.setVisibility(mSharedPreferences.getBoolean("tianjia", true) ? View.VISIBLE : View.GONE);
    }

    private void selectSex(String sex) {
        this.sex = sex;
        // Both boxes are set explicitly so that only one stays checked; any value other than "1"
        // or "2" unchecks both.
        binding.userBoy.setChecked(sex.equals("1"));
        binding.userGirl.setChecked(sex.equals("2"));
    }

    private void selectPay(String payStatus) {
        this.payStatus = payStatus;
        binding.userYijing.setChecked(payStatus.equals("1"));
        binding.userHuodao.setChecked(payStatus.equals("0"));
    }

    private void setPayFee(String payFee) {
        this.payFee = payFee;
        binding.userPeisongfei.setText(payFee);
    }

    /**
     * 选择团队（多个团队时）后选择商户
     */
    private void chooseMerchant(View v) {
        // With several teams the user first picks a team in a popup. With exactly one, that team
        // is taken without asking. With none loaded, before a fetch succeeds or after it fails,
        // the tap does nothing.
        if (peisongtuanList.size() > 1) {
            new MyPopWindow(this, peisongtuanList, false, true).showPopWindow(v);
        } else if (peisongtuanList.size() == 1) {
            teamId = peisongTuanMap.get(peisongtuanList.get(0));
            showMerchants();
        }
    }

    private void showMerchants() {
        merchantMap.clear();
        ArrayList<String> names = new ArrayList<>();
        // teamId must be a key of tuanduiMap, meaning a team from the last successful fetch.
        for (TuanduiMerchant merchant : tuanduiMap.get(teamId).getMerchant()) {
            merchantMap.put(merchant.getMerchant_name(), merchant.getMerchant_id());
            names.add(merchant.getMerchant_name());
        }
        // The popup is always anchored on the merchant field, whichever path led here.
        new MyPopWindow(this, names, true, true).showPopWindow(binding.userZhiding);
    }

    /**
     * 弹窗选中团队或商户
     *
     * @param name          名称
     * @param isMerchant    true：商户，false：团队
     * @param isShowNext    选中团队后接着选择商户
     */
    public static void setPeisongyuan(String name, boolean isMerchant, boolean isShowNext) {
        // Guards against a pick arriving when no screen is live, for example after onDestroy has
        // cleared instance.
        if (instance == null) {
            return;
        }
        // The merchant branch looks up the id by name and shows the name. The team branch only
        // updates teamId, so an earlier merchant id and its label stay until a new merchant is
        // picked.
        if (isMerchant) {
            instance.merchantId = instance.merchantMap.get(name);
            instance.binding.userZhiding.setText(name);
        } else {
            instance.teamId = peisongTuanMap.get(name);
            if (isShowNext) {
                instance.showMerchants();
            }
        }
    }

    private void showFeePop(View v) {
        MyPopWindow pop = new MyPopWindow(this, false);
        // On dismiss, the window alpha is restored to 1 and the fee is read back from the float
        // "qian", which is 0 if never stored. String.valueOf on a float gives text such as "12.0",
        // which is passed through subZeroAndDot before it becomes payFee.
        pop.setOnDismissListener(() -> {
            pop.backgroundAlpha(this, 1f);
            setPayFee(CommonUtils.subZeroAndDot(String.valueOf(mSharedPreferences.getFloat("qian", 0))));
        });
        pop.showPopWindow(v);
    }

    private String getAddress() {
        // The area and detail texts are joined without a separator, so the result is empty only
        // when both are empty. calc and createOrder both use this same string.
        return binding.userUseraddressdittext.getText().toString().trim()
                + binding.userUseraddressdetailDittext.getText().toString().trim();
    }

    /**
     * 计价规则
     */
    private void getCalcRule() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_CALC_RULE)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .addParams("merchant_id", merchantId)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        Calc calc = JSON.parseObject(response.getString("data"), Calc.class);
                        // The dialog shows the fee description and the pay rule on two lines.
                        new AlertDialog.Builder(SelfEntryActivity.this)
                                .setTitle("计价规则")
                                .setMessage(calc.getFee_desc() + "\n" + calc.getPay_rule())
                                .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                });
    }

    /**
     * 计算配送费
     */
    private void calc() {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CALC)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .addParams("merchant_id", merchantId)
                .addParams("customer_address", getAddress())
                .addParams("order_price", binding.userOrdermoneyedittext.getText().toString().trim())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("计算配送费失败");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("计算配送费失败");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // The fee from data.pay_fee replaces any value set earlier through the fee
                        // popup.
                        setPayFee(response.getJSONObject("data").getString("pay_fee"));
                    }
                });
    }

    /**
     * 录单
     */
    private void createOrder() {
        String tel = binding.userUserphonedittext.getText().toString().trim();
        // Only these three fields are required; every other field may be sent as an empty string.
        if (merchantId.isEmpty() || tel.isEmpty() || getAddress().isEmpty()) {
            CommonUtils.toast("请把信息填写完整");
            return;
        }
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CREATE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .addParams("team_id", teamId)
                .addParams("merchant_id", merchantId)
                .addParams("customer_name", binding.userUsernameedittext.getText().toString().trim())
                .addParams("customer_sex", sex)
                .addParams("customer_tel", tel)
                .addParams("customer_address", getAddress())
                .addParams("order_content", binding.userOrdercontentedittext.getText().toString().trim())
                .addParams("order_no", binding.userOrderdanhaoedittext.getText().toString().trim())
                .addParams("order_from", binding.userOrderlaiyuanedittext.getText().toString().trim())
                .addParams("order_note", binding.userOrderbeizhuedittext.getText().toString().trim())
                .addParams("order_mark", binding.userOrdermarkeredittext.getText().toString().trim())
                .addParams("order_price", binding.userOrdermoneyedittext.getText().toString().trim())
                .addParams("pay_fee", payFee)
                .addParams("pay_status", payStatus)
                .addParams("photos", TextUtils.join(",", photos))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("录单成功");
                            // The screen closes only on success; on an error reply the entered
                            // data is kept for another try.
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back_button:
                finish();
                break;
            case R.id.main_qian_button:
                // Opens the settings screen; its result is recognised by the PEI_ZHI request code.
                startActivityForResult(new Intent(this, PeiZhiActivity.class), PEI_ZHI);
                break;
            case R.id.user_zhiding:
                chooseMerchant(v);
                break;
            case R.id.user_peisongfei:
                showFeePop(v);
                break;
            case R.id.user_jijia:
                calc();
                break;
            case R.id.user_rule:
                getCalcRule();
                break;
            case R.id.user_boy:
                selectSex("1");
                break;
            case R.id.user_girl:
                selectSex("2");
                break;
            case R.id.user_yijing:
                selectPay("1");
                break;
            case R.id.user_huodao:
                selectPay("0");
                break;
            case R.id.user_tianjia:
                mChoosePic.getPic();
                break;
            case R.id.user_button:
                createOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's return re-applies the rows whatever its result code. Any other
        // request is passed to ChoosePic only when resultCode is non-zero, that is, not
        // RESULT_CANCELED.
        if (requestCode == PEI_ZHI) {
            applySetting();
        } else if (resultCode != 0) {
            mChoosePic.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 添加订单图片（图片上传后）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBitmap(MessageEvent event) {
        // Events carrying any other action string are ignored. Each matching event adds its s1 to
        // photos and a 60 dp square thumbnail to the row, so the list and the thumbnails keep the
        // same order.
        if (event.action.equals("SelfEntryActivity.setBitmap")) {
            photos.add(event.s1);
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(event.bitmap);
            binding.userOrdertupianlinear.addView(imageView, new LinearLayout.LayoutParams(CommonUtils.dp2px(60), CommonUtils.dp2px(60)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing instance stop EventBus events and static picks from reaching
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
        instance = null;
    }
}
