// Stand-in for LoadSir's LoadService: a FrameLayout takes the registered view's place and shows
// either that view or one state page; a tap on a state page calls the reload listener.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final View content;
    private final FrameLayout layout;
    private final LoadSir loadSir;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(View target, LoadSir loadSir, Callback.OnReloadListener listener) {
        this.content = target;
        this.loadSir = loadSir;
        this.listener = listener;
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeViewAt(index);
        layout = new FrameLayout(target.getContext());
        layout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(layout, index, lp);
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    public void showCallback(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page == null) {
            Callback callback = null;
            for (Callback c : loadSir.callbacks) if (c.getClass() == type) callback = c;
            if (callback == null) throw new IllegalArgumentException("LoadSir: no callback " + type.getName());
            page = LayoutInflater.from(layout.getContext()).inflate(callback.onCreateView(), layout, false);
            // Every state page is clickable here, and each tap calls the reload listener. LoadSir
            // instead lets a Callback take the tap itself through onReloadEvent.
            page.setOnClickListener(v -> {
                if (listener != null) listener.onReload(v);
            });
            layout.addView(page);
            pages.put(type, page);
        }
        show(page);
    }

    public void showSuccess() {
        show(content);
    }

    private void show(View shown) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }
}
