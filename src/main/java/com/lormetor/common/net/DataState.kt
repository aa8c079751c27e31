package com.lormetor.common.net

/**
 **状态的枚举
 **/
enum class DataState {

    ///加载中
    state_loading,
    /**
     * 数据 请求成功。网络请求200
     */
    state_success,
    /**
     * 空数据 网络请求200,但是数据为空
     */
    state_empty,
    /**
     * 服务器错误。网络请求异常
     */
    state_server_error,
    /**
     * 网络请求token过期
     */
    state_server_token_timeout,
    /**
     * 其他错误。Exception
     */
    state_other_error
}
