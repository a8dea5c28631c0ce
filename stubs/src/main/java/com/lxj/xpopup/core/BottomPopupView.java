// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen layer added to the activity's decor view, with the content at the bottom.
 * A tap outside the content dismisses it.
 */
public class BottomPopupView extends FrameLayout {
    protected FrameLayout bottomPopupContainer;
    public boolean hasShadowBg = true;
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = BottomPopupView.this.getMaxHeight();
                if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(heightMeasureSpec) > max)) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setFitsSystemWindows(true);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
        }
    }

    /** Runs once, on the first show. */
    protected void onCreate() {
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        setBackgroundColor(hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // This stub adds the view to the decor view at once, with no slide-in or shadow fade;
        // XPopup animates the content up from the bottom as it shows.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
    }

    public void dismiss() {
        // Removal here is immediate, with no slide-out animation, unlike XPopup, which animates
        // the popup away before removing it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
