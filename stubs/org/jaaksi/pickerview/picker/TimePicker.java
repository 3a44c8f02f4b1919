// Stand-in for jaaksi pickerview (org.jaaksi:pickerview), which no registry serves: picks a date with the
// system DatePickerDialog and, when the type asks for hours/minutes, a time with TimePickerDialog.
// type is a sum of columns: 1 year, 2 month, 4 day, 8 hour, 16 minute.
package org.jaaksi.pickerview.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {
    private final Builder builder;

    private TimePicker(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(builder.selectedDate);
        DatePickerDialog dialog = new DatePickerDialog(builder.context, (view, year, month, day) -> {
            c.set(year, month, day);
            // Types without a year, month or day column still go through a full date dialog here,
            // where the real picker shows only the columns that type names.
            if ((builder.type & (8 | 16)) == 0) {
                builder.listener.onTimeSelect(this, c.getTime());
                return;
            }
            new TimePickerDialog(builder.context, (v, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, (builder.type & 16) == 0 ? 0 : minute);
                builder.listener.onTimeSelect(this, c.getTime());
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != 0) dialog.getDatePicker().setMinDate(builder.startDate);
        if (builder.endDate != 0) dialog.getDatePicker().setMaxDate(builder.endDate);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startDate, endDate;
        private long selectedDate = System.currentTimeMillis();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startDate, long endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setSelectedDate(long selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
