/*
 * Robolectric tests that drive the app's screens against the shared server started by AppTest.
 * Screens starts MainActivity logged in, hosts single fragments, advances the fake clock and reads
 * list items, footers and started activities. ContentTest uses these helpers to check tabs, home
 * paging, the update download, goods detail, banners and auction tabs.
 */
package com.galrafen.nft

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.view.DetailActivity
import com.galrafen.nft.view.MainActivity
import com.galrafen.nft.view.fragment.AuctionFragment
import com.galrafen.nft.view.fragment.AuctionItemFragment
import com.galrafen.nft.view.fragment.HomeFragment
import com.galrafen.nft.view.fragment.HomeNewFragment
import com.galrafen.nft.view.fragment.NoticeFragment
import com.google.android.material.tabs.TabLayout
import com.king.app.updater.service.DownloadService
import com.next.easynavigation.view.EasyNavigationBar
import com.spring.usekotlin.ImageAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.youth.banner.Banner
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Helpers shared by ContentTest and NoticeTest. */
abstract class Screens : AppTest() {
    val app get() = RuntimeEnvironment.getApplication()
    /** MainActivity, logged in. Every start checks for updates and binds AppUpdater's DownloadService: playing the
     *  system, the host hands over the service's binder when [download], else it refuses the bind. */
    fun mainScreen(download: Boolean = false): MainActivity {
        // Stored before the activity is built so that the first lifecycle calls already see a
        // token.
        PreferencesUtils.putString(app, "TOKEN", "tok-13800000001")
        val name = ComponentName(app, DownloadService::class.java)
        // Both branches configure the shadow application before buildActivity, since the bind
        // happens during startup.
        if (!download) shadowOf(app).declareComponentUnbindable(name)
        else shadowOf(app).setComponentNameAndServiceForBindService(name,
            Robolectric.buildService(DownloadService::class.java).create().get().onBind(null))
        // setup drives the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * commitNow runs synchronously, so with the host resumed the fragment's view exists on return.
     */
    fun host(f: Fragment, hidden: Boolean = false) = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, f).apply { if (hidden) hide(f) }.commitNow() }
    /** Lets the fake clock run so that pending layout passes happen. */
    fun frame() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    /** The RecyclerView's item view at adapter position [pos] (header, row or footer). */
    fun RecyclerView.item(pos: Int): View = findViewHolderForAdapterPosition(pos)?.itemView ?: adapter!!.let { a ->
        a.createViewHolder(this, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView }
    /** The list footer (DefineLoadMoreView): visibility and text. */
    fun RecyclerView.footer() = (item(adapter!!.itemCount - 1) as ViewGroup).let { it.visibility to (it.getChildAt(1) as TextView).text.toString() }
    /**
     * The footer after the last page: DefineLoadMoreView.onLoadFinish leaves it visible with this
     * text when hasMore is false.
     */
    val noMore = View.VISIBLE to "没有更多数据啦"
    /**
     * Pops the next started activity from the shadow's queue, so each call consumes one start; the
     * id extra reads -1 when absent.
     */
    fun assertStarted(cls: Class<*>, id: Int) = shadowOf(app).nextStartedActivity.let {
        assertEquals(cls.name, it.component!!.className); assertEquals(id, it.getIntExtra("id", -1)) }
    fun <T : View> View.v(id: Int): T = findViewById(id)
    fun View.text(id: Int) = v<TextView>(id).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class ContentTest : Screens() {
    /**
     * The navigation bar's child 1 is the tab row; in each tab, child 0 is the icon and child 1 is
     * the label, as the tests read them.
     */
    private fun tab(a: MainActivity, i: Int) =
        (a.findViewById<EasyNavigationBar>(R.id.navigation_bar).getChildAt(1) as LinearLayout).getChildAt(i) as LinearLayout

    @Test fun mainTabs() {
        val a = mainScreen()
        assertEquals(listOf("首页", "公告", "竞拍", "我的"), (0..3).map { (tab(a, it).getChildAt(1) as TextView).text })
        // The first two fragments the activity added are home and notice, in that order.
        val (home, notice) = a.supportFragmentManager.fragments
        assertTrue(home is HomeNewFragment && !home.isHidden && notice is NoticeFragment && notice.isHidden)
        tab(a, 1).performClick()
        assertTrue(home.isHidden && !notice.isHidden)
        fun icon(i: Int) = shadowOf((tab(a, i).getChildAt(0) as ImageView).drawable).createdFromResId
        assertEquals(listOf(R.drawable.home_wxz, R.drawable.gg_xz), listOf(icon(0), icon(1)))
        // 0xFF797B7A is a Long in Kotlin; toInt() wraps it to the negative Int that
        // currentTextColor returns for that ARGB colour.
        assertEquals(listOf(0xFF797B7A, 0xFFC1D2FE).map { it.toInt() }, (0..1).map { (tab(a, it).getChildAt(1) as TextView).currentTextColor })
    }

    @Test fun homeBannerGoodsPagingAndTap() {
        val a = mainScreen()
        val home = a.supportFragmentManager.fragments[0] as HomeNewFragment
        // originAdapter counts only goods; the list's own adapter adds the header and footer, so
        // item(0) holds the banner and item(1) is the first goods row.
        val list = home.requireView().v<SwipeRecyclerView>(R.id.recycler_view)
        val goods = list.originAdapter
        val banner = list.item(0).v<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2
        // Both loads answer asynchronously; the first page brings 10 goods and the banner's pager
        // adapter reports 3 items.
        waitUntil { goods.itemCount == 10 && banner.adapter!!.itemCount == 3 }
        assertEquals(View.INVISIBLE, list.footer().first) // more pages to come
        // Asks for the next page directly; a count of 12 afterwards means this page added 2 goods.
        home.onLoadMore()
        waitUntil { goods.itemCount == 12 }
        assertEquals(noMore, list.footer())
        // The first goods row's click opens DetailActivity with id 1.
        list.item(1).v<View>(R.id.content_item).performClick()
        assertStarted(DetailActivity::class.java, 1)
    }

    @Test fun updateDownloadsNewerVersion() {
        // download = true lets the DownloadService bind succeed, so the update can actually
        // download.
        mainScreen(download = true)
        waitUntil { toast() == "下载完成" }
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.tvProgress) != null })
        // The server's request log shows the download reached it, not only that the dialog
        // appeared.
        assertTrue(server.requests.any { it.path == "/download/nft-2.apk" })
    }

    @Test fun goodsDetail() {
        // The goods id goes in the int extra id.
        val a = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("id", 3)).setup().get()
        val root = a.window.decorView
        waitUntil { root.text(R.id.tv_name) == "山海·青龙" }
        assertEquals(listOf("1000份", "剩余0份", "¥49.00", "2022-04-03 20:00:00", "山海文创"),
            listOf(R.id.tv_total_quantity, R.id.tv_level_quantity, R.id.tv_price, R.id.tv_time, R.id.tv_account_name).map { root.text(it) })
        assertEquals(2, (root.v<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2).adapter!!.itemCount)
        assertEquals(View.VISIBLE, root.v<View>(R.id.iv_status).visibility)
        // The description is set through loadDataWithBaseURL, so the shadow's last call is read;
        // only the end of its HTML is matched.
        assertTrue(shadowOf(root.v<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.endsWith("<p>山海·青龙</p>"))
    }

    @Test fun imageBannerHome() {
        val f = HomeFragment()
        host(f)
        val banner = f.requireView().v<Banner<String, *>>(R.id.banner_layout1)
        // realCount is the number of images itself, unlike the pager adapter's count read in the
        // tests above.
        assertEquals(4, banner.realCount)
        assertTrue((0..3).all { banner.adapter.getRealData(it).toString().startsWith("https://img.zcool.cn/community/") })
        f.requireView().v<View>(R.id.content).performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun auctionTabs() {
        val f = AuctionFragment()
        host(f)
        frame()
        val tabs = f.requireView().v<TabLayout>(R.id.tablayout)
        assertEquals(listOf("即将开拍", "已流拍", "竞拍中", "我拍到的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(3)!!.view.performClick()
        frame()
        assertEquals(3, f.requireView().v<ViewPager2>(R.id.viewpager).currentItem)
        // ViewPager2 creates page fragments as needed, so at least two are required and each must
        // be an AuctionItemFragment.
        assertTrue(f.childFragmentManager.fragments.let { it.size >= 2 && it.all { p -> p is AuctionItemFragment } })
    }

    @Test fun bannerImageAdapter() {
        val urls = mutableListOf("https://img.app.example/a.png", "https://img.app.example/b.png")
        val banner = Banner<String, ImageAdapter>(app).setAdapter(ImageAdapter(urls))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContentView(banner)
        frame()
        assertEquals(2, banner.realCount)
        // ViewPager2's child 0 is its internal RecyclerView; that view's child 0 is the first
        // page's ImageView.
        val iv = (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
        assertTrue(iv.scaleType == ImageView.ScaleType.CENTER_CROP && iv.clipToOutline)
    }
}
