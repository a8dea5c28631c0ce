/*
 * Text view used as a "get verification code" button with a countdown. It catches
 * setOnClickListener so the outside listener is stored in mOnClickListener while the view keeps
 * itself as its real listener. onClick passes a tap on only while no countdown runs and the button
 * is enabled. start() turns the text the hint colour and runs a Timer that subtracts a second each
 * tick on its own thread, then messages mHandler to redraw the text. At zero the timer is
 * cancelled and the text and colour are restored.
 */
package com.ixbelix.driving.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixbelix.driving.ui.R;
import com.ixbelix.driving.ui.listener.OnValidationResultListener;

import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends AppCompatTextView implements OnValidationResultListener, View.OnClickListener {

    private static String NorText = "获取验证码";
    private long mTime;
    /**
     * In milliseconds; InitTimer copies it into mTime, so SetTimeLenght must be called before
     * start() to take effect.
     */
    private long mLenght = 60 * 1000;// 倒计时长度,这里给了默认60秒
    private final static String TAG = "TimeButton";
    private static String showText = "秒后重发";

    private int normalColor;
    private int hintColor;
    protected OnClickListener mOnClickListener;

    private Timer mTimer;
    private TimerTask mTimerTask;

    private boolean isStart = false;// 是否开始计时
    private boolean defaultEnable = true;


    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimeButton(attrs);
    }

    private void initTimeButton(AttributeSet attrs) {
        setText(NorText);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeButton);
        normalColor = a.getColor(R.styleable.TimeButton_time_button_normal, ContextCompat.getColor(getContext(), R.color.text_color));
        hintColor = a.getColor(R.styleable.TimeButton_time_button_enable_false, ContextCompat.getColor(getContext(), R.color.text_hint_color));
        defaultEnable = a.getBoolean(R.styleable.TimeButton_defaultEnable, true);
        setTextColor(defaultEnable ? normalColor : hintColor);
        a.recycle();
        setTextSize(12);
        setGravity(Gravity.CENTER);
        //点击事件转接给自身
        setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Any outside listener is only stored, while the view's real listener stays this object,
        // so onClick can gate every tap.
        if (l != this) {
            mOnClickListener = l;
        } else {
            super.setOnClickListener(l);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped during a countdown and while disabled.
        if (mOnClickListener != null && !isStart && defaultEnable) {
            mOnClickListener.onClick(v);
        }
    }

    /**
     * Timer ticks run on a background thread, so text changes are sent here to run on the looper
     * of the thread that built the view.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mTime <= 0) {
                isStart = false;
                setTextColor(defaultEnable ? normalColor : hintColor);
                TimeButton.this.setText(TimeButton.NorText);
            } else {
                TimeButton.this.setText(GetShowText());
            }
        }
    };

    private void InitTimer() {
        mTime = mLenght;

        this.mTimer = new Timer();
        this.mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run has no delay, so the first tick already subtracts: 60000 becomes
                // 59000 and shows "59秒后重发"; the sixtieth tick reaches 0.
                mTime -= 1000;
                mHandler.sendEmptyMessage(0);
                // Cancels after the tick that reaches 0; the handler then restores the normal text
                // and the colour of the enabled state.
                if (mTime <= 0) {
                    ClearTimer();
                }
            }
        };

    }

    private void ClearTimer() {
        if (mTimerTask != null)
            mTimerTask.cancel();
        mTimerTask = null;
        if (mTimer != null)
            mTimer.cancel();
        mTimer = null;
    }


    @Override
    public boolean enable(boolean enable) {
        // The colour changes only on a real switch of state, and the argument is returned as the
        // result.
        if (enable && !defaultEnable) {
            setTextColor(normalColor);
        }
        if (!enable && defaultEnable) {
            setTextColor(hintColor);
        }
        this.defaultEnable = enable;
        return enable;
    }

    public boolean enable() {
        return defaultEnable;
    }

    /**
     * 开始计时
     */
    public void start() {
        setTextColor(hintColor);
        InitTimer();
        this.isStart = true;
        // The timer starts at once and repeats every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    public void SetTimeLenght(long mLenght) {
        this.mLenght = mLenght;
    }

    private String GetShowText() {
        if (mTime <= 0)
            return NorText;
        // Integer division rounds down: 59000 / 1000 gives 59.
        return (mTime / 1000) + showText;
    }


}
