/*
 * Shows a home screen with a banner carousel as the list header and a paged list of goods below
 * it, and checks for a newer app version to download. initView wires up the views, then starts the
 * first load and the version check. initData registers the observers that turn view-model results
 * into adapter and banner updates. onRefresh and onLoadMore share the page and flag fields, and
 * the goods observer reads them to decide whether to replace or append and whether more pages
 * remain. update and updateProgress drive a download dialog through the updater's callbacks.
 */
package com.galrafen.nft.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.azhon.basic.base.BaseFragment
import com.king.app.dialog.AppDialog
import com.king.app.updater.AppUpdater
import com.king.app.updater.UpdateConfig
import com.king.app.updater.callback.UpdateCallback
import com.king.app.updater.http.OkHttpManager
import com.galrafen.nft.R
import com.galrafen.nft.adapter.HomeGroupListAdapter
import com.galrafen.nft.adapter.SimpleAdapter
import com.galrafen.nft.databinding.FragmentHomeNewBinding
import com.galrafen.nft.model.BannerInfo
import com.galrafen.nft.model.UpdateBean
import com.galrafen.nft.utils.DefineLoadMoreView
import com.galrafen.nft.utils.SpacesItemDecoration
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.dip2px
import com.galrafen.nft.utils.packageCode
import com.galrafen.nft.viewModel.HomeViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import java.io.File

