/*
 * Robolectric tests that log into the app and check four things against the harness server: push
 * registration with its device report, the update dialog's download, install and browser fallback,
 * the message tab's unread counts, and message list paging with read marking. Each test drives the
 * UI through the harness and changes server state directly over HTTP with another user's token,
 * via act, post and token. It then waits on settle, which pumps the main looper until the UI shows
 * the change. Shared state includes the harness server, the update URL system property and the
 * shadow application's queue of started activities, which drainStarted empties before a click's
 * intent is read.
 */
package com.selvidex.palmcarteam

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.databinding.FragmentMessageBinding
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.main.OrderDetailActivity
import com.selvidex.palmcarteam.ui.message.MessageFragment
import com.selvidex.palmcarteam.ui.message.MessageListActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.CostDetailActivity
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarReviewDetailActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarApplyDetailActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Issue 13: J8 push and device report, J9 app update, J18 message tab, J19 message list. */
class PushUpdateMessageJobsTest : AppHarness() {

    // ---- J8 ----

    @Test
    fun pushRegistersAndTheDeviceIsReported() {
        login("13800000005", "123456")
        // Registration and reporting finish asynchronously, so the wait needs both a non-empty
        // local device id and a server report under key "5" holding that same id.
        settle("device report") {
            UserModel.instance.deviceId.isNotEmpty() && server.deviceReports()["5"]?.deviceIds == UserModel.instance.deviceId
        }
        val report = server.deviceReports()["5"]!!
        assertEquals(1, report.deviceType)
        // mobileInfo arrives as a JSON string, so it is parsed before its fields are compared with
        // the Build values the test runtime reports.
        val info = JsonParser.parseString(report.mobileInfo).asJsonObject
        assertEquals(Build.MODEL, info["deviceModel"].asString)
        assertEquals(Build.VERSION.SDK_INT.toString(), info["deviceSDK"].asString)
    }

    // ---- J9 ----

