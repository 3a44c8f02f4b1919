/*
 * Shows the courier's level page: avatar, level badge, and three assessment rows (order count,
 * on-time rate, user score), each drawn as an animated progress bar with a moving pin and a pass
 * icon. fetchData fills the header from the cached user and requests the cycle check data. A 200
 * response stores the current values and two target sets, then animates the rows against the
 * keep-level targets. Tapping the two tabs re-runs doAnim against the keep-level or level-up
 * targets. The isUp flag records which tab is active and chooses the icon set used by the
 * animations.
 */
package com.evsatro.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.ShadowDrawable;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class LevelCenterActivity extends BaseActivity implements View.OnClickListener {

    // 头部
    private ImageButton btnBack;
    private TextView tvTitle;
    private CircleImageView ivAvatar;
    private ImageView ivLevel;
    private TextView tvLevelName;
    private TextView tvExtraTime;
    private LinearLayout llCurrentLevel;

    // 考核进度
    private ProgressBar progressOrderCount;
    private TextView tvOrderCount;
    private TextView tvOrderCountTarget;
    private LinearLayout llPinOrderCount;
    private View viewProgressOrderCountPoint;
    private ImageView ivPassOrderCount;

    private ProgressBar progressOnTime;
    private TextView tvOnTime;
    private TextView tvOnTimeTarget;
    private LinearLayout llPinOnTime;
    private View viewProgressOnTimePoint;
    private ImageView ivPassOnTime;

    private ProgressBar progressScore;
    private TextView tvScore;
    private TextView tvScoreTarget;
    private LinearLayout llPinScore;
    private View viewProgressScorePoint;
    private ImageView ivPassScore;

    // 底部光榜、记录
    private LinearLayout llLeaderboard;
    private LinearLayout llRecord;

    // 其他
    private ImageButton btnTips;
    private TextView tvLevelGrading;
    private TextView tvLevelUp;
    private LinearLayout llProgress;
    private TextView tvHighestLevel;
    private View viewBottom;


    /**
     * Indexed by level minus one, so level 1 maps to the first icon; with five entries the level
     * must be between 1 and 5.
     */
    private int[] levelIcons = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};
    /**
     * checkDataNow holds the courier's actual values, while checkDataGrading and checkDataUp hold
     * the keep-level and level-up targets; all three stay null until a 200 response arrives, and
     * doAnim reads checkDataNow, so it must not run before then.
     */
    private CheckData checkDataNow, checkDataGrading, checkDataUp;
    /**
     * Kept as fields so the next doAnim call can cancel the running counters before starting new
     * ones.
     */
    private ValueAnimator animatorCount, animatorOnTime, animatorScore;
    /**
     * True while the level-up tab is selected; end listeners read it when they finish, not when
     * they are created.
     */
    private boolean isUp = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_center);

        // Makes the status and navigation bars transparent, with the status bar area taken by the
        // top_view placeholder and dark navigation icons on white.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .transparentBar()
                .navigationBarDarkIcon(true)     //导航栏图标深色
                .navigationBarColor(R.color.white) //导航栏颜色
                .init();

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivLevel = findViewById(R.id.iv_level);
        tvLevelName = findViewById(R.id.tv_level_name);
        tvExtraTime = findViewById(R.id.tv_extra_time);
        llCurrentLevel = findViewById(R.id.ll_current_level);
        llCurrentLevel.setOnClickListener(this);
        progressOrderCount = findViewById(R.id.progress_order_num);
        tvOrderCount = findViewById(R.id.tv_order_count);
        tvOrderCountTarget = findViewById(R.id.tv_order_count_target);
        llPinOrderCount = findViewById(R.id.ll_pin_order_count);
        viewProgressOrderCountPoint = findViewById(R.id.view_progress_order_count_point);
        ivPassOrderCount = findViewById(R.id.iv_pass_order_count);
        progressOnTime = findViewById(R.id.progress_on_time);
        tvOnTime = findViewById(R.id.tv_on_time);
        tvOnTimeTarget = findViewById(R.id.tv_on_time_target);
        llPinOnTime = findViewById(R.id.ll_pin_on_time);
        viewProgressOnTimePoint = findViewById(R.id.view_progress_on_time_point);
        ivPassOnTime = findViewById(R.id.iv_pass_on_time);
        progressScore = findViewById(R.id.progress_score);
        tvScore = findViewById(R.id.tv_score);
        tvScoreTarget = findViewById(R.id.tv_score_target);
        llPinScore = findViewById(R.id.ll_pin_score);
        viewProgressScorePoint = findViewById(R.id.view_progress_score_point);
        ivPassScore = findViewById(R.id.iv_pass_score);
        llLeaderboard = findViewById(R.id.ll_leaderboard);
        llLeaderboard.setOnClickListener(this);
        llRecord = findViewById(R.id.ll_record);
        llRecord.setOnClickListener(this);
        btnTips = findViewById(R.id.btn_tips);
        btnTips.setOnClickListener(this);
        tvLevelGrading = findViewById(R.id.tv_level_grading);
        tvLevelGrading.setOnClickListener(this);
        tvLevelUp = findViewById(R.id.tv_level_up);
        tvLevelUp.setOnClickListener(this);
        llProgress = findViewById(R.id.ll_progress);
        tvHighestLevel = findViewById(R.id.tv_highest_level);
        viewBottom = findViewById(R.id.view_bottom);

        // 设置小圆点阴影
        ShadowDrawable.setShadowDrawable(viewProgressOrderCountPoint, 2, Color.parseColor("#FFFFFF"), 0,
                Color.parseColor("#F20F8FFF"), CommonUtils.dp2px(3), 0, 0);
        ShadowDrawable.setShadowDrawable(viewProgressOnTimePoint, 2, Color.parseColor("#FFFFFF"), 0,
                Color.parseColor("#F217CE28"), CommonUtils.dp2px(3), 0, 0);
        ShadowDrawable.setShadowDrawable(viewProgressScorePoint, 2, Color.parseColor("#FFFFFF"), 0,
                Color.parseColor("#F2FF510D"), CommonUtils.dp2px(3), 0, 0);

        // The bottom spacer is shown only when a navigation bar exists and is removed from layout
        // otherwise, pairing it with the transparent navigation bar set above.
        if (ImmersionBar.hasNavigationBar(this)) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

        // Any exception thrown while loading the avatar is swallowed, so the level badge and name
        // below are still filled.
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.INSTANCE.getUser().getPhoto(), R.drawable.avatar_default, ivAvatar);
        } catch (Exception e) {
            // do nothing
        }
        // For example, level 3 selects levelIcons[2]; a level outside 1 to 5 would index outside
        // the array.
        ivLevel.setImageResource(levelIcons[GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel() - 1]);
        tvLevelName.setText(GlobalVariables.INSTANCE.getUser().getOpen_level_func().getLevel_info().getLevel_name());

        // The rows stay at their layout defaults until this request returns and doAnim runs.
        getCheckData();



    }

    private void getCheckData() {
        // The dialog is dismissed on both the error and the response path.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_CYCLE_CHECK_DATA)
                .headers(CommonUtils.getHeader())
                .tag(LevelCenterActivity.class)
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
                        // A null body is reported the same way as a transport failure.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 only shows the server's message and leaves the
                        // stored check data as it was.
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // "now" holds the actual values, "grading" the keep-level targets and
                            // "level_up" the level-up targets; extra_time is shown as the raw
                            // string.
                            JSONObject data = response.getJSONObject("data");
                            checkDataNow = JSON.parseObject(data.getString("now"), CheckData.class);
                            checkDataGrading = JSON.parseObject(data.getString("grading"), CheckData.class);
                            checkDataUp = JSON.parseObject(data.getString("level_up"), CheckData.class);
                            tvExtraTime.setText(data.getString("extra_time"));

                            // Resetting isUp makes this first animation use the keep-level icon
                            // set.
                            isUp = false;
                            doAnim(checkDataGrading);

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_current_level:
                startActivity(new Intent(this, LevelDescriptionActivity.class));
                break;
            case R.id.btn_tips:
                new AlertDialog.Builder(this)
                        .setTitle("保级升级标准说明")
                        .setMessage("1.完成单量、送达准时率、用户评分都需达到目标，结算时才能保级或升级。\n" +
                                "2.开始计算的时间为考核周期开始的第一天。\n" +
                                "3.若订单接单时间和送达时间跨越考核周期，不计入结算。")
                        .setPositiveButton("知道了", (dialog, which) -> { dialog.dismiss(); })
                        .show();
                break;
            case R.id.tv_level_grading:
                // Only acts when the level-up tab is active, so tapping the already selected
                // keep-level tab does not restart the animation.
                if (isUp) {
                    tvLevelGrading.setBackgroundResource(R.drawable.bg_corner_left_30dp_blue);
                    tvLevelGrading.setTextColor(getResources().getColor(R.color.white));
                    tvLevelUp.setBackgroundResource(R.drawable.bg_corner_right_30dp_stroke_blue);
                    tvLevelUp.setTextColor(getResources().getColor(R.color.text_grey));
                    llProgress.setVisibility(View.VISIBLE);
                    tvHighestLevel.setVisibility(View.GONE);
                    isUp = false;
                    doAnim(checkDataGrading);
                }
                break;
            case R.id.tv_level_up:
                // Ignored until a response has filled checkDataUp, and ignored when this tab is
                // already active.
                if (!isUp && checkDataUp != null) {
                    tvLevelGrading.setBackgroundResource(R.drawable.bg_corner_left_30dp_stroke_blue);
                    tvLevelGrading.setTextColor(getResources().getColor(R.color.text_grey));
                    tvLevelUp.setBackgroundResource(R.drawable.bg_corner_right_30dp_blue);
                    tvLevelUp.setTextColor(getResources().getColor(R.color.white));
                    isUp = true;
                    // Three zero targets mean no higher level exists: the rows are hidden with
                    // INVISIBLE, which keeps their space, and the highest-level text is shown
                    // instead of animating.
                    if (checkDataUp.getComment_score() == 0 && checkDataUp.getOntime_scale() == 0 && checkDataUp.getOrder_count() == 0) {
                        llProgress.setVisibility(View.INVISIBLE);
                        tvHighestLevel.setVisibility(View.VISIBLE);
                    } else {
                        llProgress.setVisibility(View.VISIBLE);
                        tvHighestLevel.setVisibility(View.GONE);
                        doAnim(checkDataUp);
                    }
                }
                break;
            case R.id.ll_leaderboard:
                // 光榜
                startActivity(new Intent(this, LevelLeaderboardActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(this, LevelRecordActivity.class));
                break;
        }
    }

    /**
     * One shape for both actual values and targets; fastjson fills it through the setters whose
     * names match the snake_case keys order_count, ontime_scale and comment_score.
     */
    public static class CheckData {
        private float order_count; // 单量
        private float ontime_scale; // 准时率
        private float comment_score; // 评分

        public float getOrder_count() {
            return order_count;
        }

        public void setOrder_count(float order_count) {
            this.order_count = order_count;
        }

        public float getOntime_scale() {
            return ontime_scale;
        }

        public void setOntime_scale(float ontime_scale) {
            this.ontime_scale = ontime_scale;
        }

        public float getComment_score() {
            return comment_score;
        }

        public void setComment_score(float comment_score) {
            this.comment_score = comment_score;
        }
    }

    /**
     * Animates all three rows in the same steps: reset the row, pick the reached or not-reached
     * counter, attach the icon listener, compute the pin offset, then start the pin, dot and
     * counter together for 1000 ms; current values come from checkDataNow and targets from the
     * argument.
     */
    private void doAnim(CheckData checkData) {

        // Cancelling a ValueAnimator also fires its onAnimationEnd, which sets a pass icon from
        // the old values; the resets below run afterwards and overwrite it.
        if (animatorCount != null)
            animatorCount.cancel();

        if (animatorOnTime != null)
            animatorOnTime.cancel();

        if (animatorScore != null)
            animatorScore.cancel();

        tvOrderCountTarget.setText("/0");
        progressOrderCount.setProgress(0);
        tvOrderCount.setText("0");
        // Each row starts on the "not yet" icon of the active set and switches only when its
        // counter ends.
        ivPassOrderCount.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinOrderCount.setTranslationX(0);
        viewProgressOrderCountPoint.setTranslationX(0);
        final float orderCount = checkDataNow.getOrder_count();
        final float orderCountTarget = checkData.getOrder_count();
        // The target is cast to int, so 59.9 shows as "/59".
        tvOrderCountTarget.setText("/" + (int) orderCountTarget);

        // Width in pixels at call time; a width of 0 leaves all pins at their start position.
        int maxLength = progressOrderCount.getWidth();

        // When the target is reached, the bar follows the animation fraction, so it ends at
        // exactly 100 even when the count is past the target: 80 orders against 60 fills the bar
        // while the text counts up to 80.
        if (orderCount >= orderCountTarget) {
            animatorCount = ValueAnimator.ofFloat(0, orderCount);
            animatorCount.setDuration(1000);
            animatorCount.addUpdateListener(animation -> {
                    float curValue = (float) animation.getAnimatedValue();
                    float curPro = animation.getAnimatedFraction();
                    progressOrderCount.setProgress((int) (curPro * 100));
                    tvOrderCount.setText(String.valueOf((int) curValue));
            });
        } else {
            // Otherwise the bar tracks current over target on the 0–100 scale: 30 of 60 ends at
            // 50. A zero target with a non-negative count takes the branch above, so this division
            // only runs when the target is greater than the count.
            animatorCount = ValueAnimator.ofFloat(0, orderCount);
            animatorCount.setDuration(1000);
            animatorCount.addUpdateListener(animation -> {
                    float curValue = (float) animation.getAnimatedValue();
                    progressOrderCount.setProgress((int) (curValue / orderCountTarget * 100));
                    tvOrderCount.setText(String.valueOf((int) curValue));
            });
        }

        animatorCount.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Picks the pass or fail icon from the values captured when the row was set up,
                // and the icon set from isUp as it stands when the animation ends.
                if (orderCount >= orderCountTarget) {
                    ivPassOrderCount.setImageResource(isUp ? R.drawable.up_order_count : R.drawable.pass_order_count);
                } else {
                    ivPassOrderCount.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Pin offset in pixels: the full bar width when the target is reached, otherwise the same
        // ratio as the bar, e.g. 30 of 60 on a 600 px bar gives 300.
        int orderCountLength = 0;

        if (orderCount >= orderCountTarget) {
            orderCountLength = maxLength;
        } else {
            orderCountLength = (int) (orderCount / orderCountTarget * maxLength);
        }

        // Any offset above 5 px is pulled back by 5, so 300 becomes 295 and 600 becomes 595;
        // offsets of 5 or less are left unchanged.
        if (orderCountLength > 5) {
            orderCountLength -= 5;
        }

        // The pin label and the dot move by the same offset over the same 1000 ms as the counter,
        // so they stay in step.
        ObjectAnimator animLlOrderCount = ObjectAnimator.ofFloat(llPinOrderCount, "TranslationX", 0, orderCountLength);
        animLlOrderCount.setDuration(1000);

        ObjectAnimator animViewOrderCount = ObjectAnimator.ofFloat(viewProgressOrderCountPoint, "TranslationX", 0, orderCountLength);
        animViewOrderCount.setDuration(1000);

        animViewOrderCount.start();
        animLlOrderCount.start();
        animatorCount.start();


        tvOnTimeTarget.setText("/0%");
        progressOnTime.setProgress(0);
        tvOnTime.setText("0%");
        ivPassOnTime.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinOnTime.setTranslationX(0);
        viewProgressOnTimePoint.setTranslationX(0);
        final float onTimeScale = checkDataNow.getOntime_scale();
        final float onTimeScaleTarget = checkData.getOntime_scale();
        // The target keeps its float form, e.g. "/95.0%".
        tvOnTimeTarget.setText("/" + onTimeScaleTarget + "%");

        if (onTimeScale >= onTimeScaleTarget) {
            animatorOnTime = ValueAnimator.ofFloat(0, onTimeScale);
            animatorOnTime.setDuration(1000);
            animatorOnTime.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                float curPro = animation.getAnimatedFraction();
                progressOnTime.setProgress((int) (curPro * 100));
                // Multiplying by 100, truncating to int and dividing back cuts the value to two
                // decimals: 97.456 shows as 97.45.
                tvOnTime.setText((int) (curValue * 100) / 100f + "%");
            });

        } else {
            animatorOnTime = ValueAnimator.ofFloat(0, onTimeScale);
            animatorOnTime.setDuration(1000);
            animatorOnTime.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                progressOnTime.setProgress((int) (curValue / onTimeScaleTarget * 100));
                tvOnTime.setText((int) (curValue * 100) / 100f + "%");
            });
        }

        animatorOnTime.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end the text is replaced by the exact float value, so 97.456 finishes as
                // "97.456%" instead of the truncated 97.45.
                tvOnTime.setText(onTimeScale + "%");
                if (onTimeScale >= onTimeScaleTarget) {
                    ivPassOnTime.setImageResource(isUp ? R.drawable.up_on_time : R.drawable.pass_on_time);
                } else {
                    ivPassOnTime.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Same offset rule as the order row: full width when reached, otherwise the proportional
        // width, then minus 5 when above 5.
        int onTimeLength = 0;

        if (onTimeScale >= onTimeScaleTarget) {
            onTimeLength = maxLength;
        } else {
            onTimeLength = (int) (onTimeScale / onTimeScaleTarget * maxLength);
        }

        if (onTimeLength > 5) {
            onTimeLength -= 5;
        }

        ObjectAnimator animLlOnTime = ObjectAnimator.ofFloat(llPinOnTime, "TranslationX", 0, onTimeLength);
        animLlOnTime.setDuration(1000);

        ObjectAnimator animViewOnTime = ObjectAnimator.ofFloat(viewProgressOnTimePoint, "TranslationX", 0, onTimeLength);
        animViewOnTime.setDuration(1000);

        animViewOnTime.start();
        animLlOnTime.start();
        animatorOnTime.start();


        tvScoreTarget.setText("/0.0");
        progressScore.setProgress(0);
        tvScore.setText("0.0");
        ivPassScore.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
        llPinScore.setTranslationX(0);
        viewProgressScorePoint.setTranslationX(0);
        final float commentScore = checkDataNow.getComment_score();
        final float commentScoreTarget = checkData.getComment_score();
        // The score target keeps its float form, e.g. "/4.5".
        tvScoreTarget.setText("/" + commentScoreTarget);

        if (commentScore >= commentScoreTarget) {
            animatorScore = ValueAnimator.ofFloat(0, commentScore);
            animatorScore.setDuration(1000);
            animatorScore.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                float curPro = animation.getAnimatedFraction();
                progressScore.setProgress((int) (curPro * 100));
                // Math.round on the value times ten, divided back, rounds to one decimal: 4.76
                // shows as 4.8 and 4.74 as 4.7.
                tvScore.setText(String.valueOf(Math.round(curValue * 10) / 10f));
            });

        } else {
            animatorScore = ValueAnimator.ofFloat(0, commentScore);
            animatorScore.setDuration(1000);
            animatorScore.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue();
                // Same ratio rule as the other rows: a score of 3.6 against 4.5 ends the bar at
                // 80.
                progressScore.setProgress((int) (curValue / commentScoreTarget * 100));
                tvScore.setText(String.valueOf(Math.round(curValue * 10 ) / 10f));
            });
        }

        animatorScore.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlike the on-time row, the score text is not rewritten on end, so the final
                // display is the one-decimal rounded value.
                if (commentScore >= commentScoreTarget) {
                    ivPassScore.setImageResource(isUp ? R.drawable.up_score : R.drawable.pass_score);
                } else {
                    ivPassScore.setImageResource(isUp ? R.drawable.not_up : R.drawable.not_pass);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Same offset rule again, so all three pins land at positions on the same pixel scale as
        // their bars.
        int onScoreLength = 0;
        if (commentScore >= commentScoreTarget) {
            onScoreLength = maxLength;
        } else {
            onScoreLength = (int) (commentScore / commentScoreTarget * maxLength);
        }

        if (onScoreLength > 5) {
            onScoreLength -= 5;
        }

        ObjectAnimator animLlScore = ObjectAnimator.ofFloat(llPinScore, "TranslationX", 0, onScoreLength);
        animLlScore.setDuration(1000);

        ObjectAnimator animViewScore = ObjectAnimator.ofFloat(viewProgressScorePoint, "TranslationX", 0, onScoreLength);
        animViewScore.setDuration(1000);

        // The nine animators started in this method all last 1000 ms, so the three rows finish
        // together.
        animViewScore.start();
        animLlScore.start();
        animatorScore.start();

    }

}
