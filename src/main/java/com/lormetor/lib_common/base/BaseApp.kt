/*
 * Sets up the application's shared libraries and keeps a list of live activities. The companion's
 * init block sets vector compatibility and the default SmartRefreshLayout settings, header and
 * footer when the class loads. onCreate stores the application for getContext and initialises
 * AppHelper, MMKV and the LoadSir state pages. It then adds each created activity to a list and
 * removes it when destroyed. exitApp walks that list to finish every activity it holds, so both
 * getContext and exitApp depend on onCreate having run first.
 */
package com.lormetor.lib_common.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.lormetor.lib_common.R
import com.lormetor.lib_common.utils.AppHelper
import com.belronor.common.loadsir.EmptyCallback
import com.belronor.common.loadsir.ErrorCallback
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.LinkedList

open class BaseApp : Application() {

    //获得context 对象
    companion object {
        /**
         * Assigned in onCreate; until then it is null and getContext throws on the non-null
         * assertion.
         */
        var mAppContext: Application? = null

        fun getContext(): Context {
            return mAppContext!!
        }

        const val TAG = "BaseApp"

        //启用资源中的矢量图兼容
        init {
            // Runs once when the companion is first initialised, so these defaults are set before
            // any refresh layout is built.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            //设置全局的默认配置
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                layout.setEnableAutoLoadMore(true) //开启列表滚动到底自动加载
                layout.setEnableOverScrollDrag(false) //禁止越界拖动
                layout.setEnableOverScrollBounce(true) //开启越界回弹功能
                layout.setEnableLoadMoreWhenContentNotFull(true) //内容不满一页时也开启上拉加载功能
                layout.setEnableScrollContentWhenRefreshed(true) //内容下拉刷新滚动功能
                //全局设置主题颜色（优先级第二低，可以覆盖 Header 和 Footer ）
                layout.setPrimaryColorsId(R.color.colorPrimary, R.color.white)

                layout.setFooterMaxDragRate(4f) //设置Footer最大拖动比率
                layout.setFooterHeight(45f) //设置Footer高度
            }
            //设置全局的Header构建器  上下拉刷新背景色改为透明色
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->

                layout.setPrimaryColors(Color.TRANSPARENT)//全局设置主题颜色
                layout.setEnableHeaderTranslationContent(true)//开启内容跟随Header平移

                // The lambda's result becomes the header of every SmartRefreshLayout that does not
                // set its own.
                ClassicsHeader(context)//指定为经典Header
            }
            //设置全局的Footer构建器

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->

                //指定为经典Footer
                ClassicsFooter(context)
            }

        }
    }

    /**
     * 存放Activity的列表 容器
     */
    var activityLinkedList: LinkedList<Activity>? = null

    override fun onCreate() {
        super.onCreate()

        //设置 全局的上下文
        mAppContext = this

        //初始化 AppHelper
        AppHelper.init(this)

        //缓存util 初始化
        MMKV.initialize(this);


        //设置 初始化 根布局
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback()) //错误
            .addCallback(LoadingCallback()) //加载
            .addCallback(EmptyCallback()) //空布局
            .setDefaultCallback(LoadingCallback::class.java) //设置默认加载状态页
            .commit()

        //初始化容器
        activityLinkedList = LinkedList()
        //注册一个生命周期监听
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Each activity is appended on creation, so the list keeps creation order until
            // activities are destroyed.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                Log.e(TAG,"onActivityCreated: "+activity.localClassName)

                //把创建的页面添加进容器
                activityLinkedList!!.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {

                Log.e(TAG,"onActivityDestroyed: "+activity.localClassName)


                //在容器中移除 销毁的activity
                activityLinkedList!!.remove(activity)

            }

        })

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs MultiDex while the base context is attached, which happens before onCreate, so
        // classes in secondary dex files can load during startup.
        MultiDex.install(base);
    }

    /**
     * 退出程序
     * finish Activity
     */
    fun exitApp() {

        //遍历容器中所有的Activity 打印
        Log.e(TAG, "容器内的Activity列表如下 ")
        // Throws if called before onCreate has created the list.
        for (activity in activityLinkedList!!) {
            Log.e(TAG, activity.localClassName)
        }

        Log.e(TAG, "正逐步退出容器内所有Activity")
        // Only calls finish; activities leave the list later through onActivityDestroyed, not in
        // this loop.
        for (activity in activityLinkedList!!) {
            activity.finish()
        }

    }
}
