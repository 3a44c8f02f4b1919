// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves: a bottom
// dialog with one or two linked NumberPicker wheels, under either the caller's own layout (its buttons call
// returnData()/dismiss()) or a plain 取消/确定 bar.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<List<T>> options2;

    /**
     * The real library builds this through OptionsPickerBuilder. Here the constructor takes the
     * listener, layout and custom hook directly.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener) {
        this.listener = listener;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, container, false);
            container.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            TextView confirm = new TextView(context);
            confirm.setText("确定");
            confirm.setGravity(Gravity.END);
            confirm.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            cancel.setPadding(pad, pad, pad, pad);
            confirm.setPadding(pad, pad, pad, pad);
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            container.addView(bar);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel2.setVisibility(View.GONE);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(wheels);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2 != null) setValues(wheel2, options2.get(newVal));
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /**
     * Only one- and two-level lists are taken. There is no third wheel, unlike the real picker's
     * three-list overload.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        setValues(wheel1, options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) setValues(wheel2, options2.get(0));
    }

    private static void setValues(NumberPicker wheel, List<?> values) {
        String[] texts = new String[values.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(values.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        // The third index is always 0 and the view is always null, because only two wheels exist
        // here.
        listener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), 0, null);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
