/*
 * Shows the courier's personal centre: a profile header, today's order count, money and balance,
 * and a set of entries that open other screens. initView binds the views and registers with
 * EventBus, initVariables reads the current delivery mode from the intent, and fetchData first
 * draws the header from the cached global user and then sends two GET requests tagged with this
 * class. getInfo replaces the global and stored user and redraws the header, and a "getUserInfo"
 * EventBus event repeats that refresh. A bottom sheet lets the user pick another mode; once the
 * server accepts it, the app restarts into that mode's main screen in a fresh task. onDestroy
 * unregisters and cancels every request carrying the tag.
 */
package com.evsatro.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.activity.insurance.InsuranceIntroductionActivity;
import com.evsatro.activity.insurance.InsuranceNewActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.activities.CampusMainActivity;
import com.evsatro.center.activity.CenterMainActivity;
import com.evsatro.center.activity.WarningActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DialogUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.views.InsuranceNewFunction;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created anew in each successful getData response; it drives the count-up of the three
     * statistics.
     */
    private ValueAnimator animator;
    /**
     * Indexed by level minus one, so loadUserInfo needs a level from 1 to 5; level 3 picks level3,
     * and any level outside that range throws ArrayIndexOutOfBoundsException.
     */
    private int[] levelIcons = new int[]{R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};

    private View topView;

    private ImageButton btnBack;

    private ImageButton btnSetting;

    private CircleImageView ivAvatar;

    private TextView tvName;
    //手机号
    private TextView tvTel;

    private TextView tvRole;

    private TextView tvLevelName;

    private ImageView ivLevel;

    private RelativeLayout llLevel;

    private LinearLayout llPersonalInfo;

    private LinearLayout llInfo;

    private TextView tvMode;

    private TextView tvLevel;

    private TextView tvRewardPunish;

    private TextView tvMyAppeal;

    private TextView tvSendStatistics;

    private TextView tvAccountBalance;

    private TextView tvReceiptPayment;

    private TextView tvDeposit;

    private TextView tvPayrollRecord;

    private LinearLayout llItem;

    private TextView tvGetOrder;

    private LinearLayout llGetOrder;

    private TextView tvSelfEntry;

    private LinearLayout llSelfEntry;

    private TextView tvCooperationTeam;

    private LinearLayout llCooperationTeam;

    private LinearLayout llHistoryOrders;

    private TextView tvRanking;

    private TextView tvPartner;

    private TextView tvInsurance;

    private TextView tvVerified;

    private TextView tvCount;

    private TextView tvMoney;

    private TextView tvBalance;

    private LinearLayout llCount;

    private LinearLayout llMoney;

    private LinearLayout llBalance;

    //是否在保险保单期间
    private ImageView ivInsuranceStatus;

    //保险状态
    private TextView tvInsuranceStatus;

    private TextView tvRealNameStatus;

    private View viewBottom;


    /**
     * Delivery mode taken from the launching intent. Only 0, 1 and 5 get a label, and changeMode
     * compares the dialog's choice against this value.
     */
    private int mode = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_center);
        // Registering here lets fetchUser receive events; it must stay paired with the unregister
        // in onDestroy, or EventBus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        // Makes the status bar transparent with top_view as its placeholder, and gives the
        // navigation bar a white background with dark icons.
        ImmersionBar.with(this).statusBarView(R.id.top_view).transparentBar().navigationBarDarkIcon(true).navigationBarColor(R.color.white).init();
        topView = findViewById(R.id.top_view);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(this);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        tvRole = findViewById(R.id.tv_role);
        tvLevelName = findViewById(R.id.tv_level_name);
        ivLevel = findViewById(R.id.iv_level);
        llLevel = findViewById(R.id.ll_level);
        llPersonalInfo = findViewById(R.id.ll_personal_info);
        llPersonalInfo.setOnClickListener(this);
        llInfo = findViewById(R.id.ll_info);
        tvMode = findViewById(R.id.tv_mode);
        tvMode.setOnClickListener(this);
        tvLevel = findViewById(R.id.tv_level);
        tvLevel.setOnClickListener(this);
        tvRewardPunish = findViewById(R.id.tv_reward_punish);
        tvRewardPunish.setOnClickListener(this);
        tvMyAppeal = findViewById(R.id.tv_my_appeal);
        tvMyAppeal.setOnClickListener(this);
        tvSendStatistics = findViewById(R.id.tv_send_statistics);
        tvSendStatistics.setOnClickListener(this);
        tvAccountBalance = findViewById(R.id.tv_account_balance);
        tvAccountBalance.setOnClickListener(this);
        tvReceiptPayment = findViewById(R.id.tv_receipt_payment);
        tvReceiptPayment.setOnClickListener(this);
        tvDeposit = findViewById(R.id.tv_deposit);
        tvDeposit.setOnClickListener(this);
        tvPayrollRecord = findViewById(R.id.tv_payroll_record);
        tvPayrollRecord.setOnClickListener(this);
        llItem = findViewById(R.id.ll_item);
        tvGetOrder = findViewById(R.id.tv_get_order);
        llGetOrder = findViewById(R.id.ll_get_order);
        llGetOrder.setOnClickListener(this);
        tvSelfEntry = findViewById(R.id.tv_self_entry);
        llSelfEntry = findViewById(R.id.ll_self_entry);
        llSelfEntry.setOnClickListener(this);
        tvCooperationTeam = findViewById(R.id.tv_cooperation_team);
        llCooperationTeam = findViewById(R.id.ll_cooperation_team);
        // Any build whose oem string is not "0" hides the cooperation team row. The listener is
        // still attached, but a GONE view receives no clicks.
        if (!Objects.equals(getString(R.string.oem), "0")) {
            llCooperationTeam.setVisibility(View.GONE);
        }
        llCooperationTeam.setOnClickListener(this);
        llHistoryOrders = findViewById(R.id.ll_history_orders);
        llHistoryOrders.setOnClickListener(this);
        tvRanking = findViewById(R.id.tv_ranking);
        tvRanking.setOnClickListener(this);
        tvPartner = findViewById(R.id.tv_partner);
        tvPartner.setOnClickListener(this);
        tvInsurance = findViewById(R.id.tv_insurance);
        tvInsurance.setOnClickListener(this);
        tvVerified = findViewById(R.id.tv_verified);
        tvVerified.setOnClickListener(this);
        tvCount = findViewById(R.id.tv_count);
        tvMoney = findViewById(R.id.tv_money);
        tvBalance = findViewById(R.id.tv_balance);
        llCount = findViewById(R.id.ll_count);
        llCount.setOnClickListener(this);
        llMoney = findViewById(R.id.ll_money);
        llMoney.setOnClickListener(this);
        llBalance = findViewById(R.id.ll_balance);
        llBalance.setOnClickListener(this);
        ivInsuranceStatus = findViewById(R.id.iv_insurance_status);
        tvInsuranceStatus = findViewById(R.id.tv_insurance_status);
        tvRealNameStatus = findViewById(R.id.tv_real_name_status);
        findViewById(R.id.llWarning).setOnClickListener(this);
        viewBottom = findViewById(R.id.view_bottom);
        // viewBottom is a spacer that is shown only when the device has a navigation bar, so the
        // bottom content is not covered by it.
        if (ImmersionBar.hasNavigationBar(this)){
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initVariables() {
        // A missing extra counts as mode 0. Any value other than 0, 1 or 5 leaves the mode label
        // as the layout sets it.
        mode = getIntent().getIntExtra("mode", 0);
        switch (mode) {
            case 0:
                tvMode.setText("抢派模式");
                break;
            case 1:
                tvMode.setText("中转模式");
                break;

                case 5:
                    tvMode.setText("校园配送模式");
                    break;
        }
        // When the flag is off, the partner entry is hidden and also made unclickable.
        if (SharedPreferenceUtil.getInt("partner_master", 0) == 1){//合作方主体。0：否；1：是
            tvPartner.setVisibility(View.VISIBLE);
        }else {
            tvPartner.setVisibility(View.GONE);
            tvPartner.setClickable(false);
        }
    }

    @Override
    protected void fetchData() {
        // The cached user is drawn at once, and then both requests run. getInfo calls loadUserInfo
        // again when fresh data arrives, so the header can be drawn twice.
        loadUserInfo();
        getData();
        getInfo();
    }

    private void getData() {
        // The class tag lets onDestroy cancel this request.
        GetBuilder builder = OkHttpUtils.get().url(UrlConstants.GET_TODAY_MONEY_STAT);
        builder.headers(CommonUtils.getHeader())
                .tag(MineCenterActivity.class)
                .build().execute(new JSONCallBack() {
            // Network errors are ignored, so the three numbers keep whatever text the layout gives
            // them.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                if (object == null) {
                    return;
                }
                int code = object.getIntValue("code");
                // Only code 200 updates the view; every other code is dropped without a message.
                if (code == 200) {
                    final JSONObject jo = object.getJSONObject("data");
                    int count = jo.getIntValue("count");
                    float money = jo.getFloatValue("money");
                    float balance = jo.getFloatValue("balance");
                    // Animates a fraction from 0 to 1 over 1000 ms with ease-in-out. Each frame
                    // multiplies every value by the fraction and truncates it to int: count 40 at
                    // fraction 0.5 shows "20", and money 12.75 shows "12" even at fraction 1.
                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(1000);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(animation -> {
                        float fraction = (float) animation.getAnimatedValue();
                        tvCount.setText(String.valueOf((int) (count * fraction)));
                        tvMoney.setText(String.valueOf((int) (money * fraction)));
                        tvBalance.setText(String.valueOf((int) (balance * fraction)));
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // At the end, the truncated numbers are replaced with the server's own
                            // strings, so decimals such as "12.75" appear only after the count-up
                            // finishes.
                            tvCount.setText(jo.getString("count"));
                            tvMoney.setText(jo.getString("money"));
                            tvBalance.setText(jo.getString("balance"));
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }
        });
    }


    /**
     * Built lazily by showChangeModeDialog and reused on later opens.
     */
    private BottomSheetDialog changeModeDialog;

    /**
     * These check marks live in the dialog's layout, so they stay null until the first
     * showChangeModeDialog; changeMode and modeSelect depend on that call having run.
     */
    private ImageView ivTrans, ivNormal, ivCenter;

    // 修改配送模式
    private void changeMode() {
        // Derives the target mode from whichever check mark is visible. The checks run in order,
        // so a later match overrides an earlier one. modeSelect leaves exactly one mark visible:
        // tapping rl_trans calls modeSelect(0), ivTrans shows, and the mode here becomes 1.
        int mode = this.mode;
        if (ivTrans.getVisibility() == View.VISIBLE) {
            mode = 1;
        }
        if (ivNormal.getVisibility() == View.VISIBLE) {
            mode = 0;
        }

        if (ivCenter.getVisibility() == View.VISIBLE){
            mode = 5;
        }
        // If the user confirms the mode already in use, the method returns without sending a
        // request.
        if (this.mode == mode) {
            return;
        }
        showProgressDialog();
        // The same string is sent as the form parameter and then used to pick the next screen.
        String targetModeStr = String.valueOf(mode);
        PostFormBuilder builder = OkHttpUtils.post().url(UrlConstants.OPEN_OTHER_MODE);
        builder.headers(CommonUtils.getHeader())
                .addParams("mode", targetModeStr)
                .tag(MineCenterActivity.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                // The spinner is closed first, so it disappears on both success and a server
                // error.
                dismissProgressDialog();
                if (object == null) {
                    dismissProgressDialog();
                    CommonUtils.toast("网络异常");
                    return;
                }
                int code = object.getIntValue("code");
                if (code != 200) {
                    // A non-200 code shows the server's message, and the user stays on this
                    // screen.
                    CommonUtils.toast(object.getString("message"));
                } else {
                    Intent intent = new Intent();
                    // Maps "0" to NormalModeActivity, "1" to CampusMainActivity and "5" to
                    // CenterMainActivity.
                    switch (targetModeStr) {
                        case "0":
                            intent.setClass(MineCenterActivity.this, NormalModeActivity.class);
                            break;

                        case "1":
                            intent.setClass(MineCenterActivity.this, CampusMainActivity.class);
                            break;

                        case "5":
                            intent.setClass(MineCenterActivity.this, CenterMainActivity.class);
                            break;
                    }
                    // These flags clear the whole task, so this screen and the old mode's screens
                    // are removed and the new main screen becomes the only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    private void loadUserInfo() {
        // With no cached user, nothing is drawn here; getInfo calls this method again once the
        // server returns the user.
        if (GlobalVariables.INSTANCE.getUser() == null) {
            return;
        }
        // The avatar load is wrapped in a try block, so an exception from the image loader does
        // not skip the text fields below.
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.INSTANCE.getUser().getPhoto(), R.drawable.avatar_default, ivAvatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(GlobalVariables.INSTANCE.getUser().getUser_name());

        // Masks the middle of the phone number by keeping the first three characters and
        // everything from index 7 on, so "12345678901" becomes "123****8901". A number shorter
        // than seven characters makes substring throw.
        tvTel.setText(String.format("%s****%s",GlobalVariables.INSTANCE.getUser().getTel().substring(0, 3),
                GlobalVariables.INSTANCE.getUser().getTel().substring(7)));

        // If the level object is null, llLevel keeps its previous visibility. With status "1",
        // level 2 shows levelIcons[1] and the level name.
        if (GlobalVariables.INSTANCE.getUser().getOpen_level_func() != null) {
            if ("1".equals(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getStatus())) {
                llLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(levelIcons[GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel() - 1]);
                tvLevelName.setText(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel_name());
            } else {
                llLevel.setVisibility(View.GONE);
            }
        }
        //是否开启快速收单
            if (GlobalVariables.INSTANCE.getUser().getAllow_quick_collect() == 1) {
                tvGetOrder.setVisibility(View.GONE);
                llGetOrder.setVisibility(View.VISIBLE);
            } else {
                tvGetOrder.setVisibility(View.VISIBLE);
                llGetOrder.setVisibility(View.GONE);
            }
        //判断寄件是否可见
        if (GlobalVariables.INSTANCE.getUser().getShow_send_page() == 1){
            tvSelfEntry.setVisibility(View.GONE);
        }else {
            tvSelfEntry.setVisibility(View.VISIBLE);
        }
            // Team id "0" shows the no-team text; any other id shows the team's name.
            if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id().equals("0")){
                tvCooperationTeam.setText("暂无团队");
            }else {
                tvCooperationTeam.setText(GlobalVariables.INSTANCE.getUser().getTeam().getTeam_name());
            }
            //判断用户是否为专送或众包
        if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getUser().getRole())) {
            tvRole.setVisibility(View.GONE);
        } else {
            tvRole.setVisibility(View.VISIBLE);
            if (GlobalVariables.INSTANCE.getUser().getRole().equals("1")) {
                tvRole.setText("专送");
            }else if (GlobalVariables.INSTANCE.getUser().getRole().equals("2")){
                tvRole.setText("众包");
            }
        }

            // is_open_insure controls both insurance views, and is_insure can then hide the text
            // again. A value of 1 shows the insured icon with no text, and 0 shows the uninsured
            // icon and text. Any other value leaves the previous image.
            if (GlobalVariables.INSTANCE.getUser().getIs_open_insure() == 1) {
                ivInsuranceStatus.setVisibility(View.VISIBLE);
                tvInsuranceStatus.setVisibility(View.VISIBLE);
            }else {
                ivInsuranceStatus.setVisibility(View.GONE);
                tvInsuranceStatus.setVisibility(View.GONE);
            }
            switch (GlobalVariables.INSTANCE.getUser().getIs_insure()) {
                case 0:
                    ivInsuranceStatus.setImageResource(R.drawable.weicanbao);
                    tvInsuranceStatus.setText("未参保");
                    break;
                case 1:
                    ivInsuranceStatus.setImageResource(R.drawable.canbaozhong);
                    tvInsuranceStatus.setVisibility(View.GONE);
                    break;
            }

            // Status 1 hides the label; statuses 0, 2, 3 and 4 only set its text. No branch makes
            // the label visible again.
            switch (GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status()) {
                case 0:
                    tvRealNameStatus.setText("认证中");
                    break;

                case 1:
                    tvRealNameStatus.setVisibility(View.GONE);
                    break;

                case 2:
                    tvRealNameStatus.setText("未通过");
                    break;

                case 3:
                    tvRealNameStatus.setText("已失效");
                    break;

                case 4:
                    tvRealNameStatus.setText("未实名");
                    break;
            }

        // The deposit entry's own text is replaced with the user's deposit name.
        tvDeposit.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name());
    }
    /**
     * Fetches the full user record from the server; a success replaces the cached user and redraws
     * the header.
     */
    private void getInfo() {
        OkHttpUtils.get().url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .tag(MineCenterActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                if (object == null) {
                    return;
                }
                int code = object.getIntValue("code");
                if (code == 200) {
                    // Parses "data" into a User and replaces the global user. The raw JSON is also
                    // kept in preferences under "user", and the user's state under "state".
                    GlobalVariables.INSTANCE.setUser(JSON.parseObject(object.getString("data"), User.class));
                    GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                    SharedPreferenceUtil.putString("user", object.getString("data"));
                    SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                    loadUserInfo();
                }
            }
        });
    }

    /**
     * Puts a guide overlay over tvInsurance that neither closes by itself nor reacts to outside
     * touches. Only the component's click closes it; that click also opens
     * InsuranceIntroductionActivity and writes true to a private preference to record that the
     * guide was shown.
     */
    private void showInsuranceNewFunction() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvInsurance)
                .setAlpha(192)
                .setAutoDismiss(false)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(1)
                .setHighTargetPadding(-8);

        InsuranceNewFunction insuranceNewFunction = new InsuranceNewFunction();
        builder.addComponent(insuranceNewFunction);
        Guide guide = builder.createGuide();
        guide.show(this);
        insuranceNewFunction.setOnClick(() -> {
            startActivity(new Intent(this, InsuranceIntroductionActivity.class));
            guide.dismiss();
            getSharedPreferences("showInsuranceNewFunction", MODE_PRIVATE).edit().putBoolean("showInsuranceNewFunction", true).apply();
        });
    }

    private void showChangeModeDialog() {
        // The dialog and its views are created only on the first call; later calls just reset the
        // selection and show it again.
        if (changeModeDialog == null) {
            changeModeDialog = new BottomSheetDialog(this);
            changeModeDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_mode_change, null);
            RelativeLayout rlTrans = view.findViewById(R.id.rl_trans);
            ivTrans = view.findViewById(R.id.iv_trans);
            RelativeLayout rlNormal = view.findViewById(R.id.rl_normal);
            ivNormal = view.findViewById(R.id.iv_normal);
            RelativeLayout rlcenter = view.findViewById(R.id.rl_center);
            ivCenter = view.findViewById(R.id.iv_center);

            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            changeModeDialog.setContentView(view);
            // Each row maps to an index in modeSelect's array: rl_trans to 0 (ivTrans), rl_normal
            // to 1 (ivNormal) and rl_center to 2 (ivCenter). The centre row is hidden, so only the
            // first two can be tapped.
            rlTrans.setOnClickListener(view1 -> modeSelect(0));
            rlNormal.setOnClickListener(view1 -> modeSelect(1));
            rlcenter.setOnClickListener(view1 -> modeSelect(2));
            rlcenter.setVisibility(View.GONE);
            // Confirm reads the selection through changeMode and then closes the dialog. Cancel
            // only closes it, and the switch below resets the selection on the next open.
            tvConfirm.setOnClickListener(view12 -> {
                changeMode();
                changeModeDialog.dismiss();
            });
            tvCancel.setOnClickListener(view13 -> changeModeDialog.dismiss());
        }
        // Preselects the mark that changeMode reads back as the current mode: mode 0 selects index
        // 1 (ivNormal, read as 0), mode 1 selects index 0 (ivTrans, read as 1), and mode 5 selects
        // index 2 (ivCenter, read as 5). Confirming without a tap therefore sends no request.
        switch (mode) {
            case 0:
                modeSelect(1);
                break;
            case 1:
                modeSelect(0);
                break;
            case 5:
                modeSelect(2);
                break;
        }
        changeModeDialog.show();
    }

    /**
     * Hides all three marks and then shows one, so i must be 0, 1 or 2 and the views must already
     * exist.
     */
    private void modeSelect(int i) {
        ImageView[] images = new ImageView[]{ivTrans, ivNormal,ivCenter};
        for (int j = 0; j < 3; j++) {
            images[j].setVisibility(View.GONE);
        }
        images[i].setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;

            case R.id.llWarning:
                startActivity(new Intent(this, WarningActivity.class));
                break;

            case R.id.ll_personal_info:
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;

            case R.id.tv_mode:
                showChangeModeDialog();
                break;

            case R.id.tv_level:
                // Uses the same test as loadUserInfo: a null level object or a status other than
                // "1" shows a toast instead of opening the level screen.
                if (GlobalVariables.INSTANCE.getUser().getOpen_level_func() != null) {
                    if ("1".equals(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getStatus())) {
                        startActivity(new Intent(this, LevelCenterActivity.class));
                    }else {
                        CommonUtils.toast("暂未开启等级功能");
                    }
                }else {
                    CommonUtils.toast("暂未开启等级功能");
                }

                break;

            case R.id.tv_reward_punish:
                startActivity(new Intent(this, RewardPunishCenterActivity.class));
                break;

            case R.id.tv_my_appeal:
                startActivity(new Intent(this, MyAppealActivity.class));
                break;

            case R.id.tv_receipt_payment:
                startActivity(new Intent(this, ReceiptPaymentActivity.class));
                break;

            case R.id.tv_deposit:
                startActivity(new Intent(this, DepositActivity.class));
                break;

            case R.id.tv_payroll_record:
                startActivity(new Intent(this, XinZhiJieSuanActivity.class));
                break;

            case R.id.ll_get_order:
                // The permission flag is checked again at click time, so the cached user decides
                // whether the screen opens.
                if (GlobalVariables.INSTANCE.getUser().getAllow_quick_collect() ==1) {
                    startActivity(new Intent(this, GetOrderActivity.class));
                }else {
                    CommonUtils.toast("没有操作权限");
                }
                break;

            case R.id.ll_self_entry:
                if (GlobalVariables.INSTANCE.getUser().getShow_send_page() == 1) {
                    startActivity(new Intent(this, SelfEntryActivity.class));
                }else {
                    CommonUtils.toast("没有操作权限");
                }
                break;
                case R.id.ll_cooperation_team:
                    // A user with team id "0" and a spread id other than "0" goes to
                    // NoTeamSpreadActivity; every other combination opens CooperationTeamActivity.
                    if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id().equals("0") && !GlobalVariables.INSTANCE.getUser().getSpread().getSpread_id().equals("0")){
                        startActivity(new Intent(this,NoTeamSpreadActivity.class));
                    }else {
                        startActivity(new Intent(this, CooperationTeamActivity.class));
                    }
                    break;

            case R.id.ll_history_orders:
                startActivity(new Intent(this, HistoryOrderActivity.class));
                break;

            case R.id.tv_ranking:
                // The ranking screen opens only when open_rank_func equals 1.
                if (GlobalVariables.INSTANCE.getUser().getOpen_rank_func()==1) {
                    startActivity(new Intent(this, RankingActivity.class));
                }else {
                    CommonUtils.toast("团队未开启排行榜");
                }
                break;

            case R.id.tv_partner:
                startActivity(new Intent(this, PartnerWebActivity.class));
                break;

            case R.id.tv_insurance:
                startActivity(new Intent(this, InsuranceNewActivity.class));
                break;

            case R.id.tv_verified:
                // Passes the current real-name status to the shared audit dialog.
                DialogUtils.INSTANCE.showInsuranceAuditDialog(this, GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status(), null);
                break;

            // The count cell, the money cell and the statistics entry all open the same screen.
            case R.id.ll_count:
            case R.id.ll_money:
            case R.id.tv_send_statistics:
                startActivity(new Intent(this, SendStatisticsActivity.class));
                break;

            case R.id.ll_balance:
            // The balance cell and the balance entry both open the account balance screen.
            case R.id.tv_account_balance:
                startActivity(new Intent(this, AccountBalanceActivity.class));
                break;
        }
    }

    /**
     * The MAIN thread mode runs this on the UI thread, so getInfo's later view updates also start
     * there. Only the "getUserInfo" action is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fetchUser(MessageEvent event) {
        if ("getUserInfo".equals(event.action)) {
            getInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters and cancels every request tagged with this class before the activity is torn
        // down, so no callback later writes to views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(MineCenterActivity.class);
        super.onDestroy();
    }
}
