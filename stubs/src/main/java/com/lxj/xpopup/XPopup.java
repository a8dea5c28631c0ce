// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * This stub copies only the shadow flag onto the popup, whereas XPopup's builder hands the
         * popup its whole settings object.
         */
        public BottomPopupView asCustom(BottomPopupView popupView) {
            popupView.hasShadowBg = hasShadowBg;
            return popupView;
        }

        /** A list of rows; a tap on a row calls the listener with its position and text, then dismisses. */
        public BottomPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            // The list is built here from plain TextViews inside a ScrollView, whereas XPopup
            // returns its own bottom-list popup class with an inflated layout.
            return asCustom(new BottomPopupView(context) {
                @Override
                protected void addInnerContent() {
                    LinearLayout list = new LinearLayout(getContext());
                    list.setOrientation(LinearLayout.VERTICAL);
                    list.setBackgroundColor(Color.WHITE);
                    if (!TextUtils.isEmpty(title)) {
                        list.addView(row(title));
                    }
                    for (int i = 0; i < data.length; i++) {
                        int position = i;
                        TextView row = row(data[i]);
                        row.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onSelect(position, data[position]);
                            }
                            dismiss();
                        });
                        list.addView(row);
                    }
                    ScrollView scrollView = new ScrollView(getContext());
                    scrollView.addView(list);
                    bottomPopupContainer.addView(scrollView);
                }
            });
        }

        private TextView row(CharSequence text) {
            TextView row = new TextView(context);
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setText(text);
            return row;
        }
    }
}
