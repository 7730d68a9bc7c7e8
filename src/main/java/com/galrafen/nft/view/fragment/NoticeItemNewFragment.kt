/*
 * Shows notices in a pull-to-refresh list, paging through NoticeViewModel and flattening each
 * result group into typed NoticeNewBean rows for NoticeAdapter. A status argument set through
 * getDatalist is read in onCreate and picks the mode: status 1 gets a load-more footer and pages
 * of 10, any other status gets one page of 2 with no paging. onRefresh and onLoadMore set page and
 * flag before asking the view model. The noticeResult observer in initData reads those same fields
 * to choose between replacing and appending rows and to decide whether more pages remain.
 */
package com.galrafen.nft.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.base.BaseFragment
import com.galrafen.nft.R
import com.galrafen.nft.adapter.NoticeAdapter
import com.galrafen.nft.databinding.FragmentNoticeItemBinding
import com.galrafen.nft.model.NoticeNewBean
import com.galrafen.nft.utils.DefineLoadMoreView
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.viewModel.NoticeViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class NoticeItemNewFragment : BaseFragment<NoticeViewModel, FragmentNoticeItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener,SwipeRecyclerView.LoadMoreListener {

    /**
     * Mode read from the arguments; 1 turns on paging, anything else shows one short page.
     */
    private var status = 0
    /**
     * Tells the result observer whether the pending request was a refresh or a load-more; starts
     * as REFRESH.
     */
    private var flag=100

    private val REFRESH=100
    private val LOADMORE=200

    private val listAdapter: NoticeAdapter by lazy { NoticeAdapter(context) }

    /**
     * Page last requested; reset to 1 on refresh and compared with totalPage when results arrive.
     */
    private  var page=1
    /**
     * Builds a new instance carrying status in its arguments; it is an instance method, so a
     * caller needs an existing fragment to call it.
     */
    fun getDatalist(status:Int) : Fragment {
        val fragment =  NoticeItemNewFragment()
        val bundle = Bundle()
        bundle.putInt("status",status)
        fragment.arguments=bundle
        return fragment
    }
    override fun onCreate(): Int = R.layout.fragment_notice_item

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initViewModel(): NoticeViewModel {
        val model: NoticeViewModel by viewModels()
        return model
    }

    override fun initView() {
        dataBinding.vm=viewModel
          dataBinding.swipeContent.setColorSchemeResources(R.color.black)
          dataBinding.swipeContent.setOnRefreshListener(this)
        // Only status 1 registers the footer and load-more listener here, so other lists get no
        // load-more on scrolling.
        if(status==1){
            val footerView = DefineLoadMoreView(context)
            dataBinding.recyclerView.addFooterView(footerView)
            dataBinding.recyclerView.setLoadMoreView(footerView)
            dataBinding.recyclerView.setLoadMoreListener(this)
        }
        dataBinding.recyclerView.adapter = listAdapter
        // Loads the first page as soon as the view is set up.
        onRefresh()
    }

    override fun initData() {
         viewModel.noticeResult.observe(this) {
            // Stops the spinner for every result, empty or not.
            dataBinding.swipeContent.isRefreshing = false
            if (it.isNotEmpty()) {
                    var mList= ArrayList<NoticeNewBean>()
                for(i in it.indices){
                    if(it[i].size>0) {
                        // The first item of each non-empty group gets type 0, middle items 1 and
                        // the last 99; a group of three yields 0, 1, 99, a group of two yields 0,
                        // 99, and a single item yields just 0. Empty groups add nothing.
                        mList.add(
                            NoticeNewBean(
                                it[i][0].create_time,
                                it[i][0].id,
                                it[i][0].img,
                                it[i][0].publisher,
                                it[i][0].title,
                                it[i][0].update_time,
                                0
                            )
                        )
                        if(it[i].size>1) {
                            for(j in 1..it[i].size-1){
                                if(j==it[i].size-1) {
                                    mList.add(
                                        NoticeNewBean(
                                            it[i][j].create_time,
                                            it[i][j].id,
                                            it[i][j].img,
                                            it[i][j].publisher,
                                            it[i][j].title,
                                            it[i][j].update_time,
                                            99//type 0和99配对1不配对
                                        )
                                    )
                                }else{
                                    mList.add(
                                        NoticeNewBean(
                                            it[i][j].create_time,
                                            it[i][j].id,
                                            it[i][j].img,
                                            it[i][j].publisher,
                                            it[i][j].title,
                                            it[i][j].update_time,
                                            1//type 0和99配对1不配对
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
                // A refresh replaces the rows; a load-more appends them.
                if(flag==REFRESH) {
                    listAdapter.setNewData(mList.toList())
                }else{
                    listAdapter.addData(mList.toList())
                }
                // The arguments are dataEmpty then hasMore; with totalPage 3, page 3 reports no
                // more pages while page 2 keeps load-more open.
                if(viewModel.totalPage<= page){
                    dataBinding.recyclerView.loadMoreFinish(false, false)
                }else{
                    dataBinding.recyclerView.loadMoreFinish(false, true)
                }
            }else{
                // An empty first page clears the list and marks it empty. An empty later page
                // only ends paging.
                if (flag == REFRESH) {
                    listAdapter.setNewData(emptyList())
                    dataBinding.recyclerView.loadMoreFinish(true, false)
                }else{
                    dataBinding.recyclerView.loadMoreFinish(false, false)
                }

            }

        }


    }

    /**
     * Reads status here so initView and onRefresh see it; without arguments it stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
           status =it.getInt("status")
        }

    }

    override fun onRefresh() {
        page=1
        flag=REFRESH
        // Status 1 asks for 10 items per page, other statuses for 2.
        viewModel.getNotice(page,if (status==1) 10 else 2,)
    }

    override fun onLoadMore() {
        if(status==1){
            // Set before the request so the observer appends instead of replacing.
            flag=LOADMORE
            page++
            viewModel.getNotice(page,10)
        }else{
            // Other modes end paging at once, with no change to the data.
            dataBinding.recyclerView.loadMoreFinish(false,false)
        }
    }
}
