/*
 * Text view that shows text with clickable ranges described by UnSpanText and cuts text that
 * overflows maxLines, ending it with "...". The static setText builds a SpannableStringBuilder and
 * asks insertClickSpan to attach a BpClickableSpan for each range that fits.
 * LocalLinkMovementMethod maps each touch to a span, fires the span on ACTION_UP and sets linkHit.
 * performClick reads linkHit to swallow the view's own click, and onTouchEvent clears it at the
 * start of every touch event.
 */
package com.ixbelix.driving.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixbelix.driving.ui.utils.Logger;

import java.util.List;

public class ContactTextView extends AppCompatTextView {
    private static final String THREE_DOTS = "...";
    private static final int THREE_DOTS_LENGTH = THREE_DOTS.length();
    // When set, onDraw cuts the text at the end of the last allowed line and appends "..."
    private volatile boolean enableEllipsizeWorkaround = true;

    private SpannableStringBuilder spannableStringBuilder;
    /**
     * True when the current touch landed on a clickable span; written by LocalLinkMovementMethod.
     */
    boolean linkHit;

    public ContactTextView(Context context) {
        super(context);
        init();
    }

    public ContactTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hides the selection that LocalLinkMovementMethod sets over a link on ACTION_DOWN.
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    @Override
    public boolean performClick() {
        // A tap consumed by a span does not also trigger the view's own click listener.
        if (linkHit) {
            return true;
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared before the movement method runs for this event, so a stale hit from an earlier
        // touch cannot block a click.
        linkHit = false;
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (enableEllipsizeWorkaround && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                final Layout layout = getLayout();
                // Truncation only applies once the layout reaches the maxLines limit.
                if (layout.getLineCount() >= getMaxLines()) {
                    final CharSequence charSequence = getText();
                    // Example: with maxLines 2 and a second line that ends visibly at offset 40,
                    // the text becomes characters 0 to 38 followed by "...", 42 characters in all.
                    final int visibleLineEnd = layout.getLineVisibleEnd(getMaxLines() - 1);
                    // The text must be at least three characters long and have text past the
                    // visible end; otherwise it is left unchanged.
                    if (visibleLineEnd >= THREE_DOTS_LENGTH
                            && charSequence.length() > visibleLineEnd) {
                        // One builder is reused across draws instead of allocating a new one each
                        // time.
                        if (null == spannableStringBuilder) {
                            spannableStringBuilder = new SpannableStringBuilder();
                        } else {
                            spannableStringBuilder.clear();
                        }
                        spannableStringBuilder.append(charSequence.subSequence(0, visibleLineEnd - 1)).append(THREE_DOTS);
                        setText(spannableStringBuilder);
                    }
                }
            }
        } catch (Exception e) {
            // Errors here, such as getLayout() returning null before the first layout, are logged
            // and drawing goes on with the current text.
            Logger.e(e);
        }

        super.onDraw(canvas);
    }


    public static SpannableStringBuilder createText(String text) {
        return new SpannableStringBuilder(text);
    }


    public static void setText(ContactTextView tv, String moodSpanText, List<UnSpanText> unSpanTextList, OnClickListener onClickListener) {
        SpannableStringBuilder sb = ContactTextView.createText(moodSpanText);
        // With a null list the text is shown with no clickable ranges.
        if (unSpanTextList != null) {
            for (UnSpanText unSpanText : unSpanTextList) {
                ContactTextView.insertClickSpan(sb, unSpanText, onClickListener);
            }
        }
        tv.setText(sb);
    }

    public static void insertClickSpan(SpannableStringBuilder sb, UnSpanText unSpanText,
                                       OnClickListener listener) {
        try {
            // Ranges that reach past the text are skipped; a range with start after end makes
            // setSpan throw, and that case is caught and logged.
            if (unSpanText.getStart() > sb.length() || unSpanText.getEnd() > sb.length()) {
                return;
            }
            // Exclusive bounds mean text inserted at either edge of the range is not made
            // clickable.
            sb.setSpan(new BpClickableSpan(unSpanText, listener), unSpanText.getStart(), unSpanText.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        /**
         * Created on first use and shared by every view that calls getInstance.
         */
        static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new LocalLinkMovementMethod();

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point into layout coordinates by removing padding and adding
                // the scroll offset.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // An empty range at the touched offset returns every ClickableSpan that covers it;
                // when spans overlap, only the first one is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof ContactTextView) {
                        ((ContactTextView) widget).linkHit = true;
                    }
                    return true;
                } else {
                    // A touch off any link clears the selection and falls back to the default link
                    // handling.
                    Selection.removeSelection(buffer);
                    super.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // Other actions, such as move and cancel, go to plain scrolling.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
