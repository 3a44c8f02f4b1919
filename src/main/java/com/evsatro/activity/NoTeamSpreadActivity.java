/*
 * Shows a pending-registration notice naming the spread the courier registered under and its phone
 * number, both read from the global user; the back button closes it.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.qpg.distributor.R;

public class NoTeamSpreadActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle, tvSpreadName, tvSpreadTel;
    private ImageButton btnBack;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_no_team_spread);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvSpreadName = findViewById(R.id.tv_spread_name);
        tvSpreadTel = findViewById(R.id.tv_spread_tel);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        // The texts are filled in fetchData, and getUser() and getSpread() must both be non-null
        // here. The name goes inside the 【】 of the congratulation line, and the phone number ends
        // the line asking the user to call with questions during review.
        tvTitle.setText("合作团队");
        tvSpreadName.setText("恭喜您已注册成为【" + GlobalVariables.INSTANCE.getUser().getSpread().getSpread_name() + "】的配送员！");
        tvSpreadTel.setText("等待审核过程中，如有疑问请致电" + GlobalVariables.INSTANCE.getUser().getSpread().getSpread_tel());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
