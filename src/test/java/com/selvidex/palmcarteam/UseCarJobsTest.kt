/*
 * Runs the use-car jobs end to end through the app's UI and checks the results both on screen and
 * in the server's stored records and cars. Each test first seeds state with form POSTs through
 * api, so a screen opens on known data. It then logs in and opens the 用车 tab, or an activity
 * started from it. Every wait goes through until, which advances the Robolectric main looper while
 * background work finishes. Pull-to-refresh, load-more and search actions call settled first,
 * because SmartRefreshLayout ignores them unless it is idle. The tests also rely on seed records
 * that already exist, such as ids "1", "3" and "5", plates 浙A10001 to 浙A10012, and password 123456
 * for each mobile.
 */
package com.selvidex.palmcarteam

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lormetor.lib_common.bsview.MySearchLayout
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.lastClickTime
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarFragment
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarReviewDetailActivity
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarReviewRecordActivity
import com.selvidex.palmcarteam.ui.usecar.ApplyUseCarActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarApplyDetailActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarFragment
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarRecordActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarRecordDetailActivity
import com.selvidex.palmcarteam.ui.usecar.carmanager.CarDetailActivity
import com.selvidex.palmcarteam.ui.usecar.carmanager.CarManagerActivity
import com.selvidex.palmcarteam.ui.usecar.carmanager.CarManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** J20–J28: use-car applications, reviews, car management, from the app's start against the backend replacement. */
class UseCarJobsTest : AppHarness() {

    // ---- helpers ----

