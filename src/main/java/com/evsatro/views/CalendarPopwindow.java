/*
 * Shows a full-screen popup where the user picks a start and an end date, each through a system
 * date picker, then hands both to an OnChangeTimeListener on confirm. The two CheckBoxes act as a
 * pair of tabs: tapping one sets isStart, checks it, unchecks the other and opens the picker, and
 * the picker's callback writes to whichever field isStart selects. Taps on the top or bottom views
 * close the popup.
 */
package com.evsatro.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qpg.distributor.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarPopwindow extends PopupWindow

{

    private int minuteS;
    private OnChangeTimeListener listener;

    /**
     * Sets the activity window's alpha and adds the dim-behind flag; both calls in this class pass
     * 1f, so the window stays fully opaque.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public CalendarPopwindow(final Activity context, String str) {
        super();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendapopwindow, null);
        // 计算PopupWindow的宽高
        @SuppressWarnings("deprecation")
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(-1);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(000000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener 。设置其他点击消失。
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.update();

        backgroundAlpha(context, 1f);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
        // 上下两边
        view.findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarPopwindow.this.dismiss();
            }
        });
        view.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarPopwindow.this.dismiss();
            }
        });

        startTimeButton = (CheckBox) view.findViewById(R.id.calendapopwindow_starttime);
        endTimeButton = (CheckBox) view.findViewById(R.id.calendapopwindow_endtime);

        startTimeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isStart = true;
                startTimeButton.setChecked(true);
                endTimeButton.setChecked(false);
                showData(context);
            }
        });

        endTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStart = false;
                startTimeButton.setChecked(false);
                endTimeButton.setChecked(true);
                showData(context);
            }
        });
        TextView queding = (TextView) view.findViewById(R.id.calendapopwindow_search);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates not picked are still "", since nothing checks that both were chosen or
                // that the start comes first; the listener must be set before this tap.
                listener.setDate(startDate, endDate);
                CalendarPopwindow.this.dismiss();
            }
        });
    }

    /**
     * These initializers run before the constructor body despite their place in the file, so the
     * dates start as "" and isStart as true.
     */
    private String endDate = "";
    private String startDate = "";
    private boolean isStart = true;
    private CheckBox startTimeButton;
    private CheckBox endTimeButton;

    /**
     * 获取系统时间
     */
    private int getSysTemTime() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        sdf.format(d);

        final Calendar c = Calendar.getInstance();
        int mHours = c.get(Calendar.HOUR_OF_DAY);
        minuteS = c.get(Calendar.MINUTE);
        return mHours;
    }

    private class datelistener implements DatePickerDialog.OnDateSetListener {

        @Override

        public void onDateSet(DatePicker view, int year,

                              int monthOfYear, int dayOfMonth) {
            // monthOfYear counts from 0, hence the +1: month index 0 with day 5 gives "year-1-5".
            if (isStart) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // The string holds only digits and hyphens, which URLEncoder leaves as they are,
                // so the stored value matches the button text.
                startDate = URLEncoder.encode(date);
                if (startTimeButton != null) {
                    startTimeButton.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            } else {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                endDate = URLEncoder.encode(date);
                if (endTimeButton != null) {
                    endTimeButton.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }
    }

    private void showData(Context context) {
        // The picker always opens on today's date, not on a date chosen earlier.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, new datelistener(), year, month, day).show();
    }

    /**
     * Calling this while the popup is showing closes it, so one button can toggle it.
     */
    public void showPopWindow(View v) {
        if (!this.isShowing()) {
            // 居中显示popupwindow
            this.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void setOnChangeTimeListener(OnChangeTimeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeTimeListener {
        void setDate(String startTime, String endTime);

    }

}
