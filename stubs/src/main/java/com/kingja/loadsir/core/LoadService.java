// Stand-in for LoadSir (com.kingja.loadsir), not served here: only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final Context context;
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> currentCallback = SuccessCallback.class;

    LoadService(View target, List<Callback> callbackList, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        context = target.getContext();
        // The first callback added for a class is the one used.
        for (Callback callback : callbackList) {
            callbacks.putIfAbsent(callback.getClass(), callback);
        }
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
        currentCallback = SuccessCallback.class;
    }

    /** Shows that callback's view over the target, which stays laid out but invisible. */
    public void showCallback(Class<? extends Callback> callback) {
        // This runs on whatever thread calls it, unlike LoadSir, whose showCallback posts the
        // switch to the main thread when called from another thread.
        if (callback == SuccessCallback.class) {
            showSuccess();
            return;
        }
        View shown = obtainView(callback);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.INVISIBLE);
        currentCallback = callback;
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, obtainView(callback));
        return this;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private View obtainView(Class<? extends Callback> key) {
        View view = views.get(key);
        if (view == null) {
            Callback callback = callbacks.get(key);
            if (callback == null) {
                throw new IllegalArgumentException("The Callback (" + key.getName() + ") was not added");
            }
            view = LayoutInflater.from(context).inflate(callback.onCreateView(), container, false);
            // Every click on a state view goes straight to the reload listener, unlike LoadSir,
            // where the Callback's onReloadEvent can first consume the click.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReload(v);
                }
            });
            callback.onViewCreate(context, view);
            view.setVisibility(View.GONE);
            container.addView(view);
            views.put(key, view);
        }
        return view;
    }
}
