/*
 * Drives the 我的 tab and the screens it opens (profile, password, feedback, about, costs,
 * customers, location picker, load states) through Robolectric against the backend replacement,
 * then checks both the screen and the rows the server kept. Each test reaches a screen by tapping
 * and taking the started activity with next<T>(), then waits for the server's answer before
 * asserting. pick() answers the picture selector through its static listener, which @Before clears
 * so the wait in pick() only sees a listener registered by the current test. answer() relays
 * activity results by hand, and post() seeds extra rows over HTTP with the logged-in token so
 * lists grow past one page.
 */
package com.selvidex.palmcarteam

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetor.lib_common.base.WebViewActivity
import com.lormetor.lib_common.bsview.MySearchLayout
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.location.GaodeLocationActivity
import com.lormetor.lib_common.net.RetrofitManager
import com.lormetor.lib_common.utils.lastClickTime
import com.lormetor.lib_common.widgets.wheelview.WheelView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvidex.palmcarteam.databinding.FragmentMineBinding
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.login.LoginActivity
import com.selvidex.palmcarteam.ui.main.AddOrderActivity
import com.selvidex.palmcarteam.ui.main.MainFragment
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
import org.junit.Before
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
    @Before
    fun noPickerYet() { PictureSelectionConfig.listener = null }


    /** Taps the 我的 tab (after logging in [mobile] unless [main] is given); returns its views. */
    private fun mine(mobile: String, main: MainActivity = login(mobile, "123456")): FragmentMineBinding {
        // The fourth bar child is 我的: the bar reads 首页, 用车, 消息, 我的, as J7 asserts.
        click(main.mBinding.navigationBar.getChildAt(3))
        val f = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // A filled user name shows the profile request has been answered; asserting on the header
        // before that would race the request.
        waitFor("我的 header") { f.isVisible && f.mBinding.tvUserName.text.isNotEmpty() }
        return f.mBinding
    }

    /**
     * RecyclerView only has a holder for a position once it is bound, so this waits for one; a
     * position that never appears fails with the waitFor message.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Finds [id] in the most recently created dialog, such as the album/camera chooser, the wheel
     * or the date picker.
     */
    private fun dlg(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Substring match over every text under [root], so a label that carries a prefix such as 车牌号：
     * still counts.
     */
    private fun shown(root: View, text: String) = texts(root).any { it.contains(text) }

    /**
     * Depth-first search in child order for the first TextView whose whole text is [text]; a view
     * that is not VISIBLE is skipped together with all its children.
     */
    private fun viewWithText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) viewWithText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Each refresh layout on the screen is settled first so a running load does not overlap the
     * search; IME_ACTION_SEARCH then fires the field's search as the keyboard's search key would,
     * and an empty [text] brings back the unfiltered list.
     */
    private fun search(s: MySearchLayout, text: String) {
        refreshLayouts(s.rootView).forEach { listIdle(it) }
        s.etContent.setText(text)
        s.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Stops descending at the first SmartRefreshLayout on each branch, so a refresh layout nested
     * inside another is not returned.
     */
    private fun refreshLayouts(v: View): List<SmartRefreshLayout> =
        if (v is SmartRefreshLayout) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { refreshLayouts(g.getChildAt(it)) } }.orEmpty()

    /** The picture an ImageView was asked to show (Glide keeps its request on the view). */
    private fun picture(iv: ImageView) = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString().orEmpty()

    /** The picker [screen] the app opened answers with [count] picked files, as PictureSelector does. */
    private fun pick(count: Int, screen: String = "PictureSelectorActivity") {
        // The listener is null from @Before, and again after each pick, until the app launches the
        // picker, so a non-null listener shows a new launch.
        waitFor("picker opened") { PictureSelectionConfig.listener != null }
        // The album option opens PictureSelectorActivity, the camera option
        // PictureSelectorCameraEmptyActivity (J30).
        assertEquals(screen, shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
        // Each picked item is its own temp file, so pick(2) hands the app two distinct paths.
        val media = (1..count).map {
            val f = File.createTempFile("pick", ".png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
            // The app asks for compression, so the picker hands back the compressed copy's path.
            LocalMedia().apply { path = f.path; realPath = f.path; isCompressed = true; compressPath = f.path }
        }
        // Answering and then clearing the listener means a second pick() in the same test waits
        // for the app to open the picker again.
        PictureSelectionConfig.listener.onResult(media.toMutableList())
        PictureSelectionConfig.listener = null
        // Runs the callbacks the app posted to the main thread on the result, such as starting the
        // upload.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands [from]'s result back to [to], as Android does when [from] finishes. */
    private fun answer(from: Activity, to: Activity) {
        // Robolectric does not deliver onActivityResult by itself, so once [from] has set its
        // result and finished, receiveResult replays that result code and data to [to], keyed by
        // [from]'s starting intent.
        waitFor("${from.javaClass.simpleName} finishes") { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The opened page's title and the path of the URL it loads. */
    private fun web(): Pair<String?, String?> {
        // The page is finished at once so the screen under it stays on top for the caller's next
        // tap.
        val w = next<WebViewActivity>()
        w.finish()
        // Only the URL path is returned, e.g. "/index/index/yhxy", so the loopback host and port
        // do not affect the comparison.
        return w.mBinding.myTitleBar.title to shadowOf(w.mBinding.mWebView).lastLoadedUrl?.let { URL(it).path }
    }

    /** Direct call to the backend with the logged-in token: only to seed extra rows for paging. */
    private fun post(path: String, vararg form: Pair<String, String>) {
        // Writing a body with doOutput set makes HttpURLConnection send a POST; the token header
        // makes the row belong to the logged-in user.
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("token", UserModel.getInstance().token)
        // Form body: keys are sent as given and only values are URL-encoded in UTF-8, e.g.
        // fee=10&usetime=2024-06-01+08%3A00.
        c.outputStream.use { o -> o.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        // Reading the response also sends the request; any body without "code":200 fails the test
        // before the UI is checked.
        assertTrue(String(c.inputStream.readBytes()).contains("\"code\":200"))
    }

    private fun wheelChoose(index: Int) {
        // Waits for a shown dialog that holds the wheel, so [index] is never set on the previous
        // popup.
        waitFor("wheel") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.wheelView) != null } == true }
        (dlg(R.id.wheelView) as WheelView).currentItem = index
        // Confirm reads the wheel's current item: index 0 yields 加油费 and 1 yields 过路费 in J35.
        click(dlg(R.id.tvConfirm))
    }

    // ---- J29 ----
    @Test
    fun j29_mineShowsProfileAndRoleRows() = with(mine("13800000006")) {
        // The name, role and the two role-only rows below all come from the logged-in account's
        // profile.
        assertEquals("孙会计", tvUserName.text.toString())
        assertEquals("费用管理员", tvUserRole.text.toString())
        assertTrue(picture(ivHeadPortrait).contains("model=" + server.baseUrl.replace("api/", "files/avatar6.png")))
        assertEquals(View.VISIBLE, funLineCostDetail.visibility)
        assertEquals(View.VISIBLE, funLineCustomerCenter.visibility)
    }

    @Test
    fun j29_driverHasNoCostOrCustomerRows() = with(mine("13800000002")) {
        // A driver account gets both the cost row and the customer row hidden.
        assertEquals("司机", tvUserRole.text.toString())
        assertEquals(View.GONE, funLineCostDetail.visibility)
        assertEquals(View.GONE, funLineCustomerCenter.visibility)
    }

    // ---- J30 ----
    @Test
    fun j30_personalDataSavesNamePhoneAndAvatar() {
        val m = mine("13800000003")
        // Tapping the header opens the same PersonalDataActivity that the 个人资料 row opens in the
        // next test.
        tap(m.llUserInfo)
        val p = next<PersonalDataActivity>()
        with(p.mBinding) {
            waitFor("profile") { editLayoutName.getContent() == "王司机" }
            assertEquals("司机", editLayoutRole.getContent())
            assertEquals("13800000003", editLayoutPhone.getContent())
            tap(llUserAvatar)
            click(dlg(R.id.tvAlbum))
            pick(1)
            // The upload shows a loading dialog; its closing marks the end of the upload.
            waitFor("avatar uploaded") { !ShadowDialog.getLatestDialog().isShowing }
            // After the upload the avatar shows the server's copy, named u<digits>_… under
            // /files/.
            assertTrue(picture(ivAvatar).matches(Regex(".*model=http://.*/files/u\\d+_.*\\.png.*")))
            editLayoutName.setContent("王师傅")
            editLayoutPhone.setContent("13800000013")
            tap(btnSub)
        }
        // The profile screen finishes only after the save request succeeds.
        waitFor("saved") { p.isFinishing }
        val u = server.users().first { it.id == "3" }
        assertEquals("王师傅" to "13800000013", u.username to u.mobile)
        // The server keeps a relative "uploads/…" path while the screen loads it from /files/; the
        // last assertion ties the two by file name.
        assertTrue(u.avatar, u.avatar.matches(Regex("uploads/u\\d+_.*\\.png")))
        // 我的 reloads the profile when the user comes back, so the header follows the saved name.
        waitFor("我的 shows the change") { m.tvUserName.text.toString() == "王师傅" }
        assertTrue(picture(m.ivHeadPortrait).contains(u.avatar.removePrefix("uploads/")))
    }

    @Test
    fun j30_avatarFromCameraAndEmptyFieldToasts() {
        tap(mine("13800000001").funLinePersonalData)
        val p = next<PersonalDataActivity>()
        with(p.mBinding) {
            waitFor("profile") { editLayoutName.getContent() == "张组长" }
            // Required fields are checked in order, name before phone; each failure shows its
            // toast and sends nothing.
            editLayoutName.setContent("")
            tap(btnSub); assertEquals("请输入姓名", toast())
            editLayoutName.setContent("张队长")
            editLayoutPhone.setContent("")
            tap(btnSub); assertEquals("请输入手机号", toast())
            editLayoutPhone.setContent("13800000001")
            tap(llUserAvatar)
            click(dlg(R.id.tvCamera))
            // The camera option routes through a different picker activity, but the result reaches
            // the app the same way.
            pick(1, "PictureSelectorCameraEmptyActivity")
            waitFor("avatar uploaded") { !ShadowDialog.getLatestDialog().isShowing }
            tap(btnSub)
        }
        waitFor("saved") { p.isFinishing }
        assertTrue(server.users().first { it.id == "1" }.avatar.matches(Regex("uploads/u\\d+_.*\\.png")))
    }

    // ---- J31 ----
    @Test
    fun j31_changePasswordThenLogInWithIt() {
        val m = mine("13800000005")
        tap(m.funLineChangePsd)
        val c = next<ChangePsdActivity>()
        with(c.mBinding) {
            // Old password, new password and its repeat; the server then holds the new one as
            // typed.
            etOldPsd.setText("123456"); etNewPsd.setText("abc789"); etNewPsd2.setText("abc789")
            tap(btnSub)
        }
        waitFor("changed") { c.isFinishing }
        assertEquals("修改密码成功！", toast())
        assertEquals("abc789", server.users().first { it.mobile == "13800000005" }.password)
        // Logging out opens LoginActivity, where the test logs in again with the changed password.
        tap(m.btnLoginOut)
        with(next<LoginActivity>().mBinding) {
            etPhone.setText("13800000005"); etPassword.setText("abc789")
            click(llCheckBox)
            click(btnLogin)
        }
        // Because a MainActivity is passed, mine() skips its own login and the empty mobile is
        // never used; a header with the user's name proves the new password worked.
        assertEquals("钱组长", mine("", next()).tvUserName.text.toString())
    }

    @Test
    fun j31_changePasswordRefusals() {
        tap(mine("13800000004").funLineChangePsd)
        val c = next<ChangePsdActivity>()
        with(c.mBinding) {
            // With every field empty the old-password check fires first.
            tap(btnSub); assertEquals("请输入旧密码", toast())
            etOldPsd.setText("123456"); etNewPsd.setText("abc789"); etNewPsd2.setText("abc780")
            // Differing new passwords are refused on the device before any request is made.
            tap(btnSub); assertEquals("两次输入的新密码不一样！", toast())
            // Matching new passwords but a wrong old one do reach the server, which answers with
            // its own refusal toast.
            etOldPsd.setText("654321"); etNewPsd2.setText("abc789")
            tap(btnSub)
        }
        waitFor("server refusal") { toast() == "原密码错误" }
        // After the refusal the screen stays open and the stored password is unchanged.
        assertTrue(!c.isFinishing)
        assertEquals("123456", server.users().first { it.mobile == "13800000004" }.password)
    }

    // ---- J32 ----
    @Test
    fun j32_feedbackWithImages() {
        tap(mine("13800000002").funLineFeedBack)
        val fb = next<FeedBackActivity>()
        with(fb.mBinding) {
            // Row 0 of the image grid holds the add tile that opens the picker.
            click(row(imageRecyclerView, 0).findViewById(R.id.tvAdd))
            pick(2)
            // Two picked photos plus the add tile make 3 entries.
            assertEquals(3, imageRecyclerView.dataList.size)
            etContent.setText("车辆空调不制冷")
            tap(btnSub)
        }
        waitFor("sent") { fb.isFinishing }
        assertEquals("我们已收到您的反馈，会尽快给您回复！", toast())
        val kept = server.feedbacks().last()
        assertEquals("车辆空调不制冷", kept.content)
        // The server keeps image paths comma-joined, and both uploaded paths must be there.
        assertEquals(2, kept.images.split(",").count { it.matches(Regex("uploads/u\\d+_.*\\.png")) })
    }

    @Test
    fun j32_feedbackTextOnlyAndEmptyText() {
        tap(mine("13800000001").funLineFeedBack)
        val fb = next<FeedBackActivity>()
        // Submitting with empty text only toasts; nothing reaches the server.
        tap(fb.mBinding.btnSub)
        assertEquals("请输入您的意见或建议", toast())
        fb.mBinding.etContent.setText("希望增加夜间模式")
        tap(fb.mBinding.btnSub)
        waitFor("sent") { fb.isFinishing }
        // Feedback without photos is stored with an empty images string.
        assertEquals("希望增加夜间模式" to "", server.feedbacks().last().let { it.content to it.images })
    }

    // ---- J33 ----
    private val userPage = "用户协议" to "/index/index/yhxy"
    private val privacyPage = "隐私政策" to "/index/index/ysxy"

    @Test
    fun j33_aboutUsShowsAppInfoAndOpensPolicies() {
        tap(mine("13800000002").funLineAboutUs)
        with(next<AboutUsActivity>().mBinding) {
            // The app name arriving means the about-us request has been answered.
            waitFor("app info") { tvAppName.text.toString() == "车队管理" }
            assertTrue(picture(ivLogo).contains("/files/logo.png"))
            assertEquals("车队订单、用车、费用的一站式管理。", tvContent.text.toString())
            assertEquals("客服电话：400-000-0000", tvServicePhone.text.toString())
            assertEquals("本应用所有权归运营方所有 版权所有", tvCompany.text.toString())
            assertEquals("版权所有 © 2024", tvCopyright.text.toString())
            // The expected version comes from the package manager, so the check follows whatever
            // versionName the build sets.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
            assertEquals("当前版本：V$version", tvVersion.text.toString())
            tap(tvUserPolicy); assertEquals(userPage, web())
            tap(tvPrivacyAgreement); assertEquals(privacyPage, web())
        }
    }

    @Test
    fun j33_policyPagesFromWelcomeLoginAndMine() {
        // Clicks every ClickableSpan in the policy text in the order getSpans returns them and
        // records the page each one opened, so the list's order is the order of the links.
        fun links(tv: TextView) = (tv.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).map { s -> s.onClick(tv); web() } }
        val welcome = start()
        // The welcome screen from start() carries the same two links as the login screen and 我的.
        assertEquals(listOf(userPage, privacyPage), links(welcome.mBinding.tvPolicy))
        // Agreeing on the welcome screen leads to the login screen.
        click(welcome.mBinding.btnAgree)
        with(next<LoginActivity>().mBinding) {
            assertEquals(listOf(userPage, privacyPage), links(tvPolicy))
            etPhone.setText("13800000002"); etPassword.setText("123456")
            click(llCheckBox)
            click(btnLogin)
        }
        val m = mine("", next())
        tap(m.funLineUserAgreement); assertEquals(userPage, web())
        tap(m.funLinePrivacyPolicy); assertEquals(privacyPage, web())
    }

    // ---- J34 ----
    private fun costList(): CostListActivity {
        // Logs in with the account J29 shows with the cost row visible.
        tap(mine("13800000006").funLineCostDetail)
        val c = next<CostListActivity>()
        // The type tabs come from a request; an empty tab adapter means it has not been answered
        // yet.
        waitFor("fee type tabs") { (c.mBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return c
    }

    /**
     * Each CostListFragment is told apart by its "type" argument: "0" is 全部, "1" is 加油费, following
     * the tab order asserted in J34.
     */
    private fun costTab(c: CostListActivity, type: String): CostListFragment =
        c.supportFragmentManager.fragments.filterIsInstance<CostListFragment>().first { it.requireArguments().getString("type") == type }

    @Test
    fun j34_costListByTypeAndDetail() {
        val c = costList()
        val tabs = c.mBinding.recyclerView
        assertEquals(listOf("全部", "加油费", "过路费", "维修费", "保养费", "停车费"),
            (0 until tabs.adapter!!.itemCount).map { row(tabs, it).findViewById<TextView>(R.id.tvTab).text.toString() })
        // 全部 loads on its own; the 加油费 page loads only after its tab is tapped and the pager has
        // moved to it.
        waitFor("全部 list") { costTab(c, "0").dataList.isNotEmpty() }
        click(row(tabs, 1))
        assertEquals(1, c.mBinding.viewPager.currentItem)
        val fuel = costTab(c, "1")
        // Waits for a seeded fuel cost; every row on this tab must then be a 加油费 row.
        waitFor("加油费 list") { fuel.dataList.any { it.fee == "650.00" } }
        assertTrue(fuel.dataList.all { it.title == "加油费" })
        val item = row(fuel.mBinding.recyclerView, fuel.dataList.indexOfFirst { it.fee == "650.00" })
        assertTrue(shown(item, "车牌号：浙A10001") && shown(item, "加油费"))
        click(item)
        with(next<CostDetailActivity>().mBinding) {
            // A filled car field shows the detail answer arrived; the remaining fields are read in
            // one go.
            waitFor("detail") { stlCar.getContent() == "浙A10001" }
            assertEquals(listOf("加油费", "650.00", "2024-05-01 12:00", "加满"),
                listOf(stlFeaType.getContent(), edlMoney.getContent(), stlDateTime.getContent(), tvRemark.text.toString()))
            // Images in the detail are full URLs under /files/.
            assertEquals(listOf(server.baseUrl.replace("api/", "files/car.png")), imageRecyclerView.dataList.map { it.netPath })
        }
    }

    @Test
    fun j34_costListPages() {
        val all = costTab(costList(), "0")
        waitFor("first page") { all.dataList.isNotEmpty() }
        // Ten more costs with fees 10 to 19 push the total past one 10-row page.
        repeat(10) { post("cxkj/mod/fee/addFee", "car_id" to "2", "type_id" to "5", "fee" to "${10 + it}", "usetime" to "2024-06-01 08:00") }
        // The refresh layout is settled before each programmatic refresh and load-more.
        listIdle(all.mBinding.refreshLayout)
        all.mBinding.refreshLayout.autoRefresh()
        // A refresh reloads page 1, which holds exactly 10 rows; load-more then appends page 2.
        waitFor("refreshed page 1") { all.dataList.size == 10 }
        listIdle(all.mBinding.refreshLayout)
        all.mBinding.refreshLayout.autoLoadMore()
        waitFor("page 2") { all.dataList.size > 10 }
    }

    // ---- J35 ----
    private fun chooseCar(a: AddCostActivity, index: Int) {
        // The car field opens ChooseCarActivity; after picking a row, the title bar's confirm ends
        // it and answer() hands its result back.
        tap(a.mBinding.stlCar)
        val cars = next<ChooseCarActivity>()
        click(row(cars.mBinding.recyclerView, index))
        click(cars.mBinding.myTitleBar.llSure)
        answer(cars, a)
    }

    @Test
    fun j35_addFuelCostWithPhoto() {
        val c = costList()
        // Tab 1 is 加油费; the new cost is added from this tab so the test can check that the tab
        // refreshes.
        click(row(c.mBinding.recyclerView, 1))
        val fuel = costTab(c, "1")
        waitFor("加油费 list") { fuel.dataList.isNotEmpty() }
        tap(c.mBinding.myTitleBar.llRight)
        val a = next<AddCostActivity>()
        chooseCar(a, 0)
        with(a.mBinding) {
            // The car shows as model followed by the plate in full-width brackets.
            assertEquals("重型半挂牵引车（浙A10001）", stlCar.getContent())
            tap(stlFeaType); wheelChoose(0)
            assertEquals("加油费", stlFeaType.getContent())
            // Mileage appears only for 加油费; J35's other test sees it hidden again for 过路费.
            assertEquals(View.VISIBLE, edlMileage.visibility)
            // Confirming the date picker without changes sets the current time, in yyyy-MM-dd
            // HH:mm form.
            tap(stlDateTime); click(dlg(R.id.btnConfirm))
            assertTrue(stlDateTime.getContent().matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
            edlMoney.setContent("720.5")
            edlMileage.setContent("121800")
            etRemark.setText("高速服务区加油")
            click(row(imageRecyclerView, 0).findViewById(R.id.tvAdd))
            pick(1)
            tap(btnSub)
        }
        waitFor("added") { a.isFinishing }
        assertEquals("提交成功！", toast())
        // Both the 加油费 tab and 全部 reload after the add, and the photo comes back as a full /files/
        // URL.
        waitFor("加油费 list shows it") { fuel.dataList.any { it.fee == "720.5" } }
        assertTrue(fuel.dataList.first { it.fee == "720.5" }.images.matches(Regex("http://.*/files/u\\d+_.*\\.png")))
        waitFor("全部 list shows it") { costTab(c, "0").dataList.any { it.fee == "720.5" } }
    }

    @Test
    fun j35_addCostValidationAndMileageOnlyForFuel() {
        val c = costList()
        tap(c.mBinding.myTitleBar.llRight)
        val a = next<AddCostActivity>()
        with(a.mBinding) {
            // Checks run in this order: car, type, mileage (only for 加油费), amount, time; photos
            // are optional.
            tap(btnSub); assertEquals("请选择车辆", toast())
            chooseCar(a, 1)
            tap(btnSub); assertEquals("请选择费用类型", toast())
            tap(stlFeaType); wheelChoose(0)
            tap(btnSub); assertEquals("请输入里程数", toast())
            // Switching to 过路费 hides mileage and drops it from the checks.
            tap(stlFeaType); wheelChoose(1)
            assertEquals("过路费", stlFeaType.getContent())
            assertEquals(View.GONE, edlMileage.visibility)
            tap(btnSub); assertEquals("请输入所用金额", toast())
            edlMoney.setContent("35")
            tap(btnSub); assertEquals("请选择使用时间", toast())
            tap(stlDateTime); click(dlg(R.id.btnConfirm))
            tap(btnSub)
        }
        waitFor("added without photos") { a.isFinishing }
    }

    // ---- J36 ----
    private fun customers(mobile: String = "13800000006"): CustomerListActivity {
        // Defaults to the account that J29 shows with the customer row.
        tap(mine(mobile).funLineCustomerCenter)
        val c = next<CustomerListActivity>()
        waitFor("customers") { c.dataList.isNotEmpty() }
        return c
    }

    @Test
    fun j36_customerListSearchesAndPages() {
        val c = customers()
        // The first four seeded customers, in server order.
        assertEquals(listOf("杭州钢材贸易有限公司", "宁波港物流有限公司", "绍兴建材有限公司", "嘉兴粮油有限公司"), c.dataList.take(4).map { it.companyName })
        click(row(c.mBinding.recyclerView, 0))
        // Outside choose mode a row tap does not finish the list with a result.
        assertTrue("a tap outside choose mode returns nothing", !c.isFinishing)
        search(c.mBinding.mySearchLayout, "宁波")
        waitFor("search result") { c.dataList.map { it.companyName } == listOf("宁波港物流有限公司") }
        // Eight more customers on top of the four seeded ones give at least 12, more than one
        // 10-row page.
        repeat(8) { post("cxkj/mod/customer/addCustomer", "company_name" to "测试客户$it", "address" to "杭州") }
        // An empty search brings back the full list from page 1.
        search(c.mBinding.mySearchLayout, "")
        waitFor("first page") { c.dataList.size == 10 }
        listIdle(c.mBinding.refreshLayout)
        c.mBinding.refreshLayout.autoLoadMore()
        waitFor("second page") { c.dataList.size > 10 }
    }

    @Test
    fun j36_chooseCustomerForOrder() {
        val main = login("13800000007", "123456")
        // The 首页 title bar's right button opens AddOrderActivity; its end-place field opens the
        // customer list in choose mode.
        tap(main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first().mBinding.myTitleBar.llRight)
        val order = next<AddOrderActivity>()
        tap(order.mBinding.stlEndPlace)
        val c = next<CustomerListActivity>()
        waitFor("customers") { c.dataList.isNotEmpty() }
        // In choose mode a row tap finishes the list with that customer, which answer() relays.
        click(row(c.mBinding.recyclerView, 2))
        answer(c, order)
        assertEquals("绍兴建材有限公司", order.mBinding.stlEndPlace.content)
        // Only the field that opened the list is filled; the start place stays empty.
        assertEquals("", order.mBinding.stlStartPlace.content)
    }

    // ---- J37 ----
    @Test
    fun j37_addCustomerWithPickedPlace() {
        val list = customers()
        tap(list.mBinding.myTitleBar.llRight)
        val a = next<AddCustomerActivity>()
        with(a.mBinding) {
            edlName.setContent("杭州龙翔贸易有限公司")
            edlAbbreviation.setContent("龙翔贸易")
            edlPersonInCharge.setContent("黄经理")
            edlPersonInChargePhone.setContent("13900000009")
            edlRemark.setContent("周末不收货")
            // Every field but the address is filled, so the address check is the one that fires.
            tap(btnSub); assertEquals("请选择客户地址", toast())
            // Tapping the address asks for location permission instead of opening the picker at
            // once.
            tap(llLocation)
        }
        // Robolectric records the request without answering it; the test grants both permissions
        // and replays the callback with the same request code, 0 being PERMISSION_GRANTED for
        // each.
        val asked = shadowOf(a).lastRequestedPermission
        shadowOf(app).grantPermissions(*LOCATION)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        val g = next<GaodeLocationActivity>()
        with(g.mBinding) {
            val nearby = recyclerViewBottomPoi.adapter as GaodeLocationActivity.BottomSearchAdapter
            // Nearby places load around the starting position before the search is used.
            waitFor("nearby places") { nearby.data.isNotEmpty() }
            assertEquals("体育场路停车场", nearby.data[0].title)
            etSearch.requestFocus()
            etSearch.setText("龙翔桥")
            waitFor("keyword result") { recyclerViewSearch.adapter!!.itemCount == 1 }
            click(row(recyclerViewSearch, 0))
            // Choosing a keyword result closes the search panel and re-centres the nearby list on
            // that place.
            assertEquals(View.GONE, flSearchContent.visibility)
            waitFor("nearby around the pick") { nearby.data.firstOrNull()?.title == "龙翔桥地铁站" }
            // Choosing a nearby place opens a dialog with its latitude, longitude and name; the
            // typed detail is appended to the name in brackets.
            click(row(recyclerViewBottomPoi, 0))
        }
        assertEquals("纬度：30.25884\n经度：120.16483\n位置：龙翔桥地铁站", (dlg(R.id.tvAdressDetail) as TextView).text.toString())
        (dlg(R.id.etCompleteInfo) as TextView).text = "B口"
        click(dlg(R.id.tv_confirm))
        answer(g, a)
        assertEquals("龙翔桥地铁站(B口)", a.mBinding.tvLocation.text.toString())
        tap(a.mBinding.btnSub)
        waitFor("added") { a.isFinishing }
        // Advances the main looper's clock so the list's delayed refresh after the add can start;
        // the wait below then sees it settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("refresh after the add") { list.mBinding.refreshLayout.state == RefreshState.None }
        // Searching by the short name finds the new customer even when it falls beyond the first
        // page.
        search(list.mBinding.mySearchLayout, "龙翔贸易")
        waitFor("list shows it") { list.dataList.any { it.companyName == "杭州龙翔贸易有限公司" } }
        val added = list.dataList.first { it.companyName == "杭州龙翔贸易有限公司" }
        assertEquals("龙翔桥地铁站(B口)", added.address)
        // The server keeps the coordinates shown in the picker's dialog.
        assertEquals(30.25884 to 120.16483, added.latitude to added.longitude)
    }

    @Test
    fun j37_locationPickerPagesNearbyAndKeywordResults() {
        // Uses a different account from J37's other test.
        val list = customers("13800000007")
        tap(list.mBinding.myTitleBar.llRight)
        // The permission is granted before the tap, so the picker opens without the request
        // round-trip the previous test replays.
        shadowOf(app).grantPermissions(*LOCATION)
        tap(next<AddCustomerActivity>().mBinding.llLocation)
        with(next<GaodeLocationActivity>().mBinding) {
            val nearby = recyclerViewBottomPoi.adapter!!
            // Nearby results come 20 to a page: 26 means a second page of 6.
            waitFor("nearby page 1") { nearby.itemCount == 20 }
            assertEquals(View.GONE, loadingViewBottomPoi.visibility)
            listIdle(mRefreshLayoutBottomPoi)
            mRefreshLayoutBottomPoi.autoLoadMore()
            waitFor("nearby page 2") { nearby.itemCount == 26 }
            etSearch.requestFocus()
            // Focusing the search field opens the keyword panel.
            assertEquals(View.VISIBLE, flSearchContent.visibility)
            etSearch.setText("服务")
            val found = recyclerViewSearch.adapter!!
            // Keyword results also page by 20: 24 means a second page of 4.
            waitFor("keyword page 1") { found.itemCount == 20 }
            listIdle(mRefreshLayoutSearch)
            mRefreshLayoutSearch.autoLoadMore()
            waitFor("keyword page 2") { found.itemCount == 24 }
            // Cancel hides the panel and clears the keyword.
            click(tvCancelSearch)
            assertEquals(View.GONE, flSearchContent.visibility)
            assertEquals("", etSearch.text.toString())
        }
    }

    // ---- J38 ----
    @Test
    fun j38_errorPageWhenServerUnreachableThenRetry() {
        val m = mine("13800000006")
        // ServerSocket(0) takes a free port and closes it when use ends, so connecting to that
        // port is refused.
        val closed = ServerSocket(0).use { it.localPort }
        RetrofitManager.getInstance().initRetrofit("http://127.0.0.1:$closed/api/")
        tap(m.funLineCustomerCenter)
        val c = next<CustomerListActivity>()
        val root = c.window.decorView
        // The load failure shows both the error page and a toast.
        waitFor("error page") { shown(root, "加载失败，点击重试") }
        assertEquals("获取客户列表失败！", toast())
        RetrofitManager.getInstance().initRetrofit(server.baseUrl)
        (viewWithText(root, "加载失败，点击重试")!!.parent as View).performClick()
        // The loading text appears as soon as the retry is tapped, before the answer.
        assertTrue(shown(root, "加载中..."))
        // The loading text must also be gone, showing the error page was replaced by the list.
        waitFor("list after retry") { c.dataList.size >= 4 && !shown(root, "加载中...") }
        assertTrue(shown(root, "杭州钢材贸易有限公司"))
    }

    @Test
    fun j38_emptyListShowsEmptyPage() {
        val main = login("13800000002", "123456")
        // Child 1 is 用车; for a driver it holds DriverUseCarFragment (J7).
        click(main.mBinding.navigationBar.getChildAt(1))
        val uc = main.supportFragmentManager.fragments.filterIsInstance<DriverUseCarFragment>().first()
        // The record entry sits in the adapter's header, so the test waits for the header to
        // exist.
        waitFor("use-car tab") { uc.mAdapter.headerLayout != null }
        tap(uc.mAdapter.headerLayout!!.findViewById(R.id.clUserCarRecord))
        val r = next<DriverUseCarRecordActivity>()
        waitFor("records") { r.dataList.isNotEmpty() }
        // A plate with no records gives an empty result.
        search(r.mBinding.searchLayout, "沪Z99999")
        // An empty result must show the adapter's empty page, not just leave the list blank.
        waitFor("empty page") { r.dataList.isEmpty() && r.mAdapter.emptyLayout?.isShown == true }
    }

    companion object {
        /**
         * Fine and coarse location, in this order; J37 answers both with one grant result each.
         */
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /** A 1x1 PNG: the picked photo's bytes. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"
    }
}
