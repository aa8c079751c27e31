/*
 * Keeps the signed-in user's details and a few app flags in the default MMKV store, one key per
 * property, so every get and set goes straight to storage and the object holds no copy. One lazily
 * created instance is shared. saveUserData copies a UserInfoBean into it, clearUserData resets it,
 * and getUserTypeName turns the stored type code into a label. getEquipmentInfo separately reports
 * the device as JSON.
 */
package com.lormetor.lib_common.data

import android.os.Build
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class UserModel private constructor() {
    companion object {
        /**
         * Created once on first access, under a lock; the JvmName keeps this getter from clashing
         * with the Java-facing getInstance below.
         */
        @get:JvmName("instanceLazy")
        val instance: UserModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserModel() }
        @JvmStatic fun getInstance() = instance

        const val userTypeUnknown = -1
        const val userTypeGroupLeader = 1
        const val userTypeDriver = 2
        const val userTypeExpenseAdmin = 3
        const val userTypeChiefAdmin = 4
    }

    var userId: String?
        get() = MMKV.defaultMMKV().decodeString("userId", "")
        set(value) = MMKV.defaultMMKV().encode("userId", value)

    var userName: String?
        get() = MMKV.defaultMMKV().decodeString("userName", "")
        set(value) = MMKV.defaultMMKV().encode("userName", value)

    /**
     * Reads userTypeUnknown (-1) when no type has been stored yet.
     */
    var userType: Int
        get() = MMKV.defaultMMKV().decodeInt("userType", userTypeUnknown)
        set(value) = MMKV.defaultMMKV().encode("userType", value)

    fun getUserTypeName(): String {
        return when(userType){
            userTypeGroupLeader -> "组长"
            userTypeDriver -> "司机"
            userTypeExpenseAdmin -> "费用管理员"
            userTypeChiefAdmin -> "总管理员"
            else -> ""
        }
    }

    var userAvatar: String?
        get() = MMKV.defaultMMKV().decodeString("userAvatar", "")!!
        set(value) = MMKV.defaultMMKV().encode("userAvatar", value)

    var userMobile: String?
        get() = MMKV.defaultMMKV().decodeString("userMobile", "")
        set(value) = MMKV.defaultMMKV().encode("userMobile", value)

    var token: String?
        get() = MMKV.defaultMMKV().decodeString("token", "")!!
        set(value) = MMKV.defaultMMKV().encode("token", value)

    var refreshToken: String?
        get() = MMKV.defaultMMKV().decodeString("refreshToken", "")!!
        set(value) = MMKV.defaultMMKV().encode("refreshToken", value)


    var loginCount: String?
        get() = MMKV.defaultMMKV().decodeString("loginCount", "")!!
        set(value) = MMKV.defaultMMKV().encode("loginCount", value)

    var loginPsd: String?
        get() = MMKV.defaultMMKV().decodeString("loginPsd", "")!!
        set(value) = MMKV.defaultMMKV().encode("loginPsd", value)

    var agreePolicy: Int
        get() = MMKV.defaultMMKV().decodeInt("agreePolicy", 0)
        set(value) = MMKV.defaultMMKV().encode("agreePolicy", value)

    /**
     * Never returns null: a missing value comes back as an empty string.
     */
    var deviceId: String
        get() = MMKV.defaultMMKV().decodeString("deviceId", "") ?: ""
        set(value) = MMKV.defaultMMKV().encode("deviceId", value)

    /**
     * 保存用户信息
     */
    fun saveUserData(bean: UserInfoBean?) {
        // A null bean leaves storage untouched; token and refreshToken are not written here and
        // must be set separately.
        bean?.apply {
            // Inside apply a bare userId would resolve to the bean's own userId, so the receiver
            // is qualified; the other names differ between the two classes.
            this@UserModel.userId = bean.userId
            userType = bean.type
            userName = bean.username
            userAvatar = bean.avatar
            userMobile = bean.mobile
        }
    }

    /**
     * 清除用户信息
     */
    fun clearUserData(){
        // loginCount, loginPsd and deviceId are not reset here and stay stored.
        userId = ""
        // getUserTypeName returns an empty string for it.
        userType = userTypeUnknown
        userName = ""
        userAvatar = ""
        userMobile = ""
        token = ""
        refreshToken = ""
        agreePolicy = 0
    }

    fun getEquipmentInfo(): String {
        val map = HashMap<String, String>()
        // Any exception while reading the build fields or serializing yields an empty string
        // instead of propagating.
        return try {
            val deviceBrand = Build.BRAND //设备品牌
            val deviceModel = Build.MODEL //设备型号
            val deviceSDK = Build.VERSION.SDK_INT.toString()
            val deviceAndroidVersion = Build.VERSION.RELEASE
            map["deviceBrand"] = deviceBrand
            map["deviceModel"] = deviceModel
            map["deviceSDK"] = deviceSDK
            map["deviceAndroidVersion"] = deviceAndroidVersion
            // The four entries give a JSON object such as {"deviceBrand":…,"deviceSDK":"33",…};
            // HashMap does not fix the key order.
            Gson().toJson(map)
        }catch (e:Exception){
            ""
        }
    }
}
