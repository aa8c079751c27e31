package com.selvidex.palmcarteam

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetor.lib_common.base.WebViewActivity
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.location.GaodeLocationActivity
import com.lormetor.lib_common.net.RetrofitManager
import com.lormetor.lib_common.utils.lastClickTime
import com.lormetor.lib_common.widgets.wheelview.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.login.LoginActivity
import com.selvidex.palmcarteam.ui.main.AddOrderActivity
import com.selvidex.palmcarteam.ui.mine.MineFragment
import com.selvidex.palmcarteam.ui.mine.aboutus.AboutUsActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.AddCostActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.CostDetailActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.CostListActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.CostListFragment
import com.selvidex.palmcarteam.ui.mine.customercenter.AddCustomerActivity
import com.selvidex.palmcarteam.ui.mine.customercenter.CustomerListActivity
import com.selvidex.palmcarteam.ui.mine.feedback.FeedBackActivity
import com.selvidex.palmcarteam.ui.mine.personaldata.PersonalDataActivity
import com.selvidex.palmcarteam.ui.mine.psd.ChangePsdActivity
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarFragment
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Base64

/** Jobs J29–J38: 我的, profile, password, feedback, about, costs, customers, location picker, load states. */
class MineJobsTest : AppHarness() {

    // ---- helpers ----
    private fun until(what: String, cond: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); cond() }

    private fun tap(v: View) { v.lastClickTime = 0; click(v) }

    /** Logs in and opens the 我的 tab by tapping it. */
    private fun mine(mobile: String, pwd: String = "123456"): Pair<MainActivity, MineFragment> {
        val main = login(mobile, pwd)
        click(main.mBinding.navigationBar.getChildAt(3))
        val f = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        until("我的 header") { f.isVisible && f.mBinding.tvUserName.text.isNotEmpty() }
        return main to f
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        until("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun shown(root: View, text: String) = texts(root).any { it.contains(text) }

    private fun viewWithText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) viewWithText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun Activity.root(): View = window.decorView

    /** The gallery the app opened answers with these picked files, as PictureSelector does. */
    private fun pick(count: Int) {
        until("gallery opened") { PictureSelectionConfig.listener != null }
        shadowOf(app).nextStartedActivity
        val media = (1..count).map { i ->
            val f = File.createTempFile("pick$i", ".png")
            f.writeBytes(Base64.getDecoder().decode(PNG))
            // The app asks for compression, so the picker hands back the compressed copy's path.
            LocalMedia().apply { path = f.path; realPath = f.path; isCompressed = true; compressPath = f.path }
        }
        PictureSelectionConfig.listener.onResult(media.toMutableList())
        PictureSelectionConfig.listener = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands [from]'s result back to [to], as Android does when [from] finishes. */
    private fun answer(from: Activity, to: Activity) {
        until("${from.javaClass.simpleName} finishes") { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The opened page's title and the path of the URL it loads. */
    private fun web(): Pair<String?, String?> {
        val w = next<WebViewActivity>()
        val r = w.mBinding.myTitleBar.title to shadowOf(w.mBinding.mWebView).lastLoadedUrl?.let { URL(it).path }
        w.finish()
        return r
    }

    /** Direct call to the backend with the logged-in token: only to seed extra rows for paging. */
    private fun post(path: String, vararg form: Pair<String, String>) {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("token", UserModel.getInstance().token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { o -> o.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        assertTrue(c.inputStream.readBytes().toString(Charsets.UTF_8).contains("\"code\":200"))
    }

    private fun wheelChoose(index: Int) {
        until("wheel") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(com.lormetor.lib_common.R.id.wheelView) != null } == true }
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<WheelView>(com.lormetor.lib_common.R.id.wheelView).currentItem = index
        click(d.findViewById(com.lormetor.lib_common.R.id.tvConfirm))
    }

    // ---- J29 ----
    @Test
    fun j29_mineShowsProfileAndRoleRows() {
        val (_, f) = mine("13800000006")
        assertEquals("孙会计", f.mBinding.tvUserName.text.toString())
        assertEquals("费用管理员", f.mBinding.tvUserRole.text.toString())
        assertEquals(server.baseUrl.replace("api/", "files/avatar6.png"), UserModel.getInstance().userAvatar)
        assertEquals(View.VISIBLE, f.mBinding.funLineCostDetail.visibility)
        assertEquals(View.VISIBLE, f.mBinding.funLineCustomerCenter.visibility)
    }

    @Test
    fun j29_driverHasNoCostOrCustomerRows() {
        val (_, f) = mine("13800000002")
        assertEquals("司机", f.mBinding.tvUserRole.text.toString())
        assertEquals(View.GONE, f.mBinding.funLineCostDetail.visibility)
        assertEquals(View.GONE, f.mBinding.funLineCustomerCenter.visibility)
    }

    // ---- J30 ----
    @Test
    fun j30_personalDataSavesNamePhoneAndAvatar() {
        val (_, f) = mine("13800000003")
        tap(f.mBinding.llUserInfo)
        val p = next<PersonalDataActivity>()
        until("profile") { p.mBinding.editLayoutName.getContent() == "王司机" }
        assertEquals("司机", p.mBinding.editLayoutRole.getContent())
        assertEquals("13800000003", p.mBinding.editLayoutPhone.getContent())
        PictureSelectionConfig.listener = null
        tap(p.mBinding.llUserAvatar)
        click(ShadowDialog.getLatestDialog().findViewById(com.lormetor.lib_common.R.id.tvAlbum))
        pick(1)
        until("avatar uploaded") { !ShadowDialog.getLatestDialog().isShowing }
        p.mBinding.editLayoutName.setContent("王师傅")
        p.mBinding.editLayoutPhone.setContent("13800000013")
        tap(p.mBinding.btnSub)
        until("saved") { p.isFinishing }
        val u = server.users().first { it.id == "3" }
        assertEquals("王师傅", u.username)
        assertEquals("13800000013", u.mobile)
        assertTrue(u.avatar, u.avatar.matches(Regex("uploads/u\\d+_.*\\.png")))
        until("我的 shows the change") { f.mBinding.tvUserName.text.toString() == "王师傅" }
    }

    // ---- J31 ----
    @Test
    fun j31_changePasswordThenLogInWithIt() {
        val (_, f) = mine("13800000005")
        tap(f.mBinding.funLineChangePsd)
        val c = next<ChangePsdActivity>()
        c.mBinding.etOldPsd.setText("123456")
        c.mBinding.etNewPsd.setText("abc789")
        c.mBinding.etNewPsd2.setText("abc789")
        tap(c.mBinding.btnSub)
        until("changed") { c.isFinishing }
        assertEquals("修改密码成功！", toast())
        assertEquals("abc789", server.users().first { it.mobile == "13800000005" }.password)
        tap(f.mBinding.btnLoginOut)
        val login = next<LoginActivity>()
        login.mBinding.etPhone.setText("13800000005")
        login.mBinding.etPassword.setText("abc789")
        click(login.mBinding.llCheckBox)
        click(login.mBinding.btnLogin)
        val main = next<MainActivity>()
        assertEquals("13800000005", UserModel.getInstance().userMobile)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun j31_changePasswordRefusals() {
        val (_, f) = mine("13800000004")
        tap(f.mBinding.funLineChangePsd)
        val c = next<ChangePsdActivity>()
        tap(c.mBinding.btnSub)
        assertEquals("请输入旧密码", toast())
        c.mBinding.etOldPsd.setText("123456")
        c.mBinding.etNewPsd.setText("abc789")
        c.mBinding.etNewPsd2.setText("abc780")
        tap(c.mBinding.btnSub)
        assertEquals("两次输入的新密码不一样！", toast())
        c.mBinding.etOldPsd.setText("654321")
        c.mBinding.etNewPsd2.setText("abc789")
        tap(c.mBinding.btnSub)
        until("server refusal") { toast() == "原密码错误" }
        assertTrue(!c.isFinishing)
        assertEquals("123456", server.users().first { it.mobile == "13800000004" }.password)
    }

    // ---- J32 ----
    @Test
    fun j32_feedbackWithImages() {
        val (_, f) = mine("13800000002")
        tap(f.mBinding.funLineFeedBack)
        val fb = next<FeedBackActivity>()
        PictureSelectionConfig.listener = null
        click(row(fb.mBinding.imageRecyclerView, 0).findViewById(R.id.tvAdd))
        pick(2)
        assertEquals(3, fb.mBinding.imageRecyclerView.dataList.size)
        fb.mBinding.etContent.setText("车辆空调不制冷")
        tap(fb.mBinding.btnSub)
        until("sent") { fb.isFinishing }
        assertEquals("我们已收到您的反馈，会尽快给您回复！", toast())
        val kept = server.feedbacks().last()
        assertEquals("车辆空调不制冷", kept.content)
        assertEquals(2, kept.images.split(",").size)
        assertTrue(kept.images, kept.images.split(",").all { it.matches(Regex("uploads/u\\d+_.*\\.png")) })
    }

    @Test
    fun j32_feedbackTextOnlyAndEmptyText() {
        val (_, f) = mine("13800000001")
        tap(f.mBinding.funLineFeedBack)
        val fb = next<FeedBackActivity>()
        val before = server.feedbacks().size
        tap(fb.mBinding.btnSub)
        assertEquals("请输入您的意见或建议", toast())
        fb.mBinding.etContent.setText("希望增加夜间模式")
        tap(fb.mBinding.btnSub)
        until("sent") { fb.isFinishing }
        assertEquals(before + 1, server.feedbacks().size)
        assertEquals("希望增加夜间模式", server.feedbacks().last().content)
        assertEquals("", server.feedbacks().last().images)
    }

    // ---- J33 ----
    @Test
    fun j33_aboutUsShowsAppInfoAndOpensPolicies() {
        val (_, f) = mine("13800000002")
        tap(f.mBinding.funLineAboutUs)
        val a = next<AboutUsActivity>()
        until("app info") { a.mBinding.tvAppName.text.toString() == "车队管理" }
        assertEquals("车队订单、用车、费用的一站式管理。", a.mBinding.tvContent.text.toString())
        assertEquals("客服电话：400-000-0000", a.mBinding.tvServicePhone.text.toString())
        assertEquals("本应用所有权归运营方所有 版权所有", a.mBinding.tvCompany.text.toString())
        assertEquals("版权所有 © 2024", a.mBinding.tvCopyright.text.toString())
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("当前版本：V$version", a.mBinding.tvVersion.text.toString())
        tap(a.mBinding.tvUserPolicy)
        assertEquals("用户协议" to "/index/index/yhxy", web())
        tap(a.mBinding.tvPrivacyAgreement)
        assertEquals("隐私政策" to "/index/index/ysxy", web())
    }

    @Test
    fun j33_policyPagesFromWelcomeLoginAndMine() {
        val user = "用户协议" to "/index/index/yhxy"
        val privacy = "隐私政策" to "/index/index/ysxy"
        fun spans(tv: TextView) = (tv.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val welcome = start()
        spans(welcome.mBinding.tvPolicy).let { s ->
            s[0].onClick(welcome.mBinding.tvPolicy); assertEquals(user, web())
            s[1].onClick(welcome.mBinding.tvPolicy); assertEquals(privacy, web())
        }
        click(welcome.mBinding.btnAgree)
        val login = next<LoginActivity>()
        spans(login.mBinding.tvPolicy).let { s ->
            s[0].onClick(login.mBinding.tvPolicy); assertEquals(user, web())
            s[1].onClick(login.mBinding.tvPolicy); assertEquals(privacy, web())
        }
        login.mBinding.etPhone.setText("13800000002")
        login.mBinding.etPassword.setText("123456")
        click(login.mBinding.llCheckBox)
        click(login.mBinding.btnLogin)
        val main = next<MainActivity>()
        click(main.mBinding.navigationBar.getChildAt(3))
        val f = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        tap(f.mBinding.funLineUserAgreement); assertEquals(user, web())
        tap(f.mBinding.funLinePrivacyPolicy); assertEquals(privacy, web())
    }

    // ---- J34 ----
    private fun costList(mobile: String = "13800000006"): CostListActivity {
        val (_, f) = mine(mobile)
        tap(f.mBinding.funLineCostDetail)
        val c = next<CostListActivity>()
        until("fee type tabs") { (c.mBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return c
    }

    private fun costTab(c: CostListActivity, type: String): CostListFragment =
        c.supportFragmentManager.fragments.filterIsInstance<CostListFragment>().first { it.requireArguments().getString("type") == type }

    @Test
    fun j34_costListByTypeAndDetail() {
        val c = costList()
        val tabs = c.mBinding.recyclerView
        assertEquals(listOf("全部", "加油费", "过路费", "维修费", "保养费", "停车费"),
            (0 until tabs.adapter!!.itemCount).map { (row(tabs, it).findViewById<TextView>(R.id.tvTab)).text.toString() })
        val all = costTab(c, "0")
        until("全部 list") { all.dataList.isNotEmpty() }
        click(row(tabs, 1))
        assertEquals(1, c.mBinding.viewPager.currentItem)
        val fuel = costTab(c, "1")
        until("加油费 list") { fuel.dataList.any { it.fee == "650.00" } }
        assertTrue(fuel.dataList.all { it.title == "加油费" })
        val item = row(fuel.mBinding.recyclerView, fuel.dataList.indexOfFirst { it.fee == "650.00" })
        assertTrue(shown(item, "车牌号：浙A10001") && shown(item, "650.00") && shown(item, "加油费"))
        click(item)
        val d = next<CostDetailActivity>()
        until("detail") { d.mBinding.stlCar.getContent().isNotEmpty() }
        assertEquals("加油费", d.mBinding.stlFeaType.getContent())
        assertEquals("650.00", d.mBinding.edlMoney.getContent())
        assertEquals("2024-05-01 12:00", d.mBinding.stlDateTime.getContent())
        assertEquals("加满", d.mBinding.tvRemark.text.toString())
        assertEquals(listOf(server.baseUrl.replace("api/", "files/car.png")), d.mBinding.imageRecyclerView.dataList.map { it.netPath })
    }

    @Test
    fun j34_costListPages() {
        val c = costList()
        val all = costTab(c, "0")
        until("first page") { all.dataList.isNotEmpty() }
        repeat(10) { post("cxkj/mod/fee/addFee", "car_id" to "2", "type_id" to "5", "fee" to "${10 + it}", "usetime" to "2024-06-01 08:00") }
        all.mBinding.refreshLayout.autoRefresh()
        until("refreshed page 1") { all.dataList.size == 10 }
        all.mBinding.refreshLayout.autoLoadMore()
        until("page 2") { all.dataList.size > 10 }
    }

    // ---- J35 ----
    @Test
    fun j35_addFuelCostWithPhoto() {
        val c = costList()
        click(row(c.mBinding.recyclerView, 1))
        val fuel = costTab(c, "1")
        until("加油费 list") { fuel.dataList.isNotEmpty() }
        tap(c.mBinding.myTitleBar.llRight)
        val a = next<AddCostActivity>()
        tap(a.mBinding.stlCar)
        val cars = next<ChooseCarActivity>()
        click(row(cars.mBinding.recyclerView, 0))
        click(cars.mBinding.myTitleBar.llSure)
        answer(cars, a)
        assertEquals("重型半挂牵引车（浙A10001）", a.mBinding.stlCar.getContent())
        tap(a.mBinding.stlFeaType)
        wheelChoose(0)
        assertEquals("加油费", a.mBinding.stlFeaType.getContent())
        assertEquals(View.VISIBLE, a.mBinding.edlMileage.visibility)
        tap(a.mBinding.stlDateTime)
        click(ShadowDialog.getLatestDialog().findViewById(com.lormetor.lib_common.R.id.btnConfirm))
        assertTrue(a.mBinding.stlDateTime.getContent().matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        a.mBinding.edlMoney.setContent("720.5")
        a.mBinding.edlMileage.setContent("121800")
        a.mBinding.etRemark.setText("高速服务区加油")
        PictureSelectionConfig.listener = null
        click(row(a.mBinding.imageRecyclerView, 0).findViewById(R.id.tvAdd))
        pick(1)
        tap(a.mBinding.btnSub)
        until("added") { a.isFinishing }
        assertEquals("提交成功！", toast())
        until("加油费 list shows it") { fuel.dataList.any { it.fee == "720.5" } }
        assertTrue(fuel.dataList.first { it.fee == "720.5" }.images.matches(Regex("http://.*/files/u\\d+_.*\\.png")))
        until("全部 list shows it") { costTab(c, "0").dataList.any { it.fee == "720.5" } }
    }

    @Test
    fun j35_addCostValidationAndMileageOnlyForFuel() {
        val c = costList()
        tap(c.mBinding.myTitleBar.llRight)
        val a = next<AddCostActivity>()
        tap(a.mBinding.btnSub); assertEquals("请选择车辆", toast())
        tap(a.mBinding.stlCar)
        val cars = next<ChooseCarActivity>()
        click(row(cars.mBinding.recyclerView, 1))
        click(cars.mBinding.myTitleBar.llSure)
        answer(cars, a)
        tap(a.mBinding.btnSub); assertEquals("请选择费用类型", toast())
        tap(a.mBinding.stlFeaType)
        wheelChoose(0)
        tap(a.mBinding.btnSub); assertEquals("请输入里程数", toast())
        tap(a.mBinding.stlFeaType)
        wheelChoose(1)
        assertEquals("过路费", a.mBinding.stlFeaType.getContent())
        assertEquals(View.GONE, a.mBinding.edlMileage.visibility)
        tap(a.mBinding.btnSub); assertEquals("请输入所用金额", toast())
        a.mBinding.edlMoney.setContent("35")
        tap(a.mBinding.btnSub); assertEquals("请选择使用时间", toast())
        tap(a.mBinding.stlDateTime)
        click(ShadowDialog.getLatestDialog().findViewById(com.lormetor.lib_common.R.id.btnConfirm))
        tap(a.mBinding.btnSub)
        until("added without photos") { a.isFinishing }
    }

    // ---- J36 ----
    private fun customers(mobile: String = "13800000006"): CustomerListActivity {
        val (_, f) = mine(mobile)
        tap(f.mBinding.funLineCustomerCenter)
        val c = next<CustomerListActivity>()
        until("customers") { c.dataList.isNotEmpty() }
        return c
    }

    private fun search(c: CustomerListActivity, text: String) {
        c.mBinding.mySearchLayout.etContent.setText(text)
        c.mBinding.mySearchLayout.etContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun j36_customerListSearchesAndPages() {
        val c = customers()
        assertEquals(listOf("杭州钢材贸易有限公司", "宁波港物流有限公司", "绍兴建材有限公司", "嘉兴粮油有限公司"), c.dataList.take(4).map { it.companyName })
        assertTrue(shown(row(c.mBinding.recyclerView, 0), "杭州钢材贸易有限公司"))
        search(c, "宁波")
        until("search result") { c.dataList.size == 1 }
        assertEquals("宁波港物流有限公司", c.dataList[0].companyName)
        repeat(8) { post("cxkj/mod/customer/addCustomer", "company_name" to "测试客户$it", "address" to "杭州") }
        search(c, "")
        until("first page") { c.dataList.size == 10 }
        c.mBinding.refreshLayout.autoLoadMore()
        until("second page") { c.dataList.size > 10 }
    }

    @Test
    fun j36_chooseCustomerForOrder() {
        val main = login("13800000007", "123456")
        val home = main.supportFragmentManager.fragments.filterIsInstance<com.selvidex.palmcarteam.ui.main.MainFragment>().first()
        tap(home.mBinding.myTitleBar.llRight)
        val order = next<AddOrderActivity>()
        tap(order.mBinding.stlEndPlace)
        val c = next<CustomerListActivity>()
        until("customers") { c.dataList.isNotEmpty() }
        click(row(c.mBinding.recyclerView, 2))
        answer(c, order)
        assertEquals("绍兴建材有限公司", order.mBinding.stlEndPlace.content)
        assertEquals("", order.mBinding.stlStartPlace.content)
    }

    // ---- J37 ----
    @Test
    fun j37_addCustomerWithPickedPlace() {
        val list = customers()
        tap(list.mBinding.myTitleBar.llRight)
        val a = next<AddCustomerActivity>()
        a.mBinding.edlName.setContent("杭州龙翔贸易有限公司")
        a.mBinding.edlAbbreviation.setContent("龙翔贸易")
        a.mBinding.edlPersonInCharge.setContent("黄经理")
        a.mBinding.edlPersonInChargePhone.setContent("13900000009")
        a.mBinding.edlRemark.setContent("周末不收货")
        tap(a.mBinding.btnSub); assertEquals("请选择客户地址", toast())
        tap(a.mBinding.llLocation)
        val asked = shadowOf(a).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        val g = next<GaodeLocationActivity>()
        val nearby = g.mBinding.recyclerViewBottomPoi.adapter as GaodeLocationActivity.BottomSearchAdapter
        until("nearby places") { nearby.data.isNotEmpty() }
        assertEquals("体育场路停车场", nearby.data[0].title)
        g.mBinding.etSearch.requestFocus()
        g.mBinding.etSearch.setText("龙翔桥")
        val found = g.mBinding.recyclerViewSearch.adapter as GaodeLocationActivity.PoiSearchAdapter
        until("keyword result") { found.data.size == 1 }
        click(row(g.mBinding.recyclerViewSearch, 0))
        assertEquals(View.GONE, g.mBinding.flSearchContent.visibility)
        until("nearby around the pick") { nearby.data.firstOrNull()?.title == "龙翔桥地铁站" }
        click(row(g.mBinding.recyclerViewBottomPoi, 0))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("纬度：30.25884\n经度：120.16483\n位置：龙翔桥地铁站",
            dialog.findViewById<TextView>(com.lormetor.lib_common.R.id.tvAdressDetail).text.toString())
        dialog.findViewById<TextView>(com.lormetor.lib_common.R.id.etCompleteInfo).text = "B口"
        click(dialog.findViewById(com.lormetor.lib_common.R.id.tv_confirm))
        answer(g, a)
        assertEquals("龙翔桥地铁站(B口)", a.mBinding.tvLocation.text.toString())
        tap(a.mBinding.btnSub)
        until("added") { a.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until("refresh after the add") { list.mBinding.refreshLayout.state == RefreshState.None }
        search(list, "龙翔贸易")
        until("list shows it") { list.dataList.any { it.companyName == "杭州龙翔贸易有限公司" } }
        val added = list.dataList.first { it.companyName == "杭州龙翔贸易有限公司" }
        assertEquals("龙翔桥地铁站(B口)", added.address)
        assertEquals(30.25884, added.latitude, 1e-6)
        assertEquals(120.16483, added.longitude, 1e-6)
    }

    @Test
    fun j37_locationPickerPagesNearbyAndKeywordResults() {
        val list = customers("13800000007")
        tap(list.mBinding.myTitleBar.llRight)
        val a = next<AddCustomerActivity>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(a.mBinding.llLocation)
        val g = next<GaodeLocationActivity>()
        val nearby = g.mBinding.recyclerViewBottomPoi.adapter as GaodeLocationActivity.BottomSearchAdapter
        until("nearby page 1") { nearby.data.size == 20 }
        assertEquals(View.GONE, g.mBinding.loadingViewBottomPoi.visibility)
        g.mBinding.mRefreshLayoutBottomPoi.autoLoadMore()
        until("nearby page 2") { nearby.data.size == 26 }
        g.mBinding.etSearch.requestFocus()
        assertEquals(View.VISIBLE, g.mBinding.flSearchContent.visibility)
        g.mBinding.etSearch.setText("服务")
        val found = g.mBinding.recyclerViewSearch.adapter as GaodeLocationActivity.PoiSearchAdapter
        until("keyword page 1") { found.data.size == 20 }
        g.mBinding.mRefreshLayoutSearch.autoLoadMore()
        until("keyword page 2") { found.data.size == 24 }
        click(g.mBinding.tvCancelSearch)
        assertEquals(View.GONE, g.mBinding.flSearchContent.visibility)
        assertEquals("", g.mBinding.etSearch.text.toString())
    }

    // ---- J38 ----
    @Test
    fun j38_errorPageWhenServerUnreachableThenRetry() {
        val (_, f) = mine("13800000006")
        val closed = ServerSocket(0).use { it.localPort }
        RetrofitManager.getInstance().initRetrofit("http://127.0.0.1:$closed/api/")
        tap(f.mBinding.funLineCustomerCenter)
        val c = next<CustomerListActivity>()
        until("error page") { shown(c.root(), "加载失败，点击重试") }
        assertEquals("获取客户列表失败！", toast())
        assertTrue(c.dataList.isEmpty())
        RetrofitManager.getInstance().initRetrofit(server.baseUrl)
        viewWithText(c.root(), "加载失败，点击重试")!!.let { (it.parent as View).performClick() }
        assertTrue(shown(c.root(), "加载中..."))
        until("list after retry") { c.dataList.size >= 4 && !shown(c.root(), "加载中...") }
        assertTrue(shown(c.root(), "杭州钢材贸易有限公司"))
    }

    @Test
    fun j38_emptyListShowsEmptyPage() {
        val main = login("13800000002", "123456")
        click(main.mBinding.navigationBar.getChildAt(1))
        val uc = main.supportFragmentManager.fragments.filterIsInstance<DriverUseCarFragment>().first()
        until("use-car tab") { uc.mAdapter.headerLayout != null }
        tap(uc.mAdapter.headerLayout!!.findViewById(R.id.clUserCarRecord))
        val r = next<DriverUseCarRecordActivity>()
        until("records") { r.dataList.isNotEmpty() }
        r.mBinding.searchLayout.etContent.setText("沪Z99999")
        r.mBinding.searchLayout.etContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        until("empty page") { r.dataList.isEmpty() && r.mAdapter.hasEmptyView() && r.mAdapter.emptyLayout?.isShown == true }
    }

    companion object {
        /** A 1x1 PNG: the picked photo's bytes. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"
    }
}
