/*
 * Shows a long string cut short with a tappable "...更多" suffix, which expands to the full text
 * followed by a tappable "...收起" suffix that collapses it again. changeText stores the string and
 * calls handleText. handleText retries until the view has a width, then calls limitTextViewString.
 * That method measures the wrapped lines with a StaticLayout, cuts the text at the earlier of the
 * six-line end and the 140-character limit, and builds both spannable strings. Each string's click
 * span swaps in the other string, so toggling reuses them without measuring again.
 */
package com.ixbelix.driving.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixbelix.driving.R;

public class CollapseSpannableTextView extends AppCompatTextView {

    private String textString;

    public CollapseSpannableTextView(Context context) {
        this(context, null);
    }

    public CollapseSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 改变文本内容
     */
    public void changeText(String textString) {
        this.textString = textString;
        handleText();
    }

    /**
     * 处理内容
     */
    private void handleText() {
        // The width is 0 until the first layout pass, so the method posts itself to the view's
        // queue and keeps retrying until measurement has run.
        if (getMeasuredWidth() == 0) {
            post(this::handleText);
        } else {
            limitTextViewString(textString, 140, new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * 获取文本显示的最后一个字符的下标
     *
     * @return 行数不超过 maxLine 时返回 -1
     */
    private int getLastCharIndexForLimitTextView(String text, int maxWidth, int maxLine) {
        TextPaint textPaint = getPaint();
        // Wraps the text at maxWidth with the view's own paint, a line-spacing multiplier of 1 and
        // no extra spacing, to count the lines it would take.
        StaticLayout mEllipseStaticlayout = new StaticLayout(text,
                textPaint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.f,
                0.0f,
                false);
        int linesNum = mEllipseStaticlayout.getLineCount();
        if (linesNum > maxLine) {
            //返回第 maxLine 行结束文本的下标值
            return mEllipseStaticlayout.getLineStart(maxLine) - 1;
        }
        return -1;
    }


    /**
     * 限制字符串最大字符个数
     *
     * @param textString                要展示的字符串
     * @param maxFirstShowCharCount     最多首次展示多少字符 - 更多与近似中字符也算入该数量
     * @param clickListener             内容点击事件
     */
    private void limitTextViewString(String textString, final int maxFirstShowCharCount, final OnClickListener clickListener) {
        long startTime = System.currentTimeMillis();
        int maxWidth = getMeasuredWidth(); //最大宽
        if (maxWidth == 0) {
            return;
        }
        //6 是要求的行数
        int index = getLastCharIndexForLimitTextView(textString, maxWidth, 6);
        //若index < 0说明显示内容行数不足6行
        if (index < 0 && textString.length() <= maxFirstShowCharCount) {
            setText(textString);
            return;
        }

        // ClickableSpan only receives taps when a LinkMovementMethod is installed.
        setMovementMethod(LinkMovementMethod.getInstance());

        String tempText;
        // Example: a six-line end of 119 with a limit of 140 gives 119; a result of -1 (fits in
        // six lines but has more than 140 characters) gives 140.
        int where;
        //参与比较的第一个计算结果，相同时放在前一步的计算中
        if (index > maxFirstShowCharCount || index < 0) {
            where = maxFirstShowCharCount;
        } else {
            where = index;
        }
        //防止最后一个是换行符
        if (textString.charAt(where) == '\n') {
            tempText = textString.substring(0, where);
        } else {
            //截取长度不大于 5 时（5是预留给后面省略号的），不生成截取文本
            if (where > 5) {
                // For example, where = 119 keeps a prefix of 114 characters.
                tempText = textString.substring(0, where - 5);
            } else {
                tempText = "";
            }

        }

        // The suffix starts at this offset, so only "...更多" becomes clickable and not the preview
        // text.
        final int positionBackText = tempText.length();
        final SpannableString mSpan = new SpannableString(tempText+ "...更多");
        // The span on this string starts at textString.length(), so only the "...收起" suffix reacts
        // to taps.
        final SpannableString mSpanALL = new SpannableString(textString + "...收起");
        mSpanALL.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            public void onClick(View v) {
                // Collapsing swaps back to the prebuilt short string captured from the enclosing
                // method.
                setText(mSpan);
                //防止在点击事件触发时再次触发点击事件
                setOnClickListener(null);
                invalidate();
                // After 20 ms the caller's listener is restored, if one was given; this Handler is
                // bound to the thread running onClick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickListener != null) setOnClickListener(clickListener);
                    }
                }, 20);
            }
        }, textString.length(), mSpanALL.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setAntiAlias(true);
                ds.setUnderlineText(false);
            }

            public void onClick(View v) {
                // Expanding shows the full string whose own span collapses it again.
                setText(mSpanALL);
                invalidate();
                //防止在点击事件触发时再次触发点击事件
                setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickListener != null) setOnClickListener(clickListener);
                    }
                }, 20);
            }
        }, positionBackText, mSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(mSpan);
        // Logs how long the truncation and span building took.
        Log.i("info", "字符串处理耗时" + (System.currentTimeMillis() - startTime) + " ms");
    }


}
