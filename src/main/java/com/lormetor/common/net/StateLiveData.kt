package com.lormetor.common.net

import androidx.lifecycle.MutableLiveData

/**
 * Carries each request's BaseResp, with its DataState, to the observers.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
