/*
 * An empty ViewModel for screens, like WebViewActivity, that keep no state.
 */
package com.lormetor.lib_common.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
