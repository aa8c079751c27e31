// Stand-in for LoadSir's Callback: one state page, inflated from the layout onCreateView() returns.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public abstract int onCreateView();

    /** Return true to keep a tap on this page from calling the OnReloadListener (e.g. a loading page). */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
