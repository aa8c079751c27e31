/*
 * Starts the app after the base class's own startup has run. It points the shared Retrofit client
 * at a base URL, creates a high-importance notification channel on Android 8 and later, and
 * initializes the cloud push SDK. Push registration runs only after the stored privacy-policy flag
 * shows agreement. A successful registration saves the push device id into UserModel.
 */
package com.selvidex.palmcarteam

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.lormetor.lib_common.base.BaseApp
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.net.RetrofitManager

class MyApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()

        // The palmcarteam.baseUrl system property overrides the address; when it is unset, the
        // fallback string is used.
        RetrofitManager.getInstance().initRetrofit(System.getProperty("palmcarteam.baseUrl", "https://fleet.example/api/"))

        createNotificationChannel()

        initCloudChannel(this)
    }

    /**
     * 创建消息通知渠道
     */
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so on older devices nothing is created
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating an existing channel id keeps the importance it was first given.
            val id = "palmCarTeam"
            val name: CharSequence = "掌中车队管家消息通知"
            val description = "用于掌中车队管家订单、用车管理、系统消息等的通知"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Values alternate off and on durations in milliseconds, starting with a 100 ms pause.
            mChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            //设置震动频率
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun initCloudChannel(applicationContext: Context) {
        // 初始化推送
        PushServiceFactory.init(applicationContext)
        // 同意隐私政策弹窗之后可注册
        if(UserModel.getInstance().agreePolicy == 1){
            // Only an agreePolicy value of exactly 1 registers; any other value skips registration
            // and leaves deviceId unchanged.
            registerPush()
        }
    }

    /** 注册推送通道 */
    private fun registerPush(){
        val pushService = PushServiceFactory.getCloudPushService()
        // 设置日志级别
        pushService.setLogLevel(2)
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                Log.e("BaseApp", "init cloudchannel success")
                Log.e("BaseApp","获取的设备id：" + pushService.deviceId )
                UserModel.getInstance().deviceId = pushService.deviceId
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                // Failure is only logged, with no retry, and the stored deviceId is left as it
                // was.
                Log.e("BaseApp", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage)
            }
        })
    }
}
