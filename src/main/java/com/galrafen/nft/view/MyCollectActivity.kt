/*
 * Lists the user's collection in a SwipeRecyclerView with pull-to-refresh and a load-more footer.
 * The activity listens for both refresh and load-more events. A refresh replaces the adapter's
 * whole data set and then stops the spinner. The first fill comes from calling onRefresh directly
 * at the end of initView.
 */
package com.galrafen.nft.view

import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.base.BaseActivity
import com.galrafen.nft.R
import com.galrafen.nft.adapter.MyCollectAdapter
import com.galrafen.nft.databinding.ActivityMyCollectBinding
import com.galrafen.nft.model.TestBean
import com.galrafen.nft.utils.DefineLoadMoreView
import com.galrafen.nft.utils.SpacesItemDecoration
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.dip2px
import com.galrafen.nft.viewModel.MyCollectViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MyCollectActivity : BaseActivity<MyCollectViewModel, ActivityMyCollectBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    SwipeRecyclerView.LoadMoreListener {

    /**
     * The adapter is created lazily with this activity as its context when initView attaches it.
     */
    private val listAdapter: MyCollectAdapter by lazy {
        MyCollectAdapter(this)
    }

    private var page = 1
    private var flag = 100
    private val REFRESH = 100
    private val LOADMORE = 200
    override fun initViewModel(): MyCollectViewModel {
        val vm: MyCollectViewModel by viewModels()
        return vm
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast("$obj")
    }

    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.toolbar.tvTitle.text = "我的藏品"
        dataBinding.toolbar.ivBack.setOnClickListener { finish() }
        dataBinding.swipeContent.setColorSchemeResources(R.color.black)
        dataBinding.recyclerView.addItemDecoration(SpacesItemDecoration(dip2px(context, 20f)))
        // The same footer is added to the list and registered as the load-more view, so the
        // library drives its loading state at the bottom.
        val footerView = DefineLoadMoreView(context)
        dataBinding.recyclerView.addFooterView(footerView)
        dataBinding.recyclerView.setLoadMoreView(footerView)
        dataBinding.swipeContent.setOnRefreshListener(this)
        dataBinding.recyclerView.setLoadMoreListener(this)
        dataBinding.recyclerView.adapter = listAdapter
        // Runs after the adapter and listeners are attached, so setNewData has a list to fill.
        onRefresh()
    }

    override fun onRefresh() {
        // Builds five TestBean items numbered 0 to 4 and hands the adapter a read-only copy.
        val list = mutableListOf<TestBean>()
        for(i in 0..4){
            val testBean= TestBean(i)
            list.add(testBean)
        }
        listAdapter.setNewData(list.toList())
        // Stops the refresh spinner that a swipe gesture turned on.
        dataBinding.swipeContent.isRefreshing = false
    }

    override fun onLoadMore() {
    }


    override fun initData() {

    }


    override fun onCreate(): Int = R.layout.activity_my_collect


}
