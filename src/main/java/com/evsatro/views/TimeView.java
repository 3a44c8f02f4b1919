/*
 * A TextView with two separate text modes. daoJiShi starts a countdown driven by a main-thread
 * Handler, which disables clicks until the count reaches zero. setTimes shows a running
 * hours/minutes/seconds clock: a Timer fires every second and starts an AsyncTask whose
 * onPostExecute advances the time on the main thread. Attaching the view restarts the clock if
 * times were set, and detaching cancels the Timer.
 */
package com.evsatro.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimeView extends TextView {
    private long mhour, mmin, msecond;// 小时，分钟，秒

    private boolean iscanClick = true;

    private Timer mTimer;
    private boolean mTimesSet = false;

    /**
     * Counts down from 60; each message with what == 1 lowers it by one.
     */
    private int daojisecond = 60;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Rescheduling stops once the count reaches 0, so the countdown ends by itself.
                daojiShi();
                if (daojisecond > 0)
                    handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * The first message is handled at once, so the text reads 59 straight away and then drops once
     * per second. It reaches 0 about 59 seconds later, when the original label returns and clicks
     * are re-enabled.
     */
    public void daoJiShi() {
        daojisecond = 60;
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
        setClickable(false);
    }

    private void daojiShi() {
        daojisecond = daojisecond - 1;
        if (daojisecond == 0) {
            setText("发短信码");
            setClickable(true);
        } else {
            setText(daojisecond + "秒后重发");
        }
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);
    }

    /**
     * Expects at least three entries: hours, minutes and seconds. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setTimes(long times[]) {
        mhour = times[0];
        mmin = times[1];
        msecond = times[2];

        setText(mhour + "时" + mmin + "分钟" + msecond + "秒");
        mTimesSet = true;
        startTimer();
    }

    private void startTimer() {
        // Cancels any running Timer first, so repeated setTimes calls do not stack tick sources.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 打开定时器，每秒执行一次
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Timer runs on a background thread, so each tick goes through an AsyncTask, whose
                // onPostExecute runs computeTime on the UI thread.
                new MyAsyncTask(TimeView.this).execute();
            }
        };
        mTimer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the clock only if setTimes was called and onDetachedFromWindow cleared the
        // Timer.
        if (mTimesSet && mTimer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the Timer lets onAttachedToWindow start a fresh one later.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void computeTime() {
        // Carries seconds into minutes and minutes into hours. For example, 0h 59m 59s becomes 1h
        // 0m 0s. Hours have no upper limit.
        msecond++;

        if (msecond >= 60) {
            mmin++;
            msecond = 0;

            if (mmin >= 60) {
                mmin = 0;
                mhour++;
            }
        }
        setText(mhour + "时" + mmin + "分钟" + msecond + "秒");
    }

    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        private TimeView myTestView = null;

        public MyAsyncTask(TimeView myTestView) {
            this.myTestView = myTestView;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A short background pause whose only effect is to delay onPostExecute, where the
                // clock advances.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            computeTime();
        }
    }
}
