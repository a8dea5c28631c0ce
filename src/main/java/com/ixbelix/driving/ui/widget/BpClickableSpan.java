/*
 * Clickable span that passes each tap to an optional View.OnClickListener and draws its text
 * without an underline, keeping the other paint settings from ClickableSpan.
 */
package com.ixbelix.driving.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class BpClickableSpan extends ClickableSpan {

    private UnSpanText unSpanText;
    private View.OnClickListener mOnClickListener;

    public BpClickableSpan(UnSpanText unSpanText, View.OnClickListener onClickListener) {
        this.unSpanText = unSpanText;
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
       // With no listener, a tap on the span does nothing.
       if(mOnClickListener!=null){
           mOnClickListener.onClick(widget);
       }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
