/*
 * Exercises the notice screens in Robolectric against the shared server. The tabbed NoticeFragment
 * hosts two NoticeItemNewFragment lists, and NoticeViewModel's noticeResult is turned into adapter
 * rows. It also covers the detail screen, the grouped NoticeItemFragment list and a page response
 * without a total. Rows are read by reflection from BaseDBRVAdapter's private items field as (id,
 * pos) pairs. Per the assertions, a group's first row has pos 0, a group's last row has pos 99,
 * middle rows have pos 1, and a one-item group is a single row with pos 0.
 */
package com.galrafen.nft

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.adapter.BaseDBRVAdapter
import com.galrafen.nft.model.NoticeListBean
import com.galrafen.nft.model.NoticeNewBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.view.NoticeDetailActivity
import com.galrafen.nft.view.fragment.NoticeFragment
import com.galrafen.nft.view.fragment.NoticeItemFragment
import com.galrafen.nft.view.fragment.NoticeItemNewFragment
import com.galrafen.nft.viewModel.NoticeViewModel
import com.google.android.material.tabs.TabLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeTest : Screens() {
    private fun list(f: NoticeItemNewFragment) = f.requireView().v<SwipeRecyclerView>(R.id.recycler_view)
    /** The NoticeAdapter's rows as (id, pos). */
    @Suppress("UNCHECKED_CAST")
    private fun rows(f: NoticeItemNewFragment) = (BaseDBRVAdapter::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(list(f).originAdapter) as List<NoticeNewBean>).map { it.id to it.pos }
    /**
     * Builds the expected pairs for groups of two, so the first id gets pos 0 and the second gets
     * pos 99. Destructuring (a, b) needs an even count of ids.
     */
    private fun pairs(vararg ids: Int) = ids.toList().chunked(2).flatMap { (a, b) -> listOf(a to 0, b to 99) }

    @Test fun noticeTabsRowsPagingAndTap() {
        // Only requests made after this snapshot are searched, so calls from earlier tests cannot
        // satisfy the page-size check.
        val before = server.requests.size
        val f = NoticeFragment()
        val a = host(f, hidden = true)
        val tabs = f.requireView().v<TabLayout>(R.id.tablayout)
        assertEquals(0, tabs.tabCount) // lazy: nothing until shown
        // Showing the fragment starts its tab setup, and frame() lets the pending layout run
        // before the titles are read.
        a.supportFragmentManager.beginTransaction().show(f).commitNow()
        frame()
        assertEquals(listOf("历史", "最新"), (0..1).map { tabs.getTabAt(it)!!.text })
        // The destructuring relies on the history list being the first child fragment and the
        // latest list the second.
        val (old, new) = f.childFragmentManager.fragments.filterIsInstance<NoticeItemNewFragment>()
        // The history tab's first page fills 10 rows in five two-item groups, newest id first. The
        // latest tab holds one group.
        waitUntil { rows(old).size == 10 && rows(new).size == 2 }
        assertEquals(pairs(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), rows(old))
        assertEquals(pairs(12, 11), rows(new))
        // The latest tab asks for page 1 with size 2, which explains its two rows.
        assertTrue(server.requests.drop(before).any { it.path == "/api/notice/list?page=1&size=2" })
        // The next history page appends the remaining group of ids 2 and 1, and the footer then
        // shows the no-more state.
        old.onLoadMore()
        waitUntil { rows(old).size == 12 }
        assertEquals(pairs(2, 1), rows(old).drop(10))
        assertEquals(noMore, list(old).footer())
        frame()
        // Tapping rl1 in the first row must start NoticeDetailActivity for that row's id, 12.
        list(old).item(0).v<View>(R.id.rl1).performClick()
        assertStarted(NoticeDetailActivity::class.java, 12)
    }

    @Test fun noticeRowTypesAndEmptyResults() {
        // getDatalist returns the fragment itself, hence the cast.
        val f = NoticeItemNewFragment().getDatalist(1) as NoticeItemNewFragment
        host(f)
        waitUntil { rows(f).size == 10 }
        val finished = mutableListOf<Pair<Boolean, Boolean>>()
        // Records every onLoadFinish call as (empty, more) so the whole sequence can be compared
        // at the end.
        list(f).setLoadMoreView(object : SwipeRecyclerView.LoadMoreView {
            override fun onLoading() {}
            override fun onLoadFinish(empty: Boolean, more: Boolean) { finished += empty to more }
            override fun onWaitToLoadMore(l: SwipeRecyclerView.LoadMoreListener?) {}
            override fun onLoadError(code: Int, message: String?) {}
        })
        // ViewModelProvider(f) returns the fragment's own instance, so setting noticeResult feeds
        // the fragment's observer directly.
        val result = ViewModelProvider(f)[NoticeViewModel::class.java].noticeResult
        fun group(vararg ids: Int) = NoticeListBean().apply {
            ids.forEach { add(NoticeListBean.NoticeListBeanItem("2022-03-0$it 09:00:00", it, "", "官方", "t$it", "")) } }
        // The empty group adds no rows. The group of four yields 0, 1, 1, 99 and the single group
        // yields 0.
        result.value = listOf(group(1), group(), group(2, 3), group(4, 5, 6, 7))
        assertEquals(listOf(1 to 0, 2 to 0, 3 to 99, 4 to 0, 5 to 1, 6 to 1, 7 to 99), rows(f))
        result.value = emptyList() // an empty refresh: list cleared, marked empty
        assertEquals(0, rows(f).size)
        f.onLoadMore()
        waitUntil { rows(f).size == 2 } // page 2 of 2 appended
        result.value = emptyList() // an empty later page
        // The sequence is: first page (rows, more to come), empty refresh (empty, no more), page 2
        // of 2 (no more), then an empty later page. That last one is not marked empty because rows
        // remain.
        assertEquals(listOf(false to true, true to false, false to false, false to false), finished)
    }

    @Test fun noticeDetail() {
        val a = Robolectric.buildActivity(NoticeDetailActivity::class.java,
            Intent(app, NoticeDetailActivity::class.java).putExtra("id", 5)).setup().get()
        // Lookups are scoped to tv_time's parent so tv_title resolves to the notice title, not the
        // toolbar's.
        val root = a.window.decorView.v<View>(R.id.tv_time).parent as View // the toolbar has a tv_title too
        waitUntil { root.text(R.id.tv_title) == "系统维护通知" }
        assertEquals(listOf("官方", "2022-03-03 09:00:00"), listOf(root.text(R.id.tv_publisher), root.text(R.id.tv_time)))
        // The page is loaded as data with a base URL, and the loaded data must end with the
        // notice's HTML content.
        assertTrue(shadowOf(root.v<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.endsWith("<p>系统维护通知</p>"))
    }

    @Test fun groupedNoticeList() {
        val f = NoticeItemFragment()
        host(f)
        val list = f.requireView().v<SwipeRecyclerView>(R.id.recycler_view)
        waitUntil { list.originAdapter.itemCount == 2 } // the group (12) and its member (11), expanded
        frame()
        // Row 1 is the expanded member, so its tap opens the detail for id 11 rather than the
        // group's 12.
        list.item(1).performClick()
        assertStarted(NoticeDetailActivity::class.java, 11)
        // Refreshing is forced on first, so the refresh finishing shows up as the flag clearing.
        val swipe = f.requireView().v<SwipeRefreshLayout>(R.id.swipe_content).apply { isRefreshing = true }
        f.onRefresh()
        waitUntil { !swipe.isRefreshing }
    }

    @Test fun noticePageWithoutTotal() {
        // totalPage starts at 2 so the test can see whether a response without a total changes it.
        val vm = NoticeViewModel().apply { totalPage = 2 }
        MockWebServer().use { m ->
            m.enqueue(MockResponse().setBody("""{"key":0,"message":"成功","result":[]}"""))
            val api = ApiFactory.retrofit
            // The private server replaces the shared retrofit only inside the try block. The
            // finally block restores it so later tests still reach the shared server.
            ApiFactory.retrofit = ApiFactory.createRetrofit(m.url("/").toString())
            // The loading dialog state turning to not shown marks the end of the request.
            try { vm.getNotice(1, 10); waitUntil { vm.showDialog.value?.isShow == false } } finally { ApiFactory.retrofit = api }
        }
        // The empty result is still delivered, and totalPage keeps its earlier value.
        assertEquals(listOf(emptyList<NoticeListBean>(), 2), listOf(vm.noticeResult.value, vm.totalPage))
    }
}
