/*
 * Holds the user record whose id, type, name, avatar and mobile UserModel.saveUserData stores.
 */
package com.lormetor.lib_common.data

data class UserInfoBean(
    val adminId: Int,
    val type: Int,
    val username: String?,
    val mobile: String?,
    val avatar: String?,
    val gender: Int,
    val token: String?,
    val userId: String,
    val createtime: String,
    val expiretime: String,
    val expiresIn: String,
    val refreshToken: String?
)
