package com.belronor.common.loadsir

import com.lormetor.lib_common.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state whose view LoadSir inflates from this layout resource.
 */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.loadsir_callback_empty
    }
}
