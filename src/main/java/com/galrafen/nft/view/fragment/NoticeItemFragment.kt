/*
 * Shows notices as expandable groups with pull-to-refresh. initView sets spacing, a load-more
 * footer and the adapter, then calls onRefresh, which asks NoticeViewModel for getNotice(1, 2).
 * initData observes noticeResult, a list of batches, and turns each non-empty batch into a
 * GroupNew whose first item is the header and whose other items are its members. It then expands
 * every group and redraws the list. getDatalist builds a new instance with a status argument,
 * which onCreate reads back from the arguments bundle.
 */
package com.galrafen.nft.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.base.BaseFragment
import com.galrafen.nft.R
import com.galrafen.nft.adapter.ExpandedAdapter
import com.galrafen.nft.databinding.FragmentNoticeItemBinding
import com.galrafen.nft.model.GroupMemberNew
import com.galrafen.nft.model.GroupNew
import com.galrafen.nft.utils.DefineLoadMoreView
import com.galrafen.nft.utils.SpacesItemDecoration
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.dip2px
import com.galrafen.nft.viewModel.NoticeViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class NoticeItemFragment :
    BaseFragment<NoticeViewModel, FragmentNoticeItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener {
    /**
     * REFRESH and LOADMORE are mode codes for flag, which starts equal to REFRESH.
     */
    private val REFRESH = 100
    private val LOADMORE = 200
    private var flag = 100
    /**
     * Stays 0 when the fragment has no arguments or no status key.
     */
    private var status: Int = 0
    override fun onCreate(): Int {
        return R.layout.fragment_notice_item
    }

    override fun initViewModel(): NoticeViewModel {
        val model: NoticeViewModel by viewModels()
        return model
    }

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        dataBinding.setVm(viewModel)
        dataBinding.swipeContent.setColorSchemeResources(R.color.black)
        // The spacing is given in dp and converted to pixels by dip2px.
        dataBinding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                dip2px(context, 20f)
            )
        )

        val loadMoreView = DefineLoadMoreView(context)
        // The same view is added as the footer and registered as the load-more view, so the list
        // shows its loading state at the bottom.
        dataBinding.recyclerView.addFooterView(loadMoreView)
        dataBinding.recyclerView.setLoadMoreView(loadMoreView)

        dataBinding.swipeContent.setOnRefreshListener(this)
        dataBinding.recyclerView.setLoadMoreListener(this)
        // This first access builds the lazy ExpandedAdapter.
        dataBinding.recyclerView.adapter = listAdapter
        // The first load takes the same path as a swipe, so both feed the observer set in
        // initData.
        onRefresh()
    }

    override fun onRefresh() {
        flag = REFRESH
        viewModel.getNotice(1, 2)
    }

    override fun onLoadMore() {

    }

    override fun initData() {
        viewModel.noticeResult.observe(this, Observer {
            // The spinner stops on every emission, even an empty one, so a refresh that finds no
            // notices does not leave it spinning.
            dataBinding.swipeContent.isRefreshing = false
            // An empty result leaves the previous groupList on screen.
            if (it.isNotEmpty()) {
                val list = ArrayList<GroupNew>()
                // the first notice of each batch heads the group, the rest become its members
                for (i in 0 until it.size) {
                    // Empty batches are skipped. A batch of three becomes one group with two
                    // members; a batch of one becomes a group with an empty memberList.
                    if (it[i].size > 0) {
                        var group = GroupNew()
                        group.create_time = it[i][0].create_time
                        group.update_time = it[i][0].update_time
                        group.publisher = it[i][0].publisher
                        group.id = it[i][0].id
                        group.title = it[i][0].title
                        group.img = it[i][0].img
                        group.memberList = ArrayList()
                        if (it[i].size > 1) {
                            for (j in 1 until it[i].size) {
                                var member = GroupMemberNew()
                                member.create_time = it[i][j].create_time
                                member.update_time = it[i][j].update_time
                                member.publisher = it[i][j].publisher
                                member.id = it[i][j].id
                                member.title = it[i][j].title
                                member.img = it[i][j].img
                                group.memberList.add(member)
                            }
                        }
                        list.add(group)
                    }
                }
                // The whole list is replaced, not appended to.
                listAdapter.groupList = list
                // Every group is expanded before notifyDataSetChanged, so its members show at
                // once.
                for (j in list.indices) {
                    listAdapter.expandParent(j)
                }
                listAdapter.notifyDataSetChanged()

            }
        })
    }

    /**
     * Works as a factory: it ignores this instance's state and returns a new fragment whose
     * arguments carry status.
     */
    fun getDatalist(status: Int): Fragment {
        val newFragment =
            NoticeItemFragment()
        val bundle = Bundle()
        bundle.putInt("status", status)
        newFragment.arguments = bundle
        return newFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Arguments survive recreation, so status is restored from the bundle each time the
            // fragment is created.
            status = bundle.getInt("status", 0)
        }
    }

    /**
     * lazy builds the adapter with the current context on first access and keeps it for the
     * fragment's lifetime.
     */
    private val listAdapter: ExpandedAdapter by lazy { ExpandedAdapter(context) }
}
