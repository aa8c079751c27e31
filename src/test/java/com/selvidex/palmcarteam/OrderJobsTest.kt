/*
 * Runs the 首页 order lists, the order detail and the dispatch, cancel and weigh-slip flows for each
 * role, checking the screens against what the backend replacement's orders and users hold. Screens
 * are opened by clicks; waits use either the harness's waitFor or until(), which advances the main
 * looper clock 40 ms at a time for up to ten seconds so SmartRefreshLayout animations can
 * complete. row() measures and lays out the list on a 1080×4000 area so a holder exists at any
 * position asked for. relogin() switches accounts between role checks, and api() seeds orders
 * straight through the backend.
 */
package com.selvidex.palmcarteam

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.lastClickTime
import com.lormetor.lib_common.widgets.wheelview.OptionEntity
import com.lormetor.lib_common.widgets.wheelview.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.main.AddOrderActivity
import com.selvidex.palmcarteam.ui.main.DriverListActivity
import com.selvidex.palmcarteam.ui.main.GroupListActivity
import com.selvidex.palmcarteam.ui.main.MainFragment
import com.selvidex.palmcarteam.ui.main.OrderDetailActivity
import com.selvidex.palmcarteam.ui.main.OrderListFragment
import com.selvidex.palmcarteam.ui.main.dialog.WeighingListDialog
import com.selvidex.palmcarteam.ui.message.MessageFragment
import com.selvidex.palmcarteam.ui.mine.MineFragment
import com.selvidex.palmcarteam.ui.mine.customercenter.CustomerListActivity
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarFragment
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import com.lormetor.lib_common.R as LR

