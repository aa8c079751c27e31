package com.selvidex.palmcarteam

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.net.RetrofitManager
import com.lormetor.lib_common.utils.lastClickTime
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.login.LoginActivity
import com.selvidex.palmcarteam.ui.login.WelcomeActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubserver.BackendServer

/** Starts the backend replacement on a free loopback port and points the app at it before MyApp is created. */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("palmcarteam.baseUrl", server.baseUrl)
            System.setProperty("palmcarteam.updateUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    val app: MyApp get() = ApplicationProvider.getApplicationContext()

    /**
     * Lets the calls still in flight, and what their answers start (a token refresh, say), end within this test:
     * an answer that arrived in the next test would reach this test's screens with the next test's tokens.
     */
    @After
    fun letCallsEnd() {
        val client = RetrofitManager::class.java.getDeclaredField("mOkClient")
            .apply { isAccessible = true }.get(RetrofitManager.getInstance()) as OkHttpClient
        var quiet = 0
        val end = System.currentTimeMillis() + 5000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15))
            Thread.sleep(15)
            quiet = if (client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0) quiet + 1 else 0
        }
    }

    /** Runs the main looper until [cond] holds: network answers arrive on other threads. */
    fun waitFor(what: String = "condition", ms: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15))
            if (cond()) return
            Thread.sleep(15)
        }
        fail("timed out waiting for $what; last toast: ${toast()}")
    }

    /** A refresh or load-more starts only from the idle state, as with a finger. */
    fun listIdle(l: SmartRefreshLayout) = waitFor("refresh layout idle") { l.state == RefreshState.None }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Starts the next activity that the app asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T {
        var intent: Intent? = null
        waitFor("an activity start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A click as a finger gives it, past the 1.5 s guard that many buttons keep. */
    fun tap(v: View) = click(v.apply { lastClickTime = 0 })

    /** Logs out the way MineFragment does, then logs in again from the app's start. */
    fun relogin(mobile: String): MainActivity {
        UserModel.getInstance().clearUserData()
        return login(mobile, "123456")
    }

    /** The launcher activity, as the manifest names it. */
    fun start(): WelcomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
    }

    /** From the app's start: policy, login screen, credentials, main screen. */
    fun login(mobile: String, password: String): MainActivity {
        val welcome = start()
        click(welcome.mBinding.btnAgree)
        val login = next<LoginActivity>()
        login.mBinding.etPhone.setText(mobile)
        login.mBinding.etPassword.setText(password)
        click(login.mBinding.llCheckBox)
        click(login.mBinding.btnLogin)
        return next()
    }

    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
}
