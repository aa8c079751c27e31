package com.selvidex.palmcarteam

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.login.ForgetPsdActivity
import com.selvidex.palmcarteam.ui.login.LoginActivity
import com.selvidex.palmcarteam.ui.message.MessageFragment
import com.selvidex.palmcarteam.ui.mine.MineFragment
import com.selvidex.palmcarteam.ui.mine.aboutus.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs J1-J6 (issue 11): policy panel, auto-login, log in, forgot password, token refresh on 401, log out. */
class AccountJobsTest : AppHarness() {
    private val user get() = UserModel.getInstance()

    /** Runs the main looper for a while, so answers already on their way arrive. */
    private fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15)); Thread.sleep(15) }
    }

    private fun noActivityStarted() = assertNull(shadowOf(app).nextStartedActivity)

    private fun loginScreen(): LoginActivity {
        click(start().mBinding.btnAgree)
        return next()
    }

    private fun LoginActivity.submit(mobile: String, password: String, tick: Boolean = true) {
        mBinding.etPhone.setText(mobile)
        mBinding.etPassword.setText(password)
        if (tick) click(mBinding.llCheckBox)
        mBinding.btnLogin.lastClickTime = 0
        click(mBinding.btnLogin)
    }

    /** Taps bottom tab [index] (首页/用车/消息/我的) and returns that tab's fragment. */
    private inline fun <reified T : Fragment> MainActivity.tab(index: Int): T {
        click(mBinding.navigationBar.getChildAt(index))
        return supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun account(mobile: String) = server.users().first { it.mobile == mobile }

    // ---- J1 welcome and policy panel ----

    @Test
    fun j1_firstStartShowsPolicy_agreeOpensLogin() {
        val welcome = start()
        assertEquals(View.VISIBLE, welcome.mBinding.llPolicy.visibility)
        click(welcome.mBinding.btnAgree)
        next<LoginActivity>()
        assertTrue(welcome.isFinishing)
        assertEquals(1, user.agreePolicy)
    }

    @Test
    fun j1_disagreeClosesApp_andNextStartShowsPanelAgain() {
        val welcome = start()
        click(welcome.mBinding.btnDisagree)
        assertTrue(welcome.isFinishing)
        noActivityStarted()
        assertEquals(0, user.agreePolicy)
        assertEquals(View.VISIBLE, start().mBinding.llPolicy.visibility)
        noActivityStarted()
    }

    // ---- J2 auto-login ----

    @Test
    fun j2_nextStartLogsInWithSavedAccount() {
        login("13800000002", "123456")
        val firstToken = user.token
        val welcome = start()
        assertEquals(View.GONE, welcome.mBinding.llPolicy.visibility)
        next<MainActivity>()
        assertEquals("欢迎回来！", toast())
        assertTrue(welcome.isFinishing)
        assertNotEquals(firstToken, user.token)
        assertEquals("李司机", user.userName)
    }

    @Test
    fun j2_staleSavedPassword_asksToLogIn() {
        login("13800000003", "123456")
        val account = account("13800000003")
        account.password = "changed-elsewhere"
        try {
            start()
            val login = next<LoginActivity>()
            assertEquals("请登录！", toast())
            assertEquals("13800000003", login.mBinding.etPhone.text.toString())
        } finally {
            account.password = "123456"
        }
    }

    // ---- J3 log in ----

    @Test
    fun j3_logInWithEachRole_storesUserRoleAndTokens() {
        val roles = listOf("13800000001" to "组长", "13800000002" to "司机", "13800000006" to "费用管理员", "13800000007" to "总管理员")
        var login = loginScreen()
        for ((mobile, role) in roles) {
            login.submit(mobile, "123456")
            val main = next<MainActivity>()
            assertEquals("登录成功！", toast())
            assertTrue(login.isFinishing)
            val seed = server.users().first { it.mobile == mobile }
            assertEquals(seed.id, user.userId)
            assertEquals(seed.type, user.userType)
            assertTrue(user.token!!.isNotEmpty() && user.refreshToken!!.isNotEmpty())
            assertEquals(mobile, user.loginCount)
            val mine = main.tab<MineFragment>(3)
            assertEquals(seed.username, mine.mBinding.tvUserName.text.toString())
            assertEquals(role, mine.mBinding.tvUserRole.text.toString())
            click(mine.mBinding.btnLoginOut)
            login = next()
        }
    }

    @Test
    fun j3_refusals_emptyFieldsUntickedPolicyAndWrongPassword() {
        val login = loginScreen()
        login.submit("", "", tick = false)
        assertEquals("请输入手机号", toast())
        login.submit("13800000001", "", tick = false)
        assertEquals("请输入密码", toast())
        login.submit("13800000001", "123456", tick = false)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        settle(300)
        assertNull("nothing sent", login.mViewModel.loginLiveData.value)

        login.submit("13800000001", "654321")
        waitFor("the server's refusal") { toast() == "手机号或密码错误" }
        assertTrue(!login.isFinishing)
        noActivityStarted()
        assertEquals("", user.token)
    }

    @Test
    fun j3_eyeShowsAndHidesPassword() {
        val b = loginScreen().mBinding
        b.etPassword.setText("123456")
        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
        click(b.llEye)
        assertTrue(b.etPassword.transformationMethod is HideReturnsTransformationMethod)
        assertEquals(View.VISIBLE, b.ivEyeSee.visibility)
        assertEquals(View.GONE, b.ivEyeHide.visibility)
        click(b.llEye)
        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
        assertEquals(View.GONE, b.ivEyeSee.visibility)
        assertEquals(View.VISIBLE, b.ivEyeHide.visibility)
    }

    // ---- J4 forgot password ----

    private fun LoginActivity.forgetPsd(mobile: String): ForgetPsdActivity {
        click(mBinding.tvForgetPwd)
        val forget = next<ForgetPsdActivity>()
        forget.mBinding.etPhone.setText(mobile)
        click(forget.mBinding.tvVerifyCode)
        waitFor("the code request") { forget.mBinding.tvCodeTips.visibility == View.VISIBLE }
        return forget
    }

    private fun ForgetPsdActivity.reset(code: String, psd: String) {
        mBinding.etVerifyCode.setText(code)
        mBinding.etNewPsd.setText(psd)
        mBinding.etNewPsd2.setText(psd)
        mBinding.btnSub.lastClickTime = 0
        click(mBinding.btnSub)
    }

    @Test
    fun j4_forgotPassword_smsCodeResetsIt() {
        val login = loginScreen()
        val forget = login.forgetPsd("13800000004")
        assertEquals(View.GONE, forget.mBinding.tvVerifyCode.visibility)
        assertTrue(forget.mBinding.tvCodeTips.text.matches(Regex("\\d\\ds重新发送")))
        forget.reset(server.smsCodes["13800000004"]!!, "654321")
        waitFor("the reset") { forget.isFinishing }
        assertEquals("密码已修改，请重新登录！", toast())

        login.submit("13800000004", "123456")
        waitFor("the old password refused") { toast() == "手机号或密码错误" }
        login.submit("13800000004", "654321", tick = false)
        next<MainActivity>()
        assertEquals("13800000004", user.userMobile)
    }

    @Test
    fun j4_wrongCode_showsServerMessage() {
        val before = account("13800000005").password
        val forget = loginScreen().forgetPsd("13800000005")
        val code = server.smsCodes["13800000005"]!!
        forget.reset(if (code == "000000") "111111" else "000000", "abcdef")
        waitFor("the server's refusal") { toast() == "验证码错误" }
        assertTrue(!forget.isFinishing)
        assertEquals(before, account("13800000005").password)
    }

    // ---- J5 token refresh on 401 ----

    @Test
    fun j5_activityRefreshesTokensOn401() {
        val main = login("13800000007", "123456")
        settle()
        val (oldToken, oldRefresh) = user.token to user.refreshToken
        server.expireAccessTokens()
        click(main.tab<MineFragment>(3).mBinding.funLineAboutUs)
        val about = next<AboutUsActivity>()
        waitFor("the new tokens") { toast() == "已重新获取登录信息！" }
        assertNotEquals(oldToken, user.token)
        assertNotEquals(oldRefresh, user.refreshToken)
        // the error page's retry now goes through with the new token
        val errorPage = (about.mBinding.nsvContent.parent as ViewGroup).children.first { it.visibility == View.VISIBLE }
        click(errorPage)
        waitFor("the about page") { about.mBinding.tvAppName.text.toString() == "车队管理" }
    }

    @Test
    fun j5_fragmentRefreshesTokensOn401() {
        val main = login("13800000002", "123456")
        settle()
        val (oldToken, oldRefresh) = user.token to user.refreshToken
        server.expireAccessTokens()
        val message = main.tab<MessageFragment>(2)
        waitFor("the new tokens") { toast() == "已重新获取登录信息！" }
        assertNotEquals(oldToken, user.token)
        assertNotEquals(oldRefresh, user.refreshToken)
        // shown again: the overview loads with the new token
        main.tab<Fragment>(0)
        main.tab<MessageFragment>(2)
        waitFor("the message overview") { message.mBinding.tvSystemMsgTitle.text.startsWith("欢迎使用") }
    }

    // ---- J6 log out ----

    @Test
    fun j6_logOutClearsUserAndOpensLogin() {
        val main = login("13800000001", "123456")
        click(main.tab<MineFragment>(3).mBinding.btnLoginOut)
        next<LoginActivity>()
        assertTrue(main.isFinishing)
        assertEquals("", user.token)
        assertEquals("", user.userId)
        assertEquals(-1, user.userType)
        // the next start does not log straight back in
        assertEquals(View.VISIBLE, start().mBinding.llPolicy.visibility)
        settle(500)
        noActivityStarted()
    }
}
