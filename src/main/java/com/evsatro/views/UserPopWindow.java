/*
 * Shows a half-screen delivery-time picker with five date tabs (today and the next four days)
 * above a list of time slots. The activity window is dimmed while it is open. The constructor
 * builds the view and wires every listener, and showPopWindow opens or closes the popup. Picking a
 * list item passes the selected tab's text joined to the slot text to the registered listener,
 * then dismisses. The date field is shared: tab clicks write it and item clicks read it.
 */
package com.evsatro.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evsatro.adapters.BaseListViewAdapter;
import com.evsatro.listener.OnChangeOrderSendListener;
import com.qpg.distributor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class UserPopWindow extends PopupWindow{
    private Activity mContext;
    private BaseListViewAdapter mbaseListViewAdapter;
    private OnChangeOrderSendListener listener;
    /**
     * Chooses where showPopWindow anchors the popup: bottom of the screen when true, top
     * otherwise.
     */
    private boolean isDown;
    /**
     * Filled as a side effect of getSysTemTime and read right after it, when the first future slot
     * is computed.
     */
    private int minuteS;
    /**
     * Starts as the first tab's text, so an item picked before any tab is clicked is prefixed with
     * "今天".
     */
    private String date="今天";
    /**
     * Index 0 is filler because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which
     * map to 周日 through 周六.
     */
    private String [] weeks= {"星期","周日","周一","周二","周三","周四","周五","周六"};
    /**
     * 设置背景透明度
     *
     */
    public void backgroundAlpha(Activity context,float bgAlpha)
    {
        // Alpha applies to the whole activity window. The constructor passes 0.6 and the dismiss
        // listener restores 1.0.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    /**
     * Returns the hour from 0 to 23 and stores the minute in minuteS, so it must run before
     * minuteS is read.
     */
    private int getSysTemTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = sdf.format(date);
        //获取日历调用时间，精确到小时和分钟
        Calendar instance = Calendar.getInstance();
        //获取24小时模式的数据
        int hourOfDay = instance.get(Calendar.HOUR_OF_DAY);
        minuteS=instance.get(Calendar.MINUTE);
        return hourOfDay;
    }

    public UserPopWindow(final Activity context,boolean isDown, String[] time){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.usertimepopwindow, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(contentView);
        this.setWidth(width);
        this.setHeight(height / 2);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.update();
        //背景变暗
        backgroundAlpha(context,0.6f);
        //初始化显示的列表数
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();
        //添加尽快送达的字段，并放到第一位
        times.add("尽快送达");
        strings.add("尽快送达");
        //获取系统时间，只保留当前时间之后的时段
        int sysTemTime=getSysTemTime();
        // The start index treats time as six entries per hour, one per ten minutes, and skips the
        // current slot. At 14:37 it is 14*6+37/10+1 = 88. If the index exceeds time.length,
        // subList throws.
        strings.addAll(Arrays.asList(time).subList(sysTemTime*6+minuteS/10+1, time.length));
        //初始化所有列表数
        Collections.addAll(times, time);
        this.isDown =isDown;
        // The adapter receives both the full slot list and the list trimmed to future slots. The
        // tab handlers below pass false for today and true for later days.
        mbaseListViewAdapter =new BaseListViewAdapter(context, times,strings,false);
        final ListView mlistView = (ListView) contentView.findViewById(R.id.usertimepopwindow_listview);
        final CheckedTextView date0 = (CheckedTextView) contentView.findViewById(R.id.tv_date0);
        final CheckedTextView date1 = (CheckedTextView) contentView.findViewById(R.id.tv_date1);
        final CheckedTextView date2 = (CheckedTextView) contentView.findViewById(R.id.tv_date2);
        final CheckedTextView date3 = (CheckedTextView) contentView.findViewById(R.id.tv_date3);
        final CheckedTextView date4 = (CheckedTextView) contentView.findViewById(R.id.tv_date4);
        mlistView.setAdapter(mbaseListViewAdapter);
        mlistView.setOnItemClickListener((parent, view, position, id) -> {
            // Throws NullPointerException if setOnChangeOrderSendListener was not called before an
            // item is picked.
            listener.changeOrderSend(date+mbaseListViewAdapter.getItem(position));
            dismiss();
        });
        //定义一个数组
        final CheckedTextView[] dateViews={date0, date1, date2, date3, date4};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int i = 0; i <5; i++) {
            if (i==0){
                dateViews[i].setText("今天");
            }else{
                // The same Calendar advances one day per pass, so tab i shows today plus i days.
                calendar.add(calendar.DATE, 1);
                dateViews[i].setText(getDate(calendar));
            }
            final int finalI = i;
            //设置点击事件
            dateViews[i].setOnClickListener(v -> {
                for (CheckedTextView checkedTextView : dateViews) {
                    checkedTextView.setChecked(false);
                }
                dateViews[finalI].setChecked(true);
                if (finalI == 0) {
                    mbaseListViewAdapter.setData(false);
                }else{
                    mbaseListViewAdapter.setData(true);
                }
                // Remembers the tab label so the item click handler can prefix it to the chosen
                // slot.
                date= dateViews[finalI].getText().toString();
            });
        }
        //恢复不透明
        this.setOnDismissListener(() -> backgroundAlpha(context,1.0f));
    }
    /**
     * Toggles the popup: opens it at the isDown position if hidden, and dismisses it if already
     * showing.
     */
    public void showPopWindow(View v){
        if (!this.isShowing()){
            if (isDown) {
                this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                this.showAtLocation(v, Gravity.TOP, 0, 0);
            }
            }else{
                this.dismiss();
        }
    }
    public void setOnChangeOrderSendListener(OnChangeOrderSendListener listener){
        this.listener=listener;
    }
    private String getDate(Calendar c) {
        String dateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        dateStr = sdf.format(c.getTime());
        StringBuilder builder = new StringBuilder();
        // Appends the weekday in parentheses with a trailing space, giving month-day text such as
        // "MM-dd (周五) ".
        builder.append(" (").append(weeks[c.get(Calendar.DAY_OF_WEEK)]).append(") ");
        dateStr+=builder.toString();
        return dateStr;
    }
}
