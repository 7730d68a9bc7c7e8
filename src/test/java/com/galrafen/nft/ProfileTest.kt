/*
 * Covers the profile tab and the screens it opens, using Robolectric activities against the shared
 * server. The helpers write preferences directly with commit so values exist before an activity
 * reads them. They drain the main looper after each tap and pop started activities so each
 * assertion sees only what its own tap caused. Server-side effects are checked through recorded
 * requests and their bodies, matched by encoded path. EventBus subscribers are added only around
 * the step that posts.
 */
package com.galrafen.nft

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.galrafen.nft.adapter.GroupOrderAdapter
import com.galrafen.nft.adapter.MyCollectAdapter
import com.galrafen.nft.model.MessageEvent
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiService
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.view.*
import com.galrafen.nft.view.fragment.MeFragment
import com.galrafen.nft.view.fragment.OrderListFragment
import com.galrafen.nft.viewModel.MemberInfoViewModel
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 15-23: the profile tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : Screens() {
    /**
     * The raw SharedPreferences let the tests check keys that PreferencesUtils writes, including
     * their removal.
     */
    private val sp get() = PreferencesUtils.sp(RuntimeEnvironment.getApplication())
    /**
     * commit writes synchronously, so the value is in place before the next screen reads it.
     */
    private fun put(k: String, v: String) = sp.edit().putString(k, v).commit()
    /**
     * Runs every task queued on the main looper, so posted UI work such as toasts and started
     * activities is recorded.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <A : Activity> open(c: Class<A>) = Robolectric.buildActivity(c).setup().get()
    private val Activity.root: View get() = window.decorView
    private fun View.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * Pops the next started activity and gives its class name, or null when nothing was started
     * since the last pop.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className
    /**
     * Matching on the encoded path ignores query strings, so calls differing only in parameters
     * are counted together.
     */
    private fun hits(path: String) = server.requests.filter { it.requestUrl!!.encodedPath == path }
    /**
     * Fetches member info directly, so the expected invite count comes from the server rather than
     * being written into the test.
     */
    private fun subCount() = runBlocking { ApiFactory.createApi<ApiService>().getMemberInfoAsync().await().body()!!.result.sub_count }

    /**
     * Collects the message of each MessageEvent posted while it is registered on the default
     * EventBus.
     */
    class Sub { val got = mutableListOf<String>(); @Subscribe fun on(e: MessageEvent) { got += e.message } }

    @Test fun profile() {
        val n = hits("/api/user/info").size
        val a = mainScreen()
        // The pause and idle give any eager request time to arrive, so an unchanged count shows
        // the tab waits until shown.
        Thread.sleep(300); idle()
        assertEquals(n, hits("/api/user/info").size) // lazy: nothing asked before the tab shows
        (a.findViewById<ViewGroup>(R.id.navigation_bar).getChildAt(1) as ViewGroup).getChildAt(3).performClick()
        val me = a.supportFragmentManager.fragments.first { it is MeFragment }.requireView()
        waitUntil { me.text(R.id.tv_name).isNotEmpty() }
        assertEquals("13800000001", me.text(R.id.tv_name))
        assertEquals("未认证", me.text(R.id.tv_mark))
        // Loading the profile stores PHONE and INVITE_NUM, the latter equal to the server's
        // sub_count.
        assertEquals("13800000001", sp.getString("PHONE", null))
        assertEquals(subCount(), sp.getInt("INVITE_NUM", -1))
        // Clears starts recorded so far, so each tap below is matched only to the activity it
        // opened.
        shadowOf(a).clearNextStartedActivities()
        mapOf(R.id.iv_set to SetActivity::class, R.id.tv_smrz to RealNameActivity::class, R.id.tv_my_wallet to MyWalletActivity::class,
            R.id.tv_invite to InviteActivity::class, R.id.tv_invite_record to InviteRecordActivity::class,
            R.id.tv_my_collect to MyCollectActivity::class, R.id.tv_my_order to OrderListActivity::class
        ).forEach { (id, c) -> me.tap(id); assertEquals(c.java.name, a.next()) }
        // The real_name event alone switches the mark to verified. idle lets the subscriber's UI
        // update run.
        EventBus.getDefault().post(MessageEvent("real_name"))
        idle()
        assertEquals("已认证", me.text(R.id.tv_mark))
    }

    @Test fun realName() {
        put("PHONE", "13800000001")
        put("TOKEN", "tok-13800000002") // the verified user, so 13800000001 stays unverified for the other tests
        val a = open(RealNameActivity::class.java)
        // The phone shows its first three and last four digits, with four asterisks between them.
        assertEquals("138****0001", a.root.text(R.id.tv_phone))
        val n = hits("/api/user/realname").size
        a.root.tap(R.id.btn_submit); assertEquals("请输入姓名", toast())
        a.findViewById<EditText>(R.id.edit_name).setText("张三")
        a.root.tap(R.id.btn_submit); assertEquals("请输入身份证号码", toast())
        a.findViewById<EditText>(R.id.edit_card_num).setText("110101199001011234")
        // The checkbox starts checked, so this tap unchecks it and the submit is refused for the
        // agreement.
        a.root.tap(R.id.cb_check)
        a.root.tap(R.id.btn_submit); assertEquals("请同意用户协议和隐私政策", toast())
        // None of the refused submits reached the server.
        assertEquals(n, hits("/api/user/realname").size)
        // The subscriber is registered only around the real submit and removed in finally, so a
        // failure does not leave it on the shared bus.
        val sub = Sub().also { EventBus.getDefault().register(it) }
        try {
            a.root.tap(R.id.cb_check); a.root.tap(R.id.btn_submit)
            waitUntil { a.isFinishing }
        } finally { EventBus.getDefault().unregister(sub) }
        assertEquals("实名成功", toast())
        assertEquals(listOf("real_name"), sub.got)
        // The body is URL-encoded, so it is decoded before comparing. clone reads a copy without
        // consuming the recorded buffer.
        assertEquals("name=张三&id_card=110101199001011234", URLDecoder.decode(hits("/api/user/realname").last().body.clone().readUtf8(), "UTF-8"))
    }

    @Test fun settingsAndLogout() {
        // All three keys that a confirmed logout must remove are seeded first.
        put("TOKEN", "tok-13800000001"); put("PHONE", "13800000001"); sp.edit().putInt("INVITE_NUM", 1).commit()
        val a = open(SetActivity::class.java)
        a.root.tap(R.id.tv_member_info); assertEquals(MemberInfoActivity::class.java.name, a.next())
        a.root.tap(R.id.tv_about_us); assertEquals(AboutUsActivity::class.java.name, a.next())
        a.root.tap(R.id.tv_logout)
        // Cancelling keeps the token, starts nothing and leaves the settings screen open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick(); idle()
        assertEquals("tok-13800000001", sp.getString("TOKEN", null))
        assertNull(a.next()); assertFalse(a.isFinishing)
        a.root.tap(R.id.tv_logout)
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick(); idle()
        // Confirming removes all three keys entirely, not just their values.
        assertEquals(listOf(false, false, false), listOf("TOKEN", "PHONE", "INVITE_NUM").map { sp.contains(it) })
        val login = shadowOf(a).nextStartedActivity // a new task: back leaves the app, not to the main screen
        assertEquals(LoginActivity::class.java.name, login.component!!.className); assertTrue(a.isFinishing)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }

    @Test fun avatarUpload() {
        put("TOKEN", "tok-13800000001")
        val a = open(MemberInfoActivity::class.java)
        // on a device the uptime is long past PictureSelector's 600 ms double-tap guard
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        a.root.tap(R.id.iv_edit)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, a.next())
        // the gallery's part: hand the listener PictureSelector kept the picked file
        val f = File.createTempFile("avatar", ".png").apply { writeText("PNG-" + System.nanoTime()); deleteOnExit() }
        // LocalMedia gets both realPath and path set to the temporary file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = f.path; path = f.path }))
        val vm = ViewModelProvider(a)[MemberInfoViewModel::class.java]
        // picDataBean is set once the upload response arrives.
        waitUntil { vm.picDataBean.value != null }
        val body = hits("/api/user/avater/upload").last().body.clone().readUtf8()
        // The file is written with unique content, so finding both the part header and that
        // content ties the body to this file.
        assertTrue(body, body.contains("name=\"file\";filename=\"${f.name}\"") && body.contains(f.readText()))
        // The returned URL is built on the server's address and ends with the uploaded file's
        // name.
        assertTrue(vm.picDataBean.value!!.url.startsWith(server.url) && vm.picDataBean.value!!.url.endsWith("/" + f.name))
    }

    @Test fun inviteQrCode() {
        put("TOKEN", "tok-13800000001")
        val iv = open(InviteActivity::class.java).findViewById<ImageView>(R.id.iv_code)
        // The QR image appears only after the invite data loads.
        waitUntil { iv.drawable != null }
        val b = (iv.drawable as BitmapDrawable).bitmap
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // ZXing reads the ARGB pixels through a luminance source and binarizer to recover the
        // encoded text.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
        assertEquals("http://h5.example?invite_code=NFT001", text)
    }

    @Test fun inviteRecord() {
        put("TOKEN", "tok-13800000001")
        val a = open(InviteRecordActivity::class.java)
        // The expected count is fetched first so the displayed number is compared with the
        // server's value.
        val n = subCount().toString()
        waitUntil { a.root.text(R.id.tv_num) == n }
    }

    @Test fun myCollection() {
        val a = open(MyCollectActivity::class.java)
        val ad = a.findViewById<SwipeRecyclerView>(R.id.recycler_view).originAdapter as MyCollectAdapter
        assertEquals(5, ad.itemCount)
        // Clearing the adapter first shows the refresh really reloads the list.
        ad.setNewData(emptyList())
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipe_content).apply { isRefreshing = true }
        // The listener is private inside SwipeRefreshLayout, so reflection calls the refresh the
        // activity registered.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(5, ad.itemCount)
        // The reload must also clear the refreshing flag it was given.
        assertFalse(swipe.isRefreshing)
    }

    @Test fun myOrders() {
        val a = open(OrderListActivity::class.java)
        val tabs = a.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("全部", "待付款", "已付款", "已完成", "已取消"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = a.findViewById<ViewPager>(R.id.viewpager)
        // Item 0 of the pager adapter is the fragment behind the first, unfiltered tab.
        val all = (pager.adapter as GroupOrderAdapter).getItem(0) as OrderListFragment
        val rv = all.requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
        assertEquals(5, rv.originAdapter.itemCount)
        // Tapping the detail button in the first order row opens OrderDetailActivity.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.tap(R.id.tv_detail)
        assertEquals(OrderDetailActivity::class.java.name, a.next())
        val swipe = all.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_content).apply { isRefreshing = true }
        all.onRefresh()
        assertFalse(swipe.isRefreshing)
    }

    @Test fun plainScreens() {
        // Each of these screens only needs its title text and a back button that finishes it.
        mapOf(AboutUsActivity::class.java to "关于我们", MyWalletActivity::class.java to "我的钱包",
            OrderDetailActivity::class.java to "订单详情", CertificationActivity::class.java to "身份认证").forEach { (c, t) ->
            val a = open(c)
            assertEquals(t, a.root.text(R.id.tv_title))
            a.root.tap(R.id.iv_back); assertTrue(t, a.isFinishing)
        }
        val check = open(CheckOrderActivity::class.java).findViewById<ViewGroup>(android.R.id.content)
        // CheckOrderActivity is only checked to have inflated its bound layout, seen through the
        // root view's binding tag.
        assertEquals("layout/activity_check_order_0", check.getChildAt(0).tag)
    }
}
