/*
 * Wraps the user info returned by login, read by the welcome screen.
 */
package com.selvidex.palmcarteam.ui.login.bean

import com.lormetor.lib_common.data.UserInfoBean

data class LoginBean(
    val userinfo: UserInfoBean
)
