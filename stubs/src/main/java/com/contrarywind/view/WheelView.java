// Stand-in for contrarywind WheelView (com.contrarywind), not served here: only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Draws the visible items with the current one between two dividers. A drag moves by whole
 * items when released; a tap on a row selects it.
 */
public class WheelView extends View {

    public enum DividerType { FILL }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private float textSize = 18 * density;
    private int itemsVisibleCount = 7;
    private boolean alphaGradient;
    private boolean cyclic;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private float downY;
    private float offsetY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    /** In sp-like units, scaled by the screen density. */
    public void setTextSize(float size) {
        // Any size is taken, so zero or less gives items of zero or negative height, unlike the
        // library, which ignores a size that is not positive.
        textSize = size * density;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** Only FILL (full-width dividers) exists here. */
    public void setDividerType(DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    /** Labels are not drawn here, so there is nothing to place. */
    public void isCenterLabel(boolean isCenterLabel) {
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Wraps when cyclic, otherwise clamps; -1 when out of range and not cyclic. */
    private int indexOf(int index, boolean clamp) {
        int count = count();
        if (count == 0) return clamp ? 0 : -1;
        if (cyclic) return ((index % count) + count) % count;
        if (clamp) return Math.max(0, Math.min(count - 1, index));
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * itemsVisibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int shift = Math.round(offsetY / itemHeight);
        float residual = offsetY - shift * itemHeight;
        int half = itemsVisibleCount / 2;
        for (int i = -half; i <= half; i++) {
            int index = indexOf(currentItem - shift + i, false);
            if (index < 0) continue;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * (1 - Math.abs(i) / (half + 1f))));
            float y = centerY + i * itemHeight + residual - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                invalidate();
                return true;
            // The release does not fling: the wheel settles on the item the drag offset rounds to,
            // unlike the library's WheelView, which keeps scrolling with the release velocity.
            case MotionEvent.ACTION_UP:
                int target = currentItem - Math.round(offsetY / itemHeight());
                if (Math.abs(offsetY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                offsetY = 0;
                setCurrentItem(indexOf(target, true));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
