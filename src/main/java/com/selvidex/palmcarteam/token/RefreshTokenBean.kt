/*
 * Token pair returned by the refresh endpoint; either field may be null.
 */
package com.selvidex.palmcarteam.token

data class RefreshTokenBean(
    val token:String?,
    val refreshToken:String?
)
