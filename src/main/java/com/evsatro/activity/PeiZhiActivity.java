/*
 * Lets the user choose which customer and order fields are shown, keeping the choice in the
 * "runfastpeisong" preferences as two '@'-joined label strings plus a separate "tianjia" boolean.
 * On create, init reads the saved strings and setCheck ticks each box whose exact label appears
 * among the split pieces. Clicks only toggle boxes in memory. The save button runs setData, which
 * rebuilds both strings from the ticked boxes, commits them and returns result code 1002. The back
 * button returns the same code without saving.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qpg.distributor.R;

public class PeiZhiActivity extends AppCompatActivity implements View.OnClickListener {

    private CheckedTextView tianjia, xingming, xingbie, neirong, danhao, laiyuan, beizhu, biaoshi;
    private Button mButton, backButton;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private String[] peisongStrings, orderStrings;
    private StringBuffer shizhi, order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shezhi);

        init();
        setCheck();
    }

    private void init() {
        tianjia = (CheckedTextView) findViewById(R.id.tianjia);
        xingming = (CheckedTextView) findViewById(R.id.xingming);
        xingbie = (CheckedTextView) findViewById(R.id.xingbie);
        neirong = (CheckedTextView) findViewById(R.id.neirong);
        danhao = (CheckedTextView) findViewById(R.id.danhao);
        laiyuan = (CheckedTextView) findViewById(R.id.laiyuan);
        beizhu = (CheckedTextView) findViewById(R.id.beizhu);
        biaoshi = (CheckedTextView) findViewById(R.id.biaoshi);
        mButton = (Button) findViewById(R.id.baocun);
        backButton = (Button) findViewById(R.id.head_back_button);

        tianjia.setOnClickListener(this);
        xingming.setOnClickListener(this);
        xingbie.setOnClickListener(this);
        neirong.setOnClickListener(this);
        danhao.setOnClickListener(this);
        laiyuan.setOnClickListener(this);
        beizhu.setOnClickListener(this);
        biaoshi.setOnClickListener(this);
        mButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        mSharedPreferences = getSharedPreferences("runfastpeisong", MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        // With nothing saved yet, the default holds four labels, but only "客户姓名:" matches a box,
        // so xingming is the only customer box ticked on first run. A later save writes back only
        // ticked labels, so the other three default labels are not kept.
        peisongStrings = mSharedPreferences.getString("userstring", "客户姓名:@客户电话:@客户地址:@客户坐标:").split("@");

        // The empty default splits into a one-element array holding "", which matches no label, so
        // no order box starts ticked.
        orderStrings = mSharedPreferences.getString("orderstring", "").split("@");

    }

    private void setCheck() {

        // Matching uses equals on each piece, so a label only ticks its box if it is stored
        // exactly as setData writes it, including the trailing colon.
        for (int j = 0; j < peisongStrings.length; j++) {

            if (peisongStrings[j].equals("客户姓名:")) {
                xingming.setChecked(true);
            }
            if (peisongStrings[j].equals("客户性别:")) {
                xingbie.setChecked(true);
            }

        }
        for (int j = 0; j < orderStrings.length; j++) {
            if (orderStrings[j].equals("订单内容:")) {
                neirong.setChecked(true);
            }
            if (orderStrings[j].equals("订单单号:")) {
                danhao.setChecked(true);
            }
            if (orderStrings[j].equals("订单来源:")) {
                laiyuan.setChecked(true);
            }
            if (orderStrings[j].equals("订单备注:")) {
                beizhu.setChecked(true);
            }
            if (orderStrings[j].equals("订单标识:")) {
                biaoshi.setChecked(true);
            }

        }

        // tianjia is kept as its own boolean rather than in either string, and it defaults to
        // checked when it was never saved.
        tianjia.setChecked(mSharedPreferences.getBoolean("tianjia", true));

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each field box just flips its own checked state. Nothing is persisted until the save
        // button calls setData, so leaving by the back button discards the toggles.
        switch (v.getId()) {
            case R.id.tianjia:
                tianjia.setChecked(!tianjia.isChecked());
                break;
            case R.id.xingming:
                xingming.setChecked(!xingming.isChecked());
                break;
            case R.id.xingbie:
                xingbie.setChecked(!xingbie.isChecked());
                break;
            case R.id.neirong:
                neirong.setChecked(!neirong.isChecked());
                break;
            case R.id.danhao:
                danhao.setChecked(!danhao.isChecked());
                break;
            case R.id.laiyuan:
                laiyuan.setChecked(!laiyuan.isChecked());
                break;
            case R.id.beizhu:
                beizhu.setChecked(!beizhu.isChecked());
                break;
            case R.id.biaoshi:
                biaoshi.setChecked(!biaoshi.isChecked());
                break;
            case R.id.head_back_button:
                intent = new Intent();
                setResult(1002, intent);
                finish();
                break;
            case R.id.baocun:
                setData();
                break;
        }
    }

    public void setData() {

        // Fresh buffers on every call keep a second save from appending to the labels built by the
        // previous one.
        shizhi = null;
        order = null;

        shizhi = new StringBuffer();
        order = new StringBuffer();

        // The order of these checks fixes the stored order. For example, name and gender ticked
        // gives "客户姓名:@客户性别:@" before trimming.
        if (xingming.isChecked()) {
            shizhi.append("客户姓名:@");
        }

        if (xingbie.isChecked()) {
            shizhi.append("客户性别:@");
        }
        if (neirong.isChecked()) {
            order.append("订单内容:@");
        }
        if (danhao.isChecked()) {
            order.append("订单单号:@");
        }
        if (laiyuan.isChecked()) {
            order.append("订单来源:@");
        }
        if (beizhu.isChecked()) {
            order.append("订单备注:@");
        }
        if (biaoshi.isChecked()) {
            order.append("订单标识:@");
        }

        if (tianjia.isChecked()) {
            mEditor.putBoolean("tianjia", true);
        } else if (!tianjia.isChecked()) {
            mEditor.putBoolean("tianjia", false);
        }
        // The trailing '@' is cut off, so "客户姓名:@客户性别:@" is stored as "客户姓名:@客户性别:". With nothing
        // ticked, "" is stored, which init later splits into {""}.
        if (!TextUtils.isEmpty(shizhi.toString())) {
            String user = shizhi.toString().substring(0,
                    shizhi.toString().length() - 1);
            mEditor.putString("userstring", user);
        } else {
            mEditor.putString("userstring", "");
        }
        if (!TextUtils.isEmpty(order.toString())) {
            String orders = order.toString().substring(0, order.toString().length() - 1);
            mEditor.putString("orderstring", orders);
        } else {
            mEditor.putString("orderstring", "");
        }

        // commit writes synchronously and returns only after the values are stored, which happens
        // before finish runs.
        mEditor.commit();

        Intent intent = new Intent();
        // Save and back both return 1002, so the result code alone does not tell the caller
        // whether anything was saved.
        setResult(1002, intent);
        finish();
    }

}
