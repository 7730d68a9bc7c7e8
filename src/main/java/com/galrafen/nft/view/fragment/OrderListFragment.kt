/*
 * Shows order rows from MyOrderAdapter in a pull-to-refresh list with a load-more footer.
 * getDatalist builds an instance with a status argument that onCreate stores. initView sets the
 * spacing, footer and listeners, then calls onRefresh. onRefresh fills the adapter with five
 * TestBean items numbered 0 to 4 and stops the spinner without calling OrderViewModel.
 */
package com.galrafen.nft.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.base.BaseFragment
import com.galrafen.nft.R
import com.galrafen.nft.adapter.MyOrderAdapter
import com.galrafen.nft.databinding.FragmentOrderListBinding
import com.galrafen.nft.model.TestBean
import com.galrafen.nft.utils.DefineLoadMoreView
import com.galrafen.nft.utils.SpacesItemDecoration
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.dip2px
import com.galrafen.nft.viewModel.OrderViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class OrderListFragment : BaseFragment<OrderViewModel, FragmentOrderListBinding>(),   SwipeRefreshLayout.OnRefreshListener ,SwipeRecyclerView.LoadMoreListener {

    private var status = 0
    /**
     * Created lazily with requireContext(), so it must first be touched while the fragment is
     * attached; initView does so.
     */
    private val listAdapter: MyOrderAdapter by lazy { MyOrderAdapter(requireContext()) }

    private var page = 1
    private var flag = 100


    private val REFRESH = 100
    private val LOADMORE = 200
    /**
     * Instance method that returns a fresh fragment with status in its arguments; the receiver is
     * not changed.
     */
    fun getDatalist(status: Int): Fragment {
        val fragment = OrderListFragment()
        val bundle = Bundle()
        bundle.putInt("status", status)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(): Int =R.layout.fragment_order_list

    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initViewModel(): OrderViewModel {
        val model: OrderViewModel by viewModels()
        return model
    }

    override fun initView() {
        dataBinding.swipeContent.setColorSchemeResources(R.color.black)
        // Adds 20 dp of spacing, converted to pixels, through SpacesItemDecoration.
        dataBinding.recyclerView.addItemDecoration(SpacesItemDecoration(dip2px(context , 20f)))
        // The footer is both added to the list and registered as the load-more view.
        var footerView = DefineLoadMoreView(context )
        dataBinding.recyclerView.addFooterView(footerView)
        dataBinding.recyclerView.setLoadMoreView(footerView)
        dataBinding.swipeContent.setOnRefreshListener(this)
        dataBinding.recyclerView.setLoadMoreListener(this)
        dataBinding.recyclerView.adapter = listAdapter
        onRefresh()
    }
    override fun initData() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getInt("status")
        }

    }

    override fun onRefresh() {

        var list=arrayListOf<TestBean>()
        for(i in 0..4){
            list.add(TestBean(i))
        }
        // setNewData replaces the rows rather than appending, so repeated refreshes keep five
        // items.
        listAdapter.setNewData(list.toList())
        // Clears the spinner directly, since no pending request will do it.
        dataBinding.swipeContent.isRefreshing = false
    }

    override fun onLoadMore() {

    }
}