class HomeNewFragment: BaseFragment<HomeViewModel,FragmentHomeNewBinding>(),SwipeRefreshLayout.OnRefreshListener,
    SwipeRecyclerView.LoadMoreListener {

    private lateinit var mViewPager: BannerViewPager<BannerInfo>
    private var tvProgress: TextView? = null
    private var progressBar: ProgressBar? = null

    private lateinit var indicatorView: DrawableIndicator

    private var page = 1
    private var size = 10
    /**
     * Holds either REFRESH or LOADMORE for the request in flight; the goods observer reads it to
     * choose between replacing and appending the list.
     */
    private var flag = 100
    private val REFRESH = 100
    private val LOADMORE = 200

    /**
     * Created on first access, which is in initView, so it is bound to the fragment's context at
     * that time.
     */
    private val listAdapter by lazy { HomeGroupListAdapter(context) }

   override fun onCreate(): Int = R.layout.fragment_home_new

    override fun initViewModel() = viewModels<HomeViewModel>().value


    /**
     * A null obj still shows a toast, because Kotlin's toString on a null Any? yields the text
     * "null".
     */
    override fun showError(obj: Any?) {
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        dataBinding.vm = viewModel
        dataBinding.swipeContent.setColorSchemeResources(R.color.black);
        // Converts 20dp to pixels for the gap between list items.
        val space = dip2px(context, 20f)
        dataBinding.recyclerView.addItemDecoration(SpacesItemDecoration(space))
        val loadMoreView = DefineLoadMoreView(context)
        // Inflated without attaching to the list so it takes the list's layout params; it is
        // attached below through addHeaderView.
        val headerView = layoutInflater.inflate(
            R.layout.layout_header,
            dataBinding.recyclerView,
            false
        )
        mViewPager = headerView.findViewById(R.id.banner_view)

        indicatorView = headerView.findViewById(R.id.indicator_view)

        // The same pixel value is passed for all four indicator sizes and for the gap.
        val checkedWidth = resources.getDimensionPixelOffset(R.dimen.dp_10)
        indicatorView.setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.dp_10))
            .setIndicatorDrawable(R.drawable.banner_dian2, R.drawable.banner_dian1)
            .setIndicatorSize(checkedWidth, checkedWidth, checkedWidth, checkedWidth)

        // slide mode 2: smooth sliding indicator
        mViewPager.setAdapter(SimpleAdapter())
            .setLifecycleRegistry(lifecycle)
            .setIndicatorView(indicatorView)
            .setIndicatorSlideMode(2)
            .create()

        dataBinding.recyclerView.setHasFixedSize(true)
        dataBinding.recyclerView.addHeaderView(headerView)
        // The same view is added as the footer and registered as the load-more view, so the list
        // can update it as loading progresses.
        dataBinding.recyclerView.addFooterView(loadMoreView)
        dataBinding.recyclerView.setLoadMoreView(loadMoreView)

        dataBinding.swipeContent.setOnRefreshListener(this)
        dataBinding.recyclerView.setLoadMoreListener(this)
        val itemAnimator = dataBinding.recyclerView.itemAnimator as SimpleItemAnimator
        // Turning off change animations keeps rows from flashing when their data is updated in
        // place.
        itemAnimator.supportsChangeAnimations = false
        dataBinding.recyclerView.adapter = listAdapter
        // Triggers the first page and banner load as soon as the views exist.
        onRefresh()
        viewModel.upgrade()
    }

    override fun initData() {
        viewModel.bannerInfo.observe(this, { bannerInfo ->
            mViewPager.refreshData(bannerInfo)
            // With only one banner, or none, there is nothing to page through, so the dots are
            // hidden.
            if (bannerInfo.size < 2) {
                indicatorView.visibility = View.GONE
            } else {
                indicatorView.visibility = View.VISIBLE
            }
        })

        viewModel.goodsList.observe(this, { itemList ->
            dataBinding.swipeContent.isRefreshing = false
            if (flag == REFRESH) {
                listAdapter.setNewData(itemList)
            } else {
                listAdapter.addData(itemList)
            }
            // Example: totalPage 3 and page 3 means the last page has arrived, so the second
            // argument tells the list that no more pages remain.
            if (viewModel.totalPage <= page) {
                dataBinding.recyclerView.loadMoreFinish(false, false)
            } else {
                dataBinding.recyclerView.loadMoreFinish(false, true)
            }
        })

        viewModel.upgradeResult.observe(this, {
            // Only the first version entry is read; its code is compared with the installed
            // package code and a download starts only if the remote code is higher.
            val downloadUrl = it.version[0].downloadUrl
            val versionCode = it.version[0].versionCode
            if(versionCode > packageCode(context)){
                update(downloadUrl)
            }

        })
    }
    override fun onRefresh() {
        dataBinding.swipeContent.isRefreshing = true
        viewModel.getBanner()
        flag = REFRESH
        // Resets paging so the result replaces the list from the first page.
        page = 1
        viewModel.getGoods(page,size)
    }

    override fun onLoadMore() {
        flag = LOADMORE
        // The page is advanced before the request, so the goods observer compares totalPage
        // against the page just requested.
        page++
        viewModel.getGoods(page,size)
    }
    var imageUrls = listOf(
        "https://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png",
        "https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg",
        "https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg",
        "https://img.zcool.cn/community/01700557a7f42f0000018c1bd6eb23.jpg"
    )

    /**
     * Builds the download config from the given URL plus a request header, then runs the updater
     * over OkHttp with callbacks that drive the progress dialog.
     */
    private fun update(mUrl:String) {
        //setUrl 下载链接
        val config = UpdateConfig()
        config.url = mUrl
        //setUrl 支持添加Header请求，用于增加额外权限。
        config.addHeader("token", "xxxxxx")

        AppUpdater(getContext()!!, config)
            .setHttpManager(OkHttpManager.getInstance())
            .setUpdateCallback(object : UpdateCallback {
                override fun onDownloading(isDownloading: Boolean) {
                    // True means a download is already running, so only a toast is shown;
                    // otherwise the progress dialog is inflated and its views are kept for
                    // updateProgress.
                    if (isDownloading) {
                        ToastUtil.showToast("已经在下载中,请勿重复下载。")
                    } else {
                        val view = LayoutInflater.from(getContext())
                            .inflate(R.layout.dialog_progress, null)
                        tvProgress = view.findViewById(R.id.tvProgress)
                        progressBar = view.findViewById(R.id.progressBar)
                        AppDialog.INSTANCE.showDialog(getContext(), view, false)
                    }
                }

                override fun onStart(url: String) {
                    // Progress 0 makes updateProgress show the start text instead of a percentage.
                    updateProgress(0, 100);
                }

                override fun onProgress(progress: Long, total: Long, isChange: Boolean) {
                    // Redraws only when the updater reports that the progress changed.
                    if (isChange) {
                        updateProgress(progress, total);
                    }
                }

                override fun onFinish(file: File) {
                    // The dialog is dismissed on finish, error and cancel alike; only the toast
                    // differs.
                    AppDialog.INSTANCE.dismissDialog();
                    ToastUtil.showToast("下载完成")

                }

                override fun onError(e: Exception) {
                    AppDialog.INSTANCE.dismissDialog();
                    ToastUtil.showToast("下载失败")
                }

                override fun onCancel() {
                    AppDialog.INSTANCE.dismissDialog();
                    ToastUtil.showToast("取消下载")
                }
            }).start();
    }

    /**
     * 更新进度
     */
    private fun updateProgress(progress: Long, total: Long) {
        // The views exist only after onDownloading has inflated the dialog, so calls made before
        // that do nothing.
        if (tvProgress != null && progressBar != null) {
            if (progress > 0) {
                // Multiplying by a float avoids integer division, which would give 0 until the
                // download ends. Example: 512 of 2048 gives 0.25 × 100 = 25, shown as 25%.
                val p = (progress * 1.0f / total * 100).toInt()
                tvProgress!!.text =
                    getString(R.string.app_updater_progress_notification_content) + (p).toString() + "%"
                progressBar!!.progress = p

            } else {
                // A zero or negative progress shows the start message instead of a percentage.
                tvProgress!!.text = getString(R.string.app_updater_start_notification_content)
            }
        }
    }

}