    /** Like waitFor, but the clock runs too, so SmartRefreshLayout's animations finish. */
    private fun until(what: String, cond: () -> Boolean) {
        // Polls against a real 10-second wall-clock deadline, not looper time.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock on by 40 ms, so posted callbacks, delayed
            // runnables and layout animations run between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            if (cond()) return
            // The short real sleep gives background threads, such as HTTP calls, time to deliver
            // results to the looper.
            Thread.sleep(10)
        }
        // The latest toast is added to the failure message because the app reports most server
        // errors that way.
        throw AssertionError("timed out waiting for $what; last toast: ${toast()}")
    }


    /** The row view at an adapter position, laid out as on a tall screen. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Scrolling before layout makes the RecyclerView bind the holder for pos, even when it
        // would start off screen.
        rv.scrollToPosition(pos)
        // With a 4000 px tall exact spec, every row the tests use is laid out at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // The !! fails the test if pos is past the adapter's end or was not bound.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * All visible texts of a row, joined with spaces, so a test can check it with contains.
     */
    private fun rowText(rv: RecyclerView, pos: Int) = texts(row(rv, pos)).joinToString(" ")
    private fun dialogView(id: Int): View {
        // Dialogs can appear after a network round trip, so this waits until the newest dialog
        // actually contains the view.
        until("a popup with its views") { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }
    /** A refresh or load-more only starts from the idle state, as with a finger. */
    private fun settled(l: SmartRefreshLayout) = until("refresh layout idle") { l.state == RefreshState.None }
    private fun search(l: SmartRefreshLayout, s: MySearchLayout, text: String) {
        // Searching while a refresh is still running would be ignored, so the layout is made idle
        // first.
        settled(l)
        s.etContent.setText(text)
        // Fires the keyboard's search action on the field, as the IME would after typing.
        s.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    /**
     * settled returns Unit; also only orders the calls, so the refresh starts after the layout is
     * idle.
     */
    private fun refresh(l: SmartRefreshLayout) = settled(l).also { l.autoRefresh() }
    private fun loadMore(l: SmartRefreshLayout) = settled(l).also { l.autoLoadMore() }

    /** Taps 用车 in the bottom bar and gives the fragment it shows. */
    private inline fun <reified T> useCarTab(main: MainActivity): T {
        // Child 1 of the bottom bar is the use-car tab.
        click(main.mBinding.navigationBar.getChildAt(1))
        // Throws NoSuchElementException if the tab shows no fragment of type T, which is how the
        // role test tells admin screens from driver screens.
        return main.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }


    /** Seed data straight through the backend's API (not a job under test). */
    private fun api(token: String, path: String, vararg f: Pair<String, Any>): JsonObject {
        // Calls the server directly, outside the app, so seeding does not depend on the screens
        // under test.
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Values are URL-encoded from toString(), so Ints and Chinese text both work; keys are
        // sent unencoded.
        c.outputStream.use { o -> o.write(f.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }.toByteArray()) }
        val r = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        // Any reply whose code is not 200 fails the test, and the whole JSON becomes the assertion
        // message.
        assertEquals(r.toString(), 200, r["code"].asInt)
        return r
    }
    /**
     * Logs in with the shared password and digs data.userinfo.token out of the reply, for use as
     * the token header.
     */
    private fun tokenOf(mobile: String) =
        api("", "user/login", "mobile" to mobile, "password" to "123456")["data"].asJsonObject["userinfo"].asJsonObject["token"].asString
    /**
     * car defaults to "", so the application is created without a chosen car.
     */
    private fun seedApply(token: String, from: String, car: String = ""): String {
        // The fixed 2030 times keep the seeded application in the future.
        api(token, "cxkj/mod/car/addCarRecord", "reason_id" to "1", "car_id" to car, "starttime" to "2030-01-01 08:00",
            "endtime" to "2030-01-01 18:00", "startlocation" to from, "endlocation" to "宁波", "remark" to "")
        // Takes the id from the newest server record, which assumes the server appends each new
        // application at the end.
        return server.records().last().id
    }
    /**
     * type 1 approves: after this call the tests expect status 2.
     */
    private fun approve(admin: String, id: String) =
        api(admin, "cxkj/mod/car/modifyExamineRecord", "id" to id, "type" to 1, "reject_reason" to "", "reject_reason_id" to "0")
    /**
     * One Boolean per view, in argument order, so a whole set of buttons is compared in one
     * assertEquals.
     */
    private fun shown(vararg v: View) = v.map { it.visibility == View.VISIBLE }
    private fun record(id: String) = server.records().first { it.id == id }
    private fun car(plate: String) = server.cars().first { it.licensePlate == plate }

    /** In ChooseCarActivity (just started by [caller]): search a plate, tap its row, 确定, and hand the result back. */
    private fun chooseCar(caller: Activity, plate: String) {
        // Must be called right after the tap that opens ChooseCarActivity, because next takes the
        // activity just started.
        val choose = next<ChooseCarActivity>()
        until("car list") { choose.dataList.isNotEmpty() }
        search(choose.mBinding.refreshLayout, choose.mBinding.mySearchLayout, plate)
        // The plate must match exactly one car, so row 0 is the wanted one.
        until("search $plate") { choose.dataList.size == 1 }
        click(row(choose.mBinding.recyclerView, 0))
        click(choose.mBinding.myTitleBar.llSure)
        assertTrue(choose.isFinishing)
        // Robolectric does not route setResult back on its own, so the chooser's result code and
        // intent are handed to the caller here.
        shadowOf(caller).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
    }

    // ---- one test a job ----

    @Test
    fun j20_driverTabListsCurrentApplicationsPagesAndOpensOne() {
        // Driver 3 gets 11 new applications, one more than the first page holds.
        val driver3 = tokenOf("13800000003")
        // Seeded in order, so J20-11 is the newest.
        for (i in 1..11) seedApply(driver3, "J20-$i")
        val tab = useCarTab<DriverUseCarFragment>(login("13800000003", "123456"))
        val rv = tab.mBinding.recyclerView
        // The first page holds 10 applications.
        until("first page") { tab.dataList.size == 10 }
        // Row 0 of the tab is a header; application i is at row i+1, so row 1 holds the newest
        // application, J20-11.
        assertTrue(rowText(rv, 1).contains("J20-11") && rowText(rv, 1).contains("待审核"))
        loadMore(tab.mBinding.refreshLayout)
        until("second page") { tab.dataList.size == 12 }          // 11 new + the seed's 嘉兴 application
        assertTrue(tab.dataList.any { it.endlocation == "嘉兴" })
        // A pull-to-refresh reloads only page 1, so the list drops back to 10.
        refresh(tab.mBinding.refreshLayout)
        until("refresh back to page 1") { tab.dataList.size == 10 }
        // Opens J20-11 through its row.
        click(row(rv, 1))
        val detail = next<DriverUseCarApplyDetailActivity>()
        until("detail") { detail.mBinding.stlStartLocationName.content == "J20-11" }
        assertEquals("等待审核", detail.mBinding.tvStatus.text.toString())
    }

    @Test
    fun j21_applyWithReasonCarTimesAndPlaces() {
        // Driver 2 already has applications from the seed, so the list is not empty.
        val tab = useCarTab<DriverUseCarFragment>(login("13800000002", "123456"))
        until("tab list") { tab.dataList.isNotEmpty() }
        // The add-apply button sits in the header row 0.
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clAddApply))
        val apply = next<ApplyUseCarActivity>()
        val b = apply.mBinding
        // Submit checks fields in order: reason, then start time, then start place; each empty
        // field stops it with its own toast.
        tap(b.btnSub)
        assertEquals("请选择用车事由", toast())
        tap(b.stlReason)
        // Confirming the reason picker without moving it keeps its first entry.
        click(dialogView(R.id.tvConfirm))
        assertEquals("运输送货", b.stlReason.content)
        tap(b.btnSub)
        // No car error appears here, so a missing car does not block submit.
        assertEquals("请选择开始时间", toast())
        tap(b.stlCar)
        // Plate 10002 is car id "2", as the stored record checked below shows.
        chooseCar(apply, "10002")
        assertEquals("重型半挂牵引车（浙A10002）", b.stlCar.content)
        tap(b.stlStartDate)
        // Confirming the date pickers keeps their default time, so only the time format is
        // checked.
        click(dialogView(R.id.btnConfirm))
        tap(b.stlEndDate)
        click(dialogView(R.id.btnConfirm))
        assertTrue(b.stlStartDate.content, b.stlStartDate.content.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        tap(b.btnSub)
        assertEquals("请输入出发地", toast())
        b.edlStartLocation.content = "J21-杭州"
        b.edlEndLocation.content = "J21-湖州"
        b.etRemark.setText("J21 送货")
        tap(b.btnSub)
        // Submitting is asynchronous, so the success toast is awaited before the activity state is
        // read.
        until("submitted") { toast() == "提交申请成功！" }
        assertTrue(apply.isFinishing)
        // The newest server record is the one just submitted; status 1 means in review.
        val kept = server.records().last()
        assertEquals(listOf(1, "2", "运输送货", b.stlStartDate.content, "J21-湖州", "J21 送货"),
            listOf(kept.status, kept.carId, kept.title, kept.starttime, kept.endlocation, kept.remark))
        // The tab reloads after the submit and lists the new application first.
        until("tab shows it") { tab.dataList.firstOrNull()?.id == kept.id }
        assertTrue(rowText(tab.mBinding.recyclerView, 1).contains("待审核"))
    }

    @Test
    fun j22_applicationDetailCancelStartAndReturnByStatus() {
        // One application stays in review and the other is approved before the driver logs in.
        val driver2 = tokenOf("13800000002")
        val toCancel = seedApply(driver2, "J22-cancel")
        val toUse = seedApply(driver2, "J22-use")
        // 13800000007 is the admin whose approvals the server accepts.
        approve(tokenOf("13800000007"), toUse)
        val tab = useCarTab<DriverUseCarFragment>(login("13800000002", "123456"))
        val rv = tab.mBinding.recyclerView
        until("tab list") { tab.dataList.any { it.id == toUse } }
        // Adds 1 to the list index because row 0 is the header.
        fun pos(id: String) = tab.dataList.indexOfFirst { it.id == id } + 1
        fun rowButtons(id: String) = row(rv, pos(id)).run { shown(findViewById(R.id.btnCancel), findViewById(R.id.btnStartUseCar), findViewById(R.id.btnEndUseCar)) }
        fun detailButtons(d: DriverUseCarApplyDetailActivity) = shown(d.mBinding.btnCancel, d.mBinding.btnStartUseCar, d.mBinding.btnEndUseCar)
        // list rows: buttons by status (1 cancel; 2 cancel and start; 4 return)
        assertEquals(listOf(listOf(true, false, false), listOf(true, true, false), listOf(false, false, true)), listOf(toCancel, toUse, "3").map { rowButtons(it) })

        // in review: cancel
        click(row(rv, pos(toCancel)))
        // The row click starts the detail for toCancel; tvStatus stays empty until its data loads.
        var d = next<DriverUseCarApplyDetailActivity>()
        until("detail") { d.mBinding.tvStatus.text.isNotEmpty() }
        assertEquals(listOf(true, false, false), detailButtons(d))
        tap(d.mBinding.btnCancel)
        // The tab's layout is made idle before the action that makes the tab reload, since a
        // refresh only starts from idle.
        settled(tab.mBinding.refreshLayout)
        click(dialogView(R.id.tvSure))
        until("cancelled") { toast() == "已取消用车！" }
        assertEquals(6, record(toCancel).status)
        until("tab drops it") { tab.dataList.none { it.id == toCancel } && tab.dataList.any { it.id == toUse } }

        // approved: start using; a car that is out is refused by the server, an idle one is taken
        click(row(rv, pos(toUse)))
        // next is inferred as DriverUseCarApplyDetailActivity from d's type.
        d = next()
        until("detail") { d.mBinding.tvStatus.text.toString() == "审核通过" }
        assertEquals(listOf(true, true, false), detailButtons(d))
        tap(d.mBinding.btnStartUseCar)
        // 浙A10008 is already out; the server refuses it and the record stays approved (status 2).
        chooseCar(d, "10008")
        until("refusal shown") { toast()?.contains("外出") == true }
        assertEquals(2, record(toUse).status)
        // After the refusal the detail is still open, so the same button is tried again with
        // another car.
        tap(d.mBinding.btnStartUseCar)
        settled(tab.mBinding.refreshLayout)
        chooseCar(d, "10003")
        until("started") { toast() == "已提交用车！" }
        // Starting use sets the record to 4 with car "3" and the car to status 2 (out).
        assertEquals(listOf(4, "3", 2), listOf(record(toUse).status, record(toUse).carId, car("浙A10003").status))

        // in use: return
        until("tab shows 待还车") { tab.dataList.any { it.id == toUse && it.status == 4 } }
        click(row(rv, pos(toUse)))
        d = next()
        until("detail") { d.mBinding.tvStatus.text.toString() == "用车中" }
        assertEquals(listOf(false, false, true), detailButtons(d))
        assertEquals("浙A10003", d.mBinding.stlLicensePlate.content)
        tap(d.mBinding.btnEndUseCar)
        settled(tab.mBinding.refreshLayout)
        click(dialogView(R.id.tvSure))
        until("returned") { toast() == "已还车！" }
        // Returning sets the record to 5 and frees the car again (status 1).
        assertEquals(listOf(5, 1), listOf(record(toUse).status, car("浙A10003").status))
        // the use time, in the record's detail
        click(row(rv, 0).findViewById(R.id.clUserCarRecord))
        val records = next<DriverUseCarRecordActivity>()
        until("records") { records.dataList.any { it.id == toUse } }
        click(row(records.mBinding.recyclerView, records.dataList.indexOfFirst { it.id == toUse }))
        val rd = next<DriverUseCarRecordDetailActivity>()
        until("use time") { rd.mBinding.stlUseTime.content.isNotEmpty() }
        // The detail must show the same use time that the server stored for the record.
        assertEquals(record(toUse).useTime, rd.mBinding.stlUseTime.content)
    }

    @Test
    fun j23_driverUseRecordsSearchPagesAndStamps() {
        val driver4 = tokenOf("13800000004")
        val admin = tokenOf("13800000007")
        // Ten applications are made and cancelled at once, all with car 5.
        repeat(10) { api(driver4, "cxkj/mod/car/cancelRecord", "id" to seedApply(driver4, "J23-$it", car = "5")) }
        val passed = seedApply(driver4, "J23-pass", car = "6")
        approve(admin, passed)
        // Only an approved application can be started, then returned, which leaves it completed
        // with car 6.
        api(driver4, "cxkj/mod/car/modifyUseCar", "id" to passed, "car_id" to "6")
        api(driver4, "cxkj/mod/car/modifyReturnCar", "id" to passed)
        val refused = seedApply(driver4, "J23-refuse", car = "6")
        // type 0 refuses, with reason id 1 and a text reason.
        api(admin, "cxkj/mod/car/modifyExamineRecord", "id" to refused, "type" to 0, "reject_reason" to "太远", "reject_reason_id" to "1")
        val tab = useCarTab<DriverUseCarFragment>(login("13800000004", "123456"))
        until("tab list") { tab.dataList.isNotEmpty() }
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clUserCarRecord))
        val act = next<DriverUseCarRecordActivity>()
        val rv = act.mBinding.recyclerView
        until("first page") { act.dataList.size == 10 }
        loadMore(act.mBinding.refreshLayout)
        // 10 cancelled + 1 completed + 1 refused makes 12 records, so a second page is needed.
        until("second page") { act.dataList.size == 12 }
        search(act.mBinding.refreshLayout, act.mBinding.searchLayout, "10006")
        // Only the two car 6 records match plate 10006; the cancelled ones used car 5.
        until("plate search") { act.dataList.size == 2 }
        assertTrue(rowText(rv, 0).contains("浙A10006"))
        assertEquals(setOf("审核拒绝", "已完成"), (0..1).map { row(rv, it).findViewById<TextView>(R.id.tvStatus).text.toString() }.toSet())
        // The completed record should show the pass stamp and the refused one the refuse stamp;
        // each is checked through the drawable's resource id.
        for ((id, stamp) in listOf(passed to R.drawable.review_pass, refused to R.drawable.review_fefuse)) {
            click(row(rv, act.dataList.indexOfFirst { it.id == id }))
            val d = next<DriverUseCarRecordDetailActivity>()
            until("record detail") { d.mBinding.ivReviewStatus.visibility == View.VISIBLE }
            assertEquals(stamp, shadowOf(d.mBinding.ivReviewStatus.drawable).createdFromResId)
            assertEquals("浙A10006", d.mBinding.stlLicensePlate.content)
        }
    }

    @Test
    fun j24_adminReviewQueueApprovesAndRefusesWithReason() {
        // Three pending applications, one for each review path: approve, refuse with a reason,
        // refuse with only a remark.
        val driver2 = tokenOf("13800000002")
        val ok = seedApply(driver2, "J24-ok")
        val no = seedApply(driver2, "J24-no")
        val bare = seedApply(driver2, "J24-bare")
        val tab = useCarTab<AdminUseCarFragment>(login("13800000007", "123456"))
        val rv = tab.mBinding.recyclerView
        // Waits until all three appear, since seed data may already fill the queue.
        until("queue") { listOf(ok, no, bare).all { id -> tab.dataList.any { it.id == id } } }
        assertTrue(tab.dataList.all { it.status == 1 })
        fun open(id: String): AdminUseCarReviewDetailActivity {
            // The queue has a header row too, so list index + 1 is the row.
            click(row(rv, tab.dataList.indexOfFirst { it.id == id } + 1))
            val d = next<AdminUseCarReviewDetailActivity>()
            until("review detail") { d.mBinding.tvStatus.text.toString() == "等待审核" }
            assertEquals("审核详情", d.mBinding.myTitleBar.tvTitle.text.toString())
            assertEquals(View.VISIBLE, d.mBinding.btnPass.visibility)
            return d
        }
        var d = open(ok)
        tap(d.mBinding.btnPass)
        settled(tab.mBinding.refreshLayout)
        click(dialogView(R.id.tvSure))
        until("approved") { toast() == "审核成功！" }
        assertEquals(2, record(ok).status)
        until("queue drops it") { tab.dataList.none { it.id == ok } }

        d = open(no)
        tap(d.mBinding.btnRefuse)
        val reasons = dialogView(R.id.recyclerView) as RecyclerView
        // The first refusal reason on the server is shown in row 0 of the popup's list.
        assertEquals("车辆不足", rowText(reasons, 0))
        click(dialogView(R.id.btnConfirm))
        // Confirming needs a chosen reason first.
        assertEquals("请选择拒绝原因！", toast())
        click(row(reasons, 1))
        click(dialogView(R.id.btnConfirm))
        // Then a remark is required, and nothing reaches the server until both are given.
        assertEquals("请输入拒绝备注", toast())
        assertEquals(1, record(no).status)
        (dialogView(R.id.etRemark) as EditText).setText("理由不清")
        settled(tab.mBinding.refreshLayout)
        click(dialogView(R.id.btnConfirm))
        until("refused") { toast() == "审核成功！" && record(no).status == 3 }
        // The stored reason is the chosen reason's text, a full-width colon and the remark.
        assertEquals("用车理由不充分：理由不清", record(no).rejectReason)
        until("queue drops it") { tab.dataList.none { it.id == no } }

        // with no refusal reasons on the server, the remark alone refuses
        server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(server).let { db ->
            (db.javaClass.getDeclaredField("refuseReasons").apply { isAccessible = true }.get(db) as MutableList<*>).clear() }
        d = open(bare)
        tap(d.mBinding.btnRefuse)
        // With no reasons, the popup shows just the remark field; the check uses the latest dialog
        // because dialogView would accept an older one.
        until("empty reason popup") { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.etRemark) != null } }
        (dialogView(R.id.etRemark) as EditText).setText("没有空车")
        settled(tab.mBinding.refreshLayout)
        click(dialogView(R.id.btnConfirm))
        until("refused") { record(bare).status == 3 }
        assertEquals("没有空车", record(bare).rejectReason)
        // Also waits for the layout to be idle, so the finished reload does not carry over into
        // the relogin.
        until("queue drops it") { tab.dataList.none { it.id == bare } && tab.mBinding.refreshLayout.state == RefreshState.None }

        // the driver's list shows the new status
        val driverTab = useCarTab<DriverUseCarFragment>(relogin("13800000002"))
        // Approved ok (status 2) shows as 待用车 in the driver's list.
        until("driver list") { driverTab.dataList.any { it.id == ok } }
        assertTrue(rowText(driverTab.mBinding.recyclerView, driverTab.dataList.indexOfFirst { it.id == ok } + 1).contains("待用车"))
        // The refused application no longer appears in the driver's current list.
        assertFalse(driverTab.dataList.any { it.id == no })
    }

    @Test
    fun j25_adminReviewRecordsSearchAndOpen() {
        val tab = useCarTab<AdminUseCarFragment>(login("13800000007", "123456"))
        until("queue") { tab.dataList.isNotEmpty() }
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clReviewRecord))
        val act = next<AdminUseCarReviewRecordActivity>()
        until("records") { act.dataList.isNotEmpty() }
        // The review records list only handled applications, never those still in review.
        assertTrue(act.dataList.none { it.status == 1 })
        search(act.mBinding.refreshLayout, act.mBinding.searchLayout, "10001")
        until("plate search") { act.dataList.isNotEmpty() && act.dataList.all { it.licensePlate == "浙A10001" } }
        // Record "1" is a completed seed application with car 浙A10001.
        val pos = act.dataList.indexOfFirst { it.id == "1" }
        assertTrue(rowText(act.mBinding.recyclerView, pos).contains("已完成"))
        click(row(act.mBinding.recyclerView, pos))
        val d = next<AdminUseCarReviewDetailActivity>()
        until("record detail") { d.mBinding.tvStatus.text.toString() == "审核通过" }
        assertEquals("记录详情", d.mBinding.myTitleBar.tvTitle.text.toString())
        assertEquals("浙A10001", d.mBinding.stlLicensePlate.content)
        // The same detail activity opens read-only from the records: the title changes and both
        // review buttons are hidden.
        assertEquals(listOf(false, false), shown(d.mBinding.btnPass, d.mBinding.btnRefuse))
    }

    @Test
    fun j26_carManagementTabsAndStatusMoves() {
        val tab = useCarTab<AdminUseCarFragment>(login("13800000007", "123456"))
        until("queue") { tab.dataList.isNotEmpty() }
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clCarManager))
        val act = next<CarManagerActivity>()
        val tabs = act.mBinding.tabLayout
        // Tab index i stands for car status i: 1 idle, 2 out, 3 maintenance, 4 repair; index 0
        // lists every car.
        assertEquals(listOf("全部", "闲置", "外出", "保养", "维修"), (0..4).map { tabs.getTitleView(it).text.toString() })
        // The fragments come from the pager adapter, so each tab's list can be read directly.
        val pages = (0..4).map { (act.mBinding.viewPager.adapter as CarManagerActivity.ViewPagerAdapter).getItem(it) as CarManagerFragment }
        fun show(i: Int): CarManagerFragment {
            // Tapping the title view's parent selects the tab, as a finger would.
            click(tabs.getTitleView(i).parent as View)
            return pages[i]
        }
        // There are 12 cars in all, 10 on the first page.
        until("全部") { pages[0].dataList.size == 10 }
        loadMore(pages[0].mBinding.refreshLayout)
        until("全部 page 2") { pages[0].dataList.size == 12 }
        for ((i, name) in listOf(2 to "外出", 3 to "保养", 4 to "维修")) {
            val p = show(i)
            until(name) { p.dataList.isNotEmpty() }
            // Every car in a status tab must have that status, and the row shows the tab's name.
            assertTrue(name, p.dataList.all { it.status == i })
            assertEquals(name, row(p.mBinding.recyclerView, 0).findViewById<TextView>(R.id.tvStatus).text.toString())
        }
        fun button(p: CarManagerFragment, plate: String, id: Int): View =
            row(p.mBinding.recyclerView, p.dataList.indexOfFirst { it.licensePlate == plate }).findViewById(id)

        // The car 浙A10004 goes from idle to maintenance and back, then to repair and back, each
        // time through the finish button of the target tab.
        for ((to, finish) in listOf(3 to R.id.btnMaintainFinish, 4 to R.id.btnRepairFinish)) {
            val idle = show(1)
            refresh(idle.mBinding.refreshLayout)
            until("闲置 has 浙A10004") { idle.dataList.any { it.licensePlate == "浙A10004" } }
            assertTrue(idle.dataList.all { it.status == 1 })
            // Rows are read only after the refresh is done, so the button belongs to the current
            // data.
            settled(idle.mBinding.refreshLayout)
            val move = button(idle, "浙A10004", if (to == 3) R.id.btnMaintain else R.id.btnRepair)
            assertEquals(View.VISIBLE, move.visibility)
            click(move)
            // The idle list drops the car once the server has changed its status.
            until("moved") { toast() == "操作成功！" && idle.dataList.none { it.licensePlate == "浙A10004" } }
            assertEquals(to, car("浙A10004").status)
            val p = show(to)
            refresh(p.mBinding.refreshLayout)
            until("car in its tab") { p.dataList.any { it.licensePlate == "浙A10004" } }
            settled(p.mBinding.refreshLayout)
            // The finish button sends the car back to idle and removes it from this tab.
            click(button(p, "浙A10004", finish))
            until("back to 闲置") { car("浙A10004").status == 1 && p.dataList.none { it.licensePlate == "浙A10004" } }
        }
    }

    @Test
    fun j27_carDetailWithUsageRecordsPaging() {
        val driver3 = tokenOf("13800000003")
        val admin = tokenOf("13800000007")
        // Each pass runs one full use of car 1 by driver 3: apply, approve, start, return.
        repeat(11) {
            val id = seedApply(driver3, "J27-$it", car = "1")
            approve(admin, id)
            api(driver3, "cxkj/mod/car/modifyUseCar", "id" to id, "car_id" to "1")
            api(driver3, "cxkj/mod/car/modifyReturnCar", "id" to id)
        }
        val tab = useCarTab<AdminUseCarFragment>(login("13800000007", "123456"))
        until("queue") { tab.dataList.isNotEmpty() }
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clCarManager))
        val manager = next<CarManagerActivity>()
        val all = (manager.mBinding.viewPager.adapter as CarManagerActivity.ViewPagerAdapter).getItem(0) as CarManagerFragment
        until("cars") { all.dataList.any { it.licensePlate == "浙A10001" } }
        click(row(all.mBinding.recyclerView, all.dataList.indexOfFirst { it.licensePlate == "浙A10001" }))
        val d = next<CarDetailActivity>()
        // The car's usage records page by 10.
        until("usage records") { d.dataList.size == 10 }
        assertEquals(listOf("车牌号：浙A10001", "闲置"), listOf(d.tvLicensePlate.text.toString(), d.tvStatus.text.toString()))
        assertTrue(rowText(d.mBinding.recyclerView, 1), rowText(d.mBinding.recyclerView, 1).contains("用车人：王司机"))
        loadMore(d.mBinding.refreshLayout)
        until("page 2") { d.dataList.size == 12 }
        // With the seed record that makes 12, and the oldest, the seed's own, comes last.
        assertEquals("李司机", d.dataList.last().username)          // the seed's own record of this car
    }

    @Test
    fun j28_chooseCarListsSearchesPagesAndReturnsTheChoice() {
        val tab = useCarTab<DriverUseCarFragment>(login("13800000002", "123456"))
        until("tab list") { tab.dataList.isNotEmpty() }
        click(row(tab.mBinding.recyclerView, 0).findViewById(R.id.clAddApply))
        val apply = next<ApplyUseCarActivity>()
        tap(apply.mBinding.stlCar)
        val choose = next<ChooseCarActivity>()
        until("cars") { choose.dataList.size == 10 }
        // Cars are listed by plate, starting at 浙A10001.
        assertEquals("车牌号：浙A10001", row(choose.mBinding.recyclerView, 0).findViewById<TextView>(R.id.tvLicensePlate).text.toString())
        loadMore(choose.mBinding.refreshLayout)
        until("page 2") { choose.dataList.size == 12 }
        click(choose.mBinding.myTitleBar.llSure)
        // Confirming with nothing chosen is refused with a toast and leaves the chooser open.
        assertEquals("请选择车辆！", toast())
        search(choose.mBinding.refreshLayout, choose.mBinding.mySearchLayout, "10012")
        until("search") { choose.dataList.size == 1 }
        click(row(choose.mBinding.recyclerView, 0))
        // The tapped row shows the chosen radio drawable.
        assertEquals(R.drawable.ratiobtn_choosed, shadowOf(row(choose.mBinding.recyclerView, 0).findViewById<ImageView>(R.id.ivChoose).drawable).createdFromResId)
        click(choose.mBinding.myTitleBar.llSure)
        // The result carries the car id and a name made of the type and the plate in brackets.
        assertEquals(listOf("12", "轻型厢式货车（浙A10012）"),
            listOf(shadowOf(choose).resultIntent.getStringExtra("carId"), shadowOf(choose).resultIntent.getStringExtra("carName")))
        // The result is handed back by hand, as in chooseCar, and the apply screen shows the name
        // and keeps the id.
        shadowOf(apply).receiveResult(choose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        assertEquals("轻型厢式货车（浙A10012）", apply.mBinding.stlCar.content)
        assertEquals("12", apply.chooseCarId)
    }

    // ---- role branch ----

    @Test
    fun onlyTheChiefAdminGetsTheReviewTabOthersGetTheDriverTab() {
        // 13800000001 is not the chief admin, so it gets the driver tab, not the review one.
        val leader = login("13800000001", "123456")
        val tab = useCarTab<DriverUseCarFragment>(leader)
        assertTrue(leader.supportFragmentManager.fragments.none { it is AdminUseCarFragment })
        until("leader's applications") { tab.dataList.any { it.id == "5" } }
        // Seed application "5" belongs to this user and is approved, so it reads 待用车.
        assertTrue(rowText(tab.mBinding.recyclerView, 1).contains("待用车"))
        assertTrue(texts(row(tab.mBinding.recyclerView, 0)).containsAll(listOf("申请用车", "用车记录")))
        // useCarTab throws if 13800000006 is not given the driver tab.
        useCarTab<DriverUseCarFragment>(relogin("13800000006"))
        // Only 13800000007 gets the admin review tab, with a header showing car management and
        // review records.
        val admin = relogin("13800000007")
        val review = useCarTab<AdminUseCarFragment>(admin)
        assertTrue(admin.supportFragmentManager.fragments.none { it is DriverUseCarFragment })
        until("admin queue") { review.dataList.isNotEmpty() }
        assertTrue(texts(row(review.mBinding.recyclerView, 0)).containsAll(listOf("车辆管理", "审核记录")))
    }
}
