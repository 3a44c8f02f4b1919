/*
 * Full-screen, transparent dialog that collects a transaction-type filter and an optional date
 * range, then reports them through an OnSearch callback. onItemSelected turns the spinner position
 * into a numeric type. Two DatePickerDialogs write hyphenated date strings into start_time and
 * end_time, and the search button combines these into the callback's arguments. Tapping the top or
 * bottom filler views dismisses the dialog. The listener must be set through setOnSearch before
 * the search button is tapped.
 */
package com.evsatro.views;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:账变明细弹窗
 */

public class FundsDetailsDialog extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private Spinner spinner;
    private List<String> spinnerItems = new ArrayList<>();
    private TextView tvStartTime, tvEndTime;
    private Button btnSearch;
    private View viewTop, viewBottom;
    private OnSearch listener;
    /**
     * Numeric filter passed to OnSearch; it is 0 until onItemSelected runs, which matches spinner
     * position 0.
     */
    private int type;
    /**
     * An empty string means no date has been picked; the search button's three-way check depends
     * on that.
     */
    private String start_time = "", end_time = "";
    /**
     * Today's date, captured once in initVariables and used as the initial date of both pickers;
     * picking a date does not change these fields.
     */
    int year, month, day;

    public static FundsDetailsDialog newInstance(Bundle bundle) {
        FundsDetailsDialog fragment = new FundsDetailsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_founds_details, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // MATCH_PARENT in both directions with no padding lets the layout cover the screen, so
        // viewTop and viewBottom act as the outside area that dismisses.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Zero dim keeps the screen behind from being darkened, since the transparent layout
        // already fills it.
        window.setDimAmount(0f);


        spinner = (Spinner) view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);

        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvStartTime.setOnClickListener(this);

        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        tvEndTime.setOnClickListener(this);

        btnSearch = (Button) view.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        viewTop = view.findViewById(R.id.view_top);
        viewTop.setOnClickListener(this);
        viewBottom = view.findViewById(R.id.view_bottom);
        viewBottom.setOnClickListener(this);
    }



    /**
     * Needs spinner, which initViews creates, so initViews must run first.
     */
    @Override
    protected void initVariables() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Eight entries; their order must match the position-to-type mapping in onItemSelected.
        spinnerItems.add("全部类型");
        spinnerItems.add("配送收入");
        spinnerItems.add("配送补贴");
        spinnerItems.add("配送扣减");
        spinnerItems.add("资金提现");
        spinnerItems.add("保险扣费");
        spinnerItems.add("撤单补贴");
        spinnerItems.add("转单费用");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                mActivity, android.R.layout.simple_spinner_item, spinnerItems);

        // 指定下拉列表的显示数据
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Starts on the first entry, which maps to type 0.
        spinner.setSelection(0);
    }


    @Override
    protected void fetchData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_top:
            case R.id.view_bottom:
                dismiss();
                break;
            case R.id.tv_start_time:
                DatePickerDialog dialogStart = new DatePickerDialog(mActivity, new OnStartDatePick(), year, month, day);
                // Capping at the current time keeps both pickers from choosing a future day.
                dialogStart.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialogStart.show();
                break;
            case R.id.tv_end_time:
                DatePickerDialog dialogEnd = new DatePickerDialog(mActivity, new OnEndDatePick(), year, month, day);
                dialogEnd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialogEnd.show();
                break;
            case R.id.btn_search:
                // Both dates set widens them to whole days, start at 00:00:00 and end at 23:59:59;
                // neither set sends two empty strings; only one set shows a toast and returns
                // without calling the listener.
                if (!start_time.isEmpty() && !end_time.isEmpty()) {
                    listener.onSearch(type, start_time + " 00:00:00", end_time + " 23:59:59");
                } else if (start_time.isEmpty() && end_time.isEmpty()) {
                    listener.onSearch(type, "", "");
                } else {
                    CommonUtils.toast("请选择时间");
                    return;
                }
                break;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 4 pass through unchanged, 5 gives 14, 6 gives 15, and 7 gives 21.
        if (position == 7) {
            type = 21;
        } else if (position > 4) {
            type = position + 9;
        } else {
            type = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setOnSearch(OnSearch listener) {
        this.listener = listener;
    }

    private class OnEndDatePick implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {
            // The month from DatePicker is zero-based, hence j + 1; parts are joined with hyphens
            // without zero padding, so a single-digit month or day stays one digit.
            tvEndTime.setText(i + "-" + (j + 1) + "-" + k);
            end_time = i + "-" + (j + 1) + "-" + k;
        }
    }


    private class OnStartDatePick implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {
            tvStartTime.setText(i + "-" + (j + 1) + "-" + k);
            start_time = i + "-" + (j + 1) + "-" + k;
        }
    }


    /**
     * Receives the mapped type plus either full-day time bounds or two empty strings.
     */
    public interface OnSearch {
        void onSearch(int type, String start_time, String end_time);
    }
}
