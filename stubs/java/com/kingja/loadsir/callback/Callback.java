// Stand-in for LoadSir's Callback: one state page, inflated from the layout onCreateView() returns.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    public abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