/**
 * J7 and J10–J17: main tabs and orders, from the app's start against the backend replacement. The server lives for
 * the class, so the tests run in name order and each one moves only its own orders: J10 adds 二车队 orders for paging,
 * J11 adds its own, J13 cancels the newest 待派单 one, J14 dispatches and restores DD…0501, J15 moves DD…0502 on,
 * J17 dispatches DD…0501 again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OrderJobsTest : AppHarness() {
    /**
     * Seeded orders; before these tests move them, o1 to o4 sit at statuses 1 to 4 (待派单, 待装货, 已装货,
     * 已卸货), as J10b, J12 and J16 show.
     */
    private val o1 = "DD20240501090000001"
    private val o2 = "DD20240502090000001"
    private val o3 = "DD20240503090000001"
    private val o4 = "DD20240504090000001"
    private val admin = "13800000007"; private val leader1 = "13800000001"; private val driver2 = "13800000002"
    private val driver3 = "13800000003"; private val driver4 = "13800000004"; private val feeAdmin = "13800000006"
    /**
     * The labels that count as a row's action buttons; buttons() keeps only these from the row's
     * texts.
     */
    private val rowButtons = setOf("查看详情", "取消订单", "派单", "撤销派单", "装货", "卸货")

    // ---- helpers ----

    /** Like waitFor, but lets the clock run, so SmartRefreshLayout's animated refresh and load-more finish. */
    private fun until(what: String, cond: () -> Boolean) {
        // Ten seconds of wall time; each pass moves the main looper 40 ms ahead, checks, then
        // sleeps 10 ms to let network threads answer.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }



    /**
     * Looked up again on every call, so each read sees the server's current state; an unknown
     * number throws.
     */
    private fun order(no: String) = server.orders().first { it.orderNo == no }
    /** The row view at an adapter position, laid out as on a tall screen. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Scrolling alone does not bind a holder here, so the list is measured and laid out by
        // hand on a tall area before the holder is read.
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun settled(l: SmartRefreshLayout) = until("refresh layout idle") { l.state == RefreshState.None }
    private fun mainFragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
    /**
     * Titles are read from the tab layout, so they follow the tabs shown for the logged-in role.
     */
    private fun tabTitles(main: MainActivity): List<String> {
        val tl = mainFragment(main).mBinding.tabLayout
        return (0 until tl.tabCount).map { tl.getTitleView(it).text.toString() }
    }

    /** Taps order tab [i] on 首页 and waits for its first answer. */
    private fun openTab(main: MainActivity, i: Int): OrderListFragment {
        val mf = mainFragment(main)
        // The click goes to the title's parent, the tab item that handles taps.
        click(mf.mBinding.tabLayout.getTitleView(i).parent as View)
        // The fragment is taken from the pager adapter by the same index, so [i] must match the
        // role's tab order.
        val f = (mf.mBinding.viewPager.adapter as MainFragment.ViewPagerAdapter).mArray[i] as OrderListFragment
        // A tab counts as loaded once its view exists and it has rows or an empty view; settling
        // afterwards lets the next refresh or load-more start from idle.
        until("order tab $i") { f.view != null && (f.dataList.isNotEmpty() || f.mAdapter.hasEmptyView()) }
        settled(f.mBinding.refreshLayout)
        return f
    }

    /**
     * -1 when the order is not listed, which until() conditions use to follow orders leaving or
     * entering a tab.
     */
    private fun rowIndex(f: OrderListFragment, no: String) = f.dataList.indexOfFirst { it.orderNo == no }

    /** The action buttons a row shows. */
    private fun buttons(f: OrderListFragment, pos: Int) = texts(row(f.mBinding.recyclerView, pos)).filter { it in rowButtons }

    /** Taps the row of [no] in a tab and opens the detail screen it starts. */
    private fun openRow(f: OrderListFragment, no: String): OrderDetailActivity {
        val i = rowIndex(f, no)
        assertTrue("$no listed", i >= 0)
        click(row(f.mBinding.recyclerView, i))
        return detailShown(next())
    }

    /**
     * Starts the detail by order number, for orders the current role has no tab row for.
     */
    private fun openDetail(from: MainActivity, no: String): OrderDetailActivity {
        OrderDetailActivity.start(from, no)
        return detailShown(next())
    }

    /**
     * Waits until currentOrderStatus leaves -1, which it does once the detail's data is in.
     */
    private fun detailShown(d: OrderDetailActivity) = d.also { waitFor("order detail") { d.currentOrderStatus != -1 } }

    /**
     * Labels come back in this fixed button order, so a test compares against a one-item list when
     * a single button shows.
     */
    private fun detailButtons(d: OrderDetailActivity) = with(d.mBinding) {
        listOf(btnCancelOrder, btnCancelDistribute, btnDistribute, btnWeighingList, btnSeeWeighingList)
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    /** The popup on screen that holds [id]. */
    private fun popup(id: Int): Dialog {
        var d: Dialog? = null
        // The last shown dialog that is still showing and holds [id] wins, which skips an earlier
        // popup left in the list.
        until("a popup with its views") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }.also { d = it } != null }
        return d!!
    }

    /**
     * Answers the open photo picker with a real file, as PictureSelector does with isCompress(true); a photo under
     * the compression threshold ([compressed] false) comes back uncompressed, with no Android Q path.
     */
    private fun pickPhoto(name: String, compressed: Boolean = true): File {
        // The file holds plain text, not an image; the test only compares bytes, via fetch(),
        // against the server's copy.
        val f = File(app.cacheDir, name).apply { writeText("photo $name") }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            // Uncompressed results carry no compressPath, so the app must fall back to path.
            path = f.absolutePath; realPath = f.absolutePath; mimeType = "image/png"; isCompressed = compressed; if (compressed) compressPath = f.absolutePath
        }))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return f
    }

    /**
     * Plain GET of a file the server serves, for byte-for-byte comparison.
     */
    private fun fetch(url: String): ByteArray = (URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    /** Seed data straight through the backend's API (not a job under test). */
    private fun api(path: String, vararg f: Pair<String, Any>) {
        // POST is set explicitly here, and values of any type go through toString, so an Int such
        // as nums is sent as digits.
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("token", UserModel.getInstance().token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { o -> o.write(f.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }.toByteArray()) }
        // Fails unless the JSON answer's "code" is 200.
        assertEquals(200, JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["code"].asInt)
    }

    // ---- one test a job ----

    @Test
    fun j07_mainTabsShowTheirFragmentsAndDoubleBackExits() {
        val main = login(admin, "123456")
        val bar = main.mBinding.navigationBar
        // Each bar child's texts are joined, so a tab with one label gives exactly that label.
        assertEquals(listOf("首页", "用车", "消息", "我的"), (0 until bar.childCount).map { texts(bar.getChildAt(it)).joinToString() })
        // Exactly one fragment in flContent is not hidden at a time; single() fails if tab
        // switching leaves two visible.
        fun shown() = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent && !it.isHidden }.single()
        assertTrue(shown() is MainFragment)
        click(bar.getChildAt(1)); assertTrue(shown() is AdminUseCarFragment)
        click(bar.getChildAt(2)); assertTrue(shown() is MessageFragment)
        click(bar.getChildAt(3)); assertTrue(shown() is MineFragment)
        click(bar.getChildAt(0)); assertTrue(shown() is MainFragment)

        // The first back press only warns.
        main.onBackPressed()
        assertEquals("再按一次退出", toast()); assertFalse(main.isFinishing)
        // After waiting out the warning window, a further press counts as a new first press and
        // only warns again.
        Thread.sleep(2100)
        main.onBackPressed()
        assertFalse("a press after 2 s only warns again", main.isFinishing)
        // A second press right after the warning closes the app.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun j07b_useCarTabIsTheDriverOneForOtherRoles() {
        // Only the admin account gets AdminUseCarFragment (J7); every other role tried here gets
        // the driver one.
        for (mobile in listOf(leader1, driver2, feeAdmin)) {
            val main = relogin(mobile)
            click(main.mBinding.navigationBar.getChildAt(1))
            val shown = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent && !it.isHidden }.single()
            assertTrue("$mobile: $shown", shown is DriverUseCarFragment)
        }
    }

    @Test
    fun j10_orderTabsListByStatusRefreshAndPage() {
        val main = login(admin, "123456")
        assertEquals(listOf("全部", "待派单", "待装货", "已装货", "已卸货"), tabTitles(main))
        val all = openTab(main, 0)
        // Cancelled orders (status -1) are left out, as 全部 does not list them.
        val seen = server.orders().filter { it.status > 0 }.map { it.orderNo }
        assertEquals(seen.toSet(), all.dataList.map { it.orderNo }.toSet())
        listIdle(all.mBinding.refreshLayout)
        // With fewer than 10 orders the first page is short, so load-more is refused and
        // autoLoadMore returns false.
        assertFalse("a short first page stops paging", all.mBinding.refreshLayout.autoLoadMore())
        for (status in 1..4) {
            val f = openTab(main, status)
            assertEquals(server.orders().filter { it.status == status }.map { it.orderNo }.toSet(), f.dataList.map { it.orderNo }.toSet())
            // The admin can cancel at 待派单 and 待装货 (status 1, 2) and can only view from 已装货 on.
            for (i in f.dataList.indices) assertEquals(listOf(if (status <= 2) "取消订单" else "查看详情"), buttons(f, i))
        }
        assertTrue(texts(row(all.mBinding.recyclerView, rowIndex(all, o1))).containsAll(listOf("螺纹钢", "杭州钢材贸易有限公司", "宁波港物流有限公司", "总重: 30")))

        // 15 orders in all: pull to refresh shows the first 10, load-more the other 5, then paging stops.
        api("cxkj/mod/order/addOrder", "goods_name" to "钢坯", "weight" to "10", "start_customer_id" to "1", "end_customer_id" to "3",
            "group_id" to "2", "is_batch" to "1", "nums" to 15 - seen.size)
        // Reopening 全部 takes the same fragment that [all] holds.
        openTab(main, 0)
        listIdle(all.mBinding.refreshLayout)
        all.mBinding.refreshLayout.autoRefresh()
        // The refresh reloads page 1 with 10 rows; load-more then adds the other 5.
        until("refreshed page 1") { all.dataList.size == 10 }
        settled(all.mBinding.refreshLayout)
        listIdle(all.mBinding.refreshLayout)
        assertTrue(all.mBinding.refreshLayout.autoLoadMore())
        until("page 2") { all.dataList.size == 15 }
        settled(all.mBinding.refreshLayout)
        listIdle(all.mBinding.refreshLayout)
        // After the second page no more is offered.
        assertFalse(all.mBinding.refreshLayout.autoLoadMore())
        // 15 distinct numbers shows page 2 did not repeat page 1.
        assertEquals(15, all.dataList.map { it.orderNo }.distinct().size)
    }

    @Test
    fun j10b_tabsAndRowButtonsFollowTheRole() {
        // A driver has no 待派单 tab; his empty 待装货 tab shows the empty page.
        var main = login(driver3, "123456")
        // Without 待派单, index 1 is 待装货 for a driver.
        assertEquals(listOf("全部", "待装货", "已装货", "已卸货"), tabTitles(main))
        val empty = openTab(main, 1)
        assertTrue(empty.dataList.isEmpty())
        // An empty list's only row is the empty view, holding the empty-data text.
        assertTrue(texts(row(empty.mBinding.recyclerView, 0)).contains("暂无数据"))
        val loaded = openTab(main, 2)
        assertEquals(listOf(o3), loaded.dataList.map { it.orderNo })
        assertEquals(listOf("卸货"), buttons(loaded, 0))
        main = relogin(driver2)
        val toLoad = openTab(main, 1)
        // The driver with a 待装货 order gets a 装货 button on it.
        assertEquals(listOf("装货"), buttons(toLoad, rowIndex(toLoad, o2)))

        // A leader sees his team's orders and no 新增.
        main = relogin(leader1)
        // The leader's title bar hides the add-order button.
        assertEquals(View.GONE, mainFragment(main).mBinding.myTitleBar.llRight.visibility)
        // Tabs 1 to 3 hold statuses 1 to 3, all from group "1", each row with the one button for
        // that status.
        for ((tab, label) in listOf(1 to "派单", 2 to "撤销派单", 3 to "查看详情")) {
            val f = openTab(main, tab)
            assertTrue(f.dataList.isNotEmpty())
            assertTrue(f.dataList.all { it.groupId == "1" && it.orderStatus == tab })
            for (i in f.dataList.indices) assertEquals(listOf(label), buttons(f, i))
        }

        // The expense admin reads every order, with no buttons.
        main = relogin(feeAdmin)
        val all = openTab(main, 0)
        // 10 is one full first page; by name order J10 has already raised the total above 10.
        assertEquals(10, all.dataList.size)
        for (i in all.dataList.indices) assertEquals(emptyList<String>(), buttons(all, i))
    }

    @Test
    fun j11_addOrderWithCustomersTeamAndBatch() {
        val main = login(admin, "123456")
        val all = openTab(main, 0)
        click(mainFragment(main).mBinding.myTitleBar.llRight)
        val add = next<AddOrderActivity>()
        // Checks run in this order: goods name, weight, start, team, then the count once batch is
        // on.
        tap(add.mBinding.btnSub)
        assertEquals("请输入货物名称", toast())
        add.mBinding.edlGoodsName.content = "钢管"
        tap(add.mBinding.btnSub)
        assertEquals("请输入总重", toast())
        add.mBinding.edlWeight.content = "12"
        tap(add.mBinding.btnSub)
        assertEquals("请选择起点", toast())

        // Start takes customer row 0 and end row 1; in choose mode the list finishes on the tap
        // and its result is relayed by hand.
        for ((select, pos) in listOf(add.mBinding.stlStartPlace to 0, add.mBinding.stlEndPlace to 1)) {
            tap(select)
            val customers = next<CustomerListActivity>()
            until("customers") { customers.dataList.isNotEmpty() }
            click(row(customers.mBinding.recyclerView, pos))
            assertTrue(customers.isFinishing)
            shadowOf(add).receiveResult(customers.intent, shadowOf(customers).resultCode, shadowOf(customers).resultIntent)
        }
        assertEquals("杭州钢材贸易有限公司", add.mBinding.stlStartPlace.content)
        assertEquals("宁波港物流有限公司", add.mBinding.stlEndPlace.content)
        tap(add.mBinding.btnSub)
        assertEquals("请选择运输小组", toast())
        tap(add.mBinding.stlTeam)
        val groups = next<GroupListActivity>()
        // Two groups; row 1 is 二车队, stored as group "2".
        until("groups") { groups.dataList.size == 2 }
        click(row(groups.mBinding.recyclerView, 1))
        shadowOf(add).receiveResult(groups.intent, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        assertEquals("二车队", add.mBinding.stlTeam.content)

        // Turning batch on makes the task count required.
        click(add.mBinding.switchView)
        tap(add.mBinding.btnSub)
        assertEquals("请输入任务数量", toast())
        add.mBinding.edlNumbers.content = "3"
        add.mBinding.edlRemark.content = "批量"
        // New orders are what follows the earlier count in the server's list.
        val before = server.orders().size
        tap(add.mBinding.btnSub)
        waitFor("order created") { add.isFinishing }
        assertEquals("提交成功", toast())
        val made = server.orders().drop(before)
        assertEquals(3, made.size)
        // Each of the 3 orders carries the form's values and starts at status 1.
        assertTrue(made.all { it.goodsName == "钢管" && it.weight == "12" && it.groupId == "2" && it.status == 1 &&
            it.startCustomerId == "1" && it.endCustomerId == "2" && it.remark == "批量" })
        // 全部 refreshes after the add and lists all three.
        until("the list shows them") { all.dataList.count { it.goodsName == "钢管" } == 3 }
    }

    @Test
    fun j12_rowOpensOrderDetailWithItsData() {
        val main = login(admin, "123456")
        val d = openRow(openTab(main, 3), o3)
        assertEquals("订单号:$o3", d.mBinding.tvOrderCode.text.toString())
        assertEquals("已装货", d.mBinding.tvOrderStatusName.text.toString())
        assertEquals("嘉兴粮油有限公司", d.mBinding.tvStartLocationName.text.toString())
        assertEquals("杭州钢材贸易有限公司", d.mBinding.stlEndLocationName.content)
        assertEquals("大米", d.mBinding.stlGoodsName.content)
        assertEquals("20", d.mBinding.stlWeight.content)
        assertEquals("王司机", d.mBinding.stlDriver.content)
        assertEquals("一车队-王司机", d.mBinding.tvGroup.text.toString())
        assertEquals("2024-05-03 11:00:00", d.mBinding.stlLoadGoodsDate.content)
        // Only the unit is checked, as the distance depends on the route between the two
        // customers.
        assertTrue(d.mBinding.stlDistance.content.endsWith("km"))
        assertEquals(listOf("查看磅单"), detailButtons(d))
    }

    @Test
    fun j12b_detailButtonsFollowStatusAndRole() {
        // For each role, the single button the detail shows for each order it can open.
        val cases = listOf(
            admin to listOf(o1 to "取消订单", o2 to "取消订单", o3 to "查看磅单", o4 to "查看磅单"),
            leader1 to listOf(o1 to "派单", o2 to "取消派单", o3 to "查看磅单"),
            driver2 to listOf(o2 to "上传磅单"), driver3 to listOf(o3 to "上传磅单"), driver4 to listOf(o4 to "查看磅单"))
        for ((mobile, orders) in cases) {
            val main = relogin(mobile)
            for ((no, button) in orders) {
                val d = openDetail(main, no)
                assertEquals("$mobile $no", listOf(button), detailButtons(d))
                val b = d.mBinding
                // Driver accounts see their own name in the driver block; the others see the group
                // row, except a leader on an undispatched order, who gets the choose-driver row.
                if (mobile == driver2 || mobile == driver3 || mobile == driver4) {
                    assertEquals(View.VISIBLE, b.llDriverInfo.visibility)
                    assertEquals(server.users().first { it.mobile == mobile }.username, b.tvDriverName.text.toString())
                } else {
                    assertEquals(View.VISIBLE, if (mobile == leader1 && no == o1) b.llChooseDriver.visibility else b.llGroup.visibility)
                }
                // The driver row shows once a driver is set (status not 1), the loading date from
                // status 3, the unloading date only at 4.
                assertEquals("$mobile $no driver row", order(no).status != 1, b.stlDriver.visibility == View.VISIBLE)
                assertEquals("$mobile $no loading date", order(no).status >= 3, b.stlLoadGoodsDate.visibility == View.VISIBLE)
                assertEquals("$mobile $no unloading date", order(no).status == 4, b.stlDischargeGoodsDate.visibility == View.VISIBLE)
                // Each detail is finished so the next openDetail() takes the new screen.
                d.finish()
            }
        }
    }

    @Test
    fun j13_cancelOrderAsksThenCancels() {
        val main = login(admin, "123456")
        val all = openTab(main, 0)
        val waiting = openTab(main, 1)
        // Takes the first 待派单 row, not a named order, so the seeded ones later tests use are left
        // alone.
        val no = waiting.dataList[0].orderNo
        val d = openRow(waiting, no)
        tap(d.mBinding.btnCancelOrder)
        // The confirm popup is found by its confirm button.
        val ask = popup(LR.id.tvSure)
        assertTrue(texts(ask.window!!.decorView).contains("确认要取消该订单吗？"))
        // Declining leaves the screen open and the order at status 1.
        click(ask.findViewById(LR.id.tvCancel))
        assertFalse(d.isFinishing); assertEquals(1, order(no).status)

        tap(d.mBinding.btnCancelOrder)
        click(popup(LR.id.tvSure).findViewById(LR.id.tvSure))
        waitFor("cancelled") { d.isFinishing }
        assertEquals("已取消订单！", toast())
        // A cancelled order is kept with status -1 rather than removed.
        assertEquals(-1, order(no).status)
        // A non-empty 全部 shows the list has reloaded, not merely been cleared.
        until("it leaves the lists") { rowIndex(waiting, no) < 0 && rowIndex(all, no) < 0 && all.dataList.isNotEmpty() }
    }

    @Test
    fun j14_leaderDispatchesADriverAndUndoesIt() {
        var main = login(leader1, "123456")
        val before = openTab(main, 1)
        val d = openRow(before, o1)
        tap(d.mBinding.btnDistribute)
        // The wheel lists the team's drivers; item 1 sets driver id "3".
        val wheel = popup(LR.id.wheelView).findViewById<WheelView>(LR.id.wheelView)
        val a = wheel.adapter
        assertEquals(listOf("李司机", "王司机"), (0 until a.count).map { (a.getItem(it) as OptionEntity).wheelItem })
        wheel.currentItem = 1
        click(popup(LR.id.tvConfirm).findViewById(LR.id.tvConfirm))
        waitFor("dispatched") { d.isFinishing }
        assertEquals("派单成功！", toast())
        assertEquals(2, order(o1).status); assertEquals("3", order(o1).driverId)
        // The waiting tab refreshes once the detail closes.
        until("it leaves 待派单") { rowIndex(before, o1) < 0 }

        main = relogin(driver3)
        val toLoad = openTab(main, 1)
        // The dispatched driver now sees 装货 on the order.
        assertEquals(listOf("装货"), buttons(toLoad, rowIndex(toLoad, o1)))

        main = relogin(leader1)
        // The 待派单 tab is opened first so its fragment exists to show the order coming back.
        val waiting = openTab(main, 1)
        val d2 = openRow(openTab(main, 2), o1)
        // An order assigned within the team shows 组员- plus the driver's name.
        assertEquals("组员-王司机", d2.mBinding.tvGroup.text.toString())
        tap(d2.mBinding.btnCancelDistribute)
        click(popup(LR.id.tvSure).findViewById(LR.id.tvSure))
        waitFor("undone") { d2.isFinishing }
        assertEquals("已取消派单！", toast())
        // Undoing puts the order back at status 1 with no driver, the state J17 starts from.
        assertEquals(1, order(o1).status); assertEquals(null, order(o1).driverId)
        until("back in 待派单") { rowIndex(waiting, o1) >= 0 }
    }

    @Test
    fun j15_driverUploadsLoadingThenUnloadingSlip() {
        val main = login(driver2, "123456")
        val toLoad = openTab(main, 1)
        val d = openRow(toLoad, o2)
        tap(d.mBinding.btnWeighingList)
        val cancelled = d.weightDialog as WeighingListDialog
        // 取消 closes the slip popup without sending.
        click(cancelled.findViewById(R.id.btnCancel1))
        assertFalse("取消 closes the popup", cancelled.isShow)
        tap(d.mBinding.btnWeighingList)
        val dialog = d.weightDialog as WeighingListDialog
        val confirm = dialog.findViewById<View>(R.id.btnConfirm1)
        // Confirming without a loading photo only toasts.
        click(confirm)
        assertEquals("请上传装货过磅单！", toast())
        // The album option opens the picker whose listener pickPhoto() answers.
        click(dialog.findViewById(R.id.llChooseAlbum1))
        val photo = pickPhoto("load.png")
        dialog.etWeight1.setText("25.3"); dialog.etRemark1.setText("装车完毕")
        tap(confirm)
        waitFor("loading slip sent") { d.isFinishing }
        assertEquals("上传过磅单成功！", toast())
        val slip = order(o2).weighs.single()
        // One slip of type 1 (loading) moves the order to status 3.
        assertEquals(listOf(3, 1, "25.3", "装车完毕"), listOf(order(o2).status, slip.type, slip.weight, slip.remark))
        // The stored image is served from /files/ under the last segment of its path, and must
        // match the picked file byte for byte.
        assertTrue(fetch(server.baseUrl.removeSuffix("api/") + "files/" + slip.images.substringAfterLast('/')).contentEquals(photo.readBytes()))

        until("it leaves 待装货") { rowIndex(toLoad, o2) < 0 }
        val loaded = openTab(main, 2)
        val d2 = openRow(loaded, o2)
        tap(d2.mBinding.btnWeighingList)
        val dialog2 = d2.weightDialog as WeighingListDialog
        assertEquals("25.3", dialog2.etWeight1.text.toString())
        // At 已装货 the loading weight is shown read-only and the unloading part is filled in.
        assertFalse(dialog2.etWeight1.isEnabled)
        click(dialog2.findViewById(R.id.llChooseAlbum2))
        // Exercises the uncompressed result, which has no compressPath.
        val unload = pickPhoto("unload.png", compressed = false)
        dialog2.etWeight2.setText("25.1")
        tap(dialog2.findViewById(R.id.btnConfirm2))
        waitFor("unloading slip sent") { d2.isFinishing }
        assertEquals(4, order(o2).status)
        // Slips are kept in upload order: loading (1), then unloading (2), and status becomes 4.
        assertEquals(listOf(1, 2), order(o2).weighs.map { it.type })
        assertEquals("25.1", order(o2).weighs[1].weight)
        assertTrue(fetch(server.baseUrl.removeSuffix("api/") + "files/" + order(o2).weighs[1].images.substringAfterLast('/')).contentEquals(unload.readBytes()))
        until("it leaves 已装货") { rowIndex(loaded, o2) < 0 }
    }

    @Test
    fun j16_viewWeighSlipsWithImagesWeightsAndRemarks() {
        val main = login(admin, "123456")
        val d = openRow(openTab(main, 4), o4)
        tap(d.mBinding.btnSeeWeighingList)
        // The popup is found by its second part, visible at 已卸货 where both slips exist.
        val slips = popup(R.id.llPart2)
        assertEquals(View.VISIBLE, slips.findViewById<View>(R.id.llPart2).visibility)
        assertEquals(listOf("18.0", "", "17.9", "已签收"), listOf(R.id.etWeight1, R.id.etRemark1, R.id.etWeight2, R.id.etRemark2)
            .map { slips.findViewById<EditText>(it).text.toString() })
        // Both slip images load into their views.
        until("slip images") { listOf(R.id.ivImage1, R.id.ivImage2).all { slips.findViewById<ImageView>(it).drawable != null } }
        // Dismissed so the next popup() finds the o3 popup rather than this one.
        slips.dismiss()

        // At 已装货 only the loading slip is shown.
        val d3 = openDetail(main, o3)
        tap(d3.mBinding.btnSeeWeighingList)
        val one = popup(R.id.llPart2)
        // At 已装货 only the first part shows.
        assertEquals(View.GONE, one.findViewById<View>(R.id.llPart2).visibility)
        assertEquals("20.1", one.findViewById<EditText>(R.id.etWeight1).text.toString())
        assertEquals("已装车", one.findViewById<EditText>(R.id.etRemark1).text.toString())
    }

    @Test
    fun j17_leaderDispatchesTheDriverChosenFromTheTeamList() {
        val main = login(leader1, "123456")
        val d = openRow(openTab(main, 1), o1)
        // After J14's undo, o1 is at 待派单 again, where a leader gets the choose-driver row.
        assertEquals(View.VISIBLE, d.mBinding.llChooseDriver.visibility)
        tap(d.mBinding.llChooseDriver)
        val drivers = next<DriverListActivity>()
        until("drivers") { drivers.dataList.isNotEmpty() }
        settled(drivers.mBinding.refreshLayout)
        // The team's two drivers fit on one short page, so load-more is refused.
        assertEquals(listOf("李司机", "王司机"), drivers.dataList.map { it.name })
        listIdle(drivers.mBinding.refreshLayout)
        assertFalse("one short page", drivers.mBinding.refreshLayout.autoLoadMore())
        assertTrue(texts(row(drivers.mBinding.recyclerView, 1)).contains("王司机"))
        click(row(drivers.mBinding.recyclerView, 1))
        assertTrue(drivers.isFinishing)
        // Choosing a driver finishes the list; relaying its result makes the detail dispatch at
        // once and close.
        shadowOf(d).receiveResult(drivers.intent, shadowOf(drivers).resultCode, shadowOf(drivers).resultIntent)
        waitFor("dispatched") { d.isFinishing }
        assertEquals("派单成功！", toast())
        // Ends in the same state as J14's wheel dispatch: status 2 with driver id "3".
        assertEquals(2, order(o1).status); assertEquals("3", order(o1).driverId)
        // For a leader, tab 2 is 待装货, where the dispatched order now appears.
        val toLoad = openTab(main, 2)
        until("it shows under 待装货") { rowIndex(toLoad, o1) >= 0 }
    }
}