    @Test
    fun newerVersionShowsTheDialogDownloadsWithProgressAndInstalls() {
        val main = login("13800000006", "123456")
        settle("update dialog") { updateDialog(main) != null }
        val dialog = updateDialog(main)!!
        assertEquals("1. 修复已知问题\n2. 优化订单列表加载速度", dialog.findViewById<TextView>(R.id.tvUpdateDesc).text.toString())
        val button = dialog.findViewById<TextView>(R.id.tvUpdate)
        assertEquals("立即升级", button.text.toString())

        // settle only sees the final label, so every text the button takes is recorded to check
        // the progress sequence afterwards.
        val shown = mutableListOf<String>()
        button.doAfterTextChanged { shown += it.toString() }
        click(button)
        settle("download") { button.text.toString() == "立即安装" }
        assertTrue(shown.toString(), shown.first().matches(Regex("下载中\\d+%")))
        // The last entry is the install label that ended the wait, so the entry before it must be
        // the final progress step, e.g. [下载中3%, …, 下载中100%, 立即安装].
        assertEquals("下载中100%", shown[shown.size - 2])
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progressBar).progress)

        // Empties the queue so nextStartedActivity below returns the intent from this click, not
        // one queued during login.
        drainStarted()
        click(button)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.fileprovider", install.data!!.authority)
        // the provider's file itself (opening the content uri needs java.io opened to Robolectric)
        val apk = app.filesDir.walk().single { it.isFile && it.name == install.data!!.lastPathSegment }.readBytes()
        assertArrayEquals(fetch(filesUrl("palmcarteam-1.0.11.apk")), apk)
    }

    @Test
    fun failedDownloadOffersTheBrowser_andAVersionNotNewerShowsNoDialog() {
        // checks counts answered update requests; offered is the version code the fake service
        // reports, one above the build's at first so the first check offers an update.
        val checks = AtomicInteger()
        val offered = AtomicInteger(BuildConfig.VERSION_CODE + 1)
        // Names a file the server does not host, so the download fails.
        val missing = filesUrl("gone.apk")
        val updates = MockWebServer()
        updates.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only the update path carrying this build's app id is answered and counted; every
                // other request gets 404.
                if (!request.path!!.startsWith("/update/latest?appid=${BuildConfig.UPDATE_APPID}")) return MockResponse().setResponseCode(404)
                checks.incrementAndGet()
                return MockResponse().setBody("""{"code":200,"msg":"","data":{"versionCode":${offered.get()},"versionName":"1.0.99",""" +
                        """"updateDesc":"新版本","downloadUrl":"$missing"}}""")
            }
        }
        updates.start()
        // Points the app's update check at this local server; the finally block sets the property
        // back to the harness server's base URL even if an assertion fails.
        System.setProperty("palmcarteam.updateUrl", updates.url("/").toString())
        try {
            val main = login("13800000001", "123456")
            settle("update dialog") { updateDialog(main) != null }
            val dialog = updateDialog(main)!!
            click(dialog.findViewById(R.id.tvUpdate))
            settle("failure") { dialog.findViewById<TextView>(R.id.tvUpdate).text.toString() == "下载失败" }
            assertEquals("下载失败，可选择浏览器升级！", toast())

            // Clears earlier intents so the browser intent is the next one read.
            drainStarted()
            click(dialog.findViewById(R.id.tvBrowser))
            val browser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(missing, browser.dataString)

            // next start (auto-login): the service offers the installed version only
            offered.set(BuildConfig.VERSION_CODE)
            // offered now equals the installed version code, so this second check must not produce
            // a dialog.
            start()
            val again = next<MainActivity>()
            settle("second check") { checks.get() >= 2 }
            // Absence cannot be waited for, so after the second check the looper gets 20 more
            // rounds of idling plus 20 ms sleeps before asserting no dialog.
            repeat(20) { settle("idle") { true }; Thread.sleep(20) }
            assertNull(updateDialog(again))
        } finally {
            System.setProperty("palmcarteam.updateUrl", server.baseUrl)
            updates.shutdown()
        }
    }

    // ---- J18 ----

    @Test
    fun messageTabShowsUnreadCountsAndTitles_growingWithNewMessages_droppingAfterReading() {
        val main = login("13800000003", "123456")
        val tab = messageTab(main)
        settle("message overview") { tab.tvSystemMsgTitle.text.toString() == "欢迎使用，请你查看" }
        assertEquals(1, num(tab.tvSystemMsgNum))
        // Baseline counts are read first so the later assertions hold whatever messages already
        // existed.
        val car0 = num(tab.tvCarMsgNum)
        val order0 = num(tab.tvOrderMsgNum)

        // the team leader dispatches an order to this driver, the chief admin approves the driver's application
        act("13800000001", "cxkj/mod/order/modifyOrderAddDriver", "order_no" to "DD20240501090000001", "driver_pid" to "3")
        // act posts as other users: the first call dispatches an order to driver pid 3, the second
        // approves use-car record 6.
        act("13800000007", "cxkj/mod/car/modifyExamineRecord", "id" to "6", "type" to "1", "reject_reason" to "", "reject_reason_id" to "")
        // The tab is left and re-entered so it shows the server's new counts.
        reshow(main)
        settle("counts grow") { num(tab.tvOrderMsgNum) == order0 + 1 && num(tab.tvCarMsgNum) == car0 + 1 }
        assertEquals("新的派单，请你查看", tab.tvOrderMsgTitle.text.toString())
        assertEquals("用车申请已通过，请你查看", tab.tvCarMsgTitle.text.toString())

        // reading the use-car messages clears their count only; the driver's message opens the application
        click(tab.llCarMsg)
        val list = next<MessageListActivity>()
        settle("list") { list.mBinding.recyclerView.adapter!!.itemCount > 0 }
        listIdle(list.mBinding.refreshLayout)
        // listIdle runs before autoRefresh; once the list refreshes, only the use-car count must
        // drop to zero while the order count stays at order0 + 1.
        list.mBinding.refreshLayout.autoRefresh()
        settle("read") { num(tab.tvCarMsgNum) == 0 }
        assertEquals(order0 + 1, num(tab.tvOrderMsgNum))
        // The row starts its activity through the shadow queue, so the intent's class and useCarId
        // extra are read from nextStartedActivity.
        click(row(list, 0))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DriverUseCarApplyDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("6", opened.getStringExtra("useCarId"))
    }

    // ---- J19 ----

    @Test
    fun messageListPagesShowsUnreadDots_refreshMarksRead_tapOpensTheOrder() {
        val orderNo = "DD20240505090000001"
        val leader = token("13800000005")
        // Five add/remove cycles plus the final add give six additions and five removals, the 11
        // order messages awaited below.
        repeat(5) {
            post("cxkj/mod/order/modifyOrderAddDriver", leader, "order_no" to orderNo, "driver_pid" to "4")
            post("cxkj/mod/order/modifyOrderDelDriver", leader, "order_no" to orderNo)
        }
        post("cxkj/mod/order/modifyOrderAddDriver", leader, "order_no" to orderNo, "driver_pid" to "4")

        val main = login("13800000004", "123456")
        val tab = messageTab(main)
        settle("order count") { num(tab.tvOrderMsgNum) == 11 }
        click(tab.llOrderMsg)
        val list = next<MessageListActivity>()
        val rv = list.mBinding.recyclerView
        // The first page holds 10 of the 11 messages.
        settle("first page") { rv.adapter!!.itemCount == 10 && row(list, 0).findViewById<TextView>(R.id.tvTitle).text.toString() == "新的派单" }
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.ivDot).visibility)

        listIdle(list.mBinding.refreshLayout)
        list.mBinding.refreshLayout.autoRefresh()
        settle("marked read") { num(tab.tvOrderMsgNum) == 0 }
        // Refreshing marks everything read but still reloads just the first page of 10.
        assertEquals(10, rv.adapter!!.itemCount)

        listIdle(list.mBinding.refreshLayout)
        list.mBinding.refreshLayout.autoLoadMore()
        // Loading more brings the remaining message, making 11.
        settle("second page") { rv.adapter!!.itemCount == 11 }
        // Scrolls so a view holder exists for position 10; row waits until
        // findViewHolderForAdapterPosition returns one.
        rv.scrollToPosition(10)
        assertEquals(View.INVISIBLE, row(list, 10).findViewById<View>(R.id.ivDot).visibility)
        listIdle(list.mBinding.refreshLayout)
        // autoLoadMore returning false means no further load starts once all 11 are shown.
        assertFalse("no third page", list.mBinding.refreshLayout.autoLoadMore())

        rv.scrollToPosition(0)
        click(row(list, 0))
        val detail = next<OrderDetailActivity>()
        assertEquals(orderNo, detail.intent.getStringExtra("order_no"))
        // Waits until some text in the detail window contains the order number.
        settle("order detail") { texts(detail.window.decorView).any { orderNo in it } }
    }

    @Test
    fun adminSeesACostAddedAndMessagesOpenTheCostAndTheReviewRecord() {
        val main = login("13800000007", "123456")
        val tab = messageTab(main)
        settle("message overview") { tab.tvSystemMsgTitle.text.toString() == "欢迎使用，请你查看" }
        val fee0 = num(tab.tvFeeMsgNum)

        // The cost is added as user 13800000003 for car 1, after the fee baseline was read.
        act("13800000003", "cxkj/mod/fee/addFee", "car_id" to "1", "type_id" to "2", "fee" to "35",
            "usetime" to "2024-05-08", "remark" to "路桥费发票", "images" to "", "mileage" to "")
        reshow(main)
        settle("fee count grows") { num(tab.tvFeeMsgNum) == fee0 + 1 }
        assertEquals("新的费用记录，请你查看", tab.tvFeeMsgTitle.text.toString())

        click(tab.llFeeMsg)
        val fees = next<MessageListActivity>()
        settle("fee messages") { fees.mBinding.recyclerView.adapter!!.itemCount > 0 }
        click(row(fees, 0))
        val cost = next<CostDetailActivity>()
        settle("cost detail") { "路桥费发票" in texts(cost.window.decorView) }

        // The tab binding from main is reused after the fee detail was opened.
        click(tab.llCarMsg)
        val cars = next<MessageListActivity>()
        settle("use-car messages") { cars.mBinding.recyclerView.adapter!!.itemCount > 0 }
        click(row(cars, 0))
        val review = shadowOf(app).nextStartedActivity
        assertEquals(AdminUseCarReviewDetailActivity::class.java.name, review.component!!.className)
        assertEquals("6", review.getStringExtra("useCarId"))
        // isRecord defaults to false here, so the assertion needs the extra to be set true.
        assertTrue(review.getBooleanExtra("isRecord", false))
    }

    // ---- helpers ----

    /** Like waitFor, but lets time pass on the main looper too (refresh animations, layout frames). */
    private fun settle(what: String, ms: Long = 8000, cond: () -> Boolean) {
        // The deadline is wall-clock time, while each loop step also advances the looper's
        // simulated clock.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each round runs 20 ms of main-looper tasks such as delayed posts and animations,
            // then checks cond; the 10 ms sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** The update dialog that [main] shows (activities of earlier tests may still listen on the bus). */
    private fun updateDialog(main: Activity): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvUpdate)?.context === main }

    private fun drainStarted() {
        // Discards queued intents until the queue returns null.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun messageTab(main: MainActivity): FragmentMessageBinding {
        // Clicks the navigation bar child at index 2, then returns the binding of the only
        // MessageFragment; single throws if there is none or more than one.
        click(main.mBinding.navigationBar.getChildAt(2))
        return main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single().mBinding
    }

    /** Leaves the 消息 tab and comes back to it. */
    private fun reshow(main: MainActivity) {
        click(main.mBinding.navigationBar.getChildAt(0))
        click(main.mBinding.navigationBar.getChildAt(2))
    }

    /**
     * A hidden badge counts as zero; a visible one must hold an integer or toInt throws.
     */
    private fun num(tv: TextView) = if (tv.visibility == View.VISIBLE) tv.text.toString().toInt() else 0

    private fun row(list: MessageListActivity, position: Int): View {
        var view: View? = null
        // also captures the item view inside the condition, so the view found on the successful
        // try is the one returned.
        settle("row $position") { list.mBinding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView.also { view = it } != null }
        return view!!
    }

    /**
     * One client serves every direct request these helpers make.
     */
    private val http = OkHttpClient()

    /**
     * Swaps a trailing "api/" in the server base URL for "files/" plus the name, so files come
     * from the same host.
     */
    private fun filesUrl(name: String) = server.baseUrl.removeSuffix("api/") + "files/" + name

    /**
     * use closes the response after the whole body is read.
     */
    private fun fetch(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    private fun post(path: String, token: String?, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // The token header is added only when a token is given, as the login call needs none.
        val request = Request.Builder().url(server.baseUrl + path).post(body).apply { token?.let { header("token", it) } }.build()
        val json = http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // Fails unless the response code field is 200, with the full JSON as the message.
        assertEquals(json.toString(), 200, json["code"].asInt)
        return json
    }

    /** Another user, on another phone. */
    private fun token(mobile: String) = post("user/login", null, "mobile" to mobile, "password" to "123456")["data"]
        .asJsonObject["userinfo"].asJsonObject["token"].asString

    /**
     * Logs in as mobile and posts the form with that user's token.
     */
    private fun act(mobile: String, path: String, vararg form: Pair<String, String>) = post(path, token(mobile), *form)
}
