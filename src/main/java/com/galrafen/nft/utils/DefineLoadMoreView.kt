/*
 * Each state callback goes through show, which makes the footer visible, turns the spinner on or
 * off, sets the message and replaces the stored listener; the footer starts hidden.
 */
package com.galrafen.nft.utils

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * List footer that shows the load-more state; only in the "tap to load more" state does a tap
 * load the next page.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView {
    private val progressBar = ProgressBar(context)
    private val tvMessage = TextView(context)
    /**
     * Set only by onWaitToLoadMore; every other state passes null, so the click handler in init
     * then does nothing.
     */
    private var listener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // Example: at density 2.0, dip2px gives 40 px, so the spinner is 40×40 with 20 px of
        // padding above and below.
        val size = dip2px(context, 20f)
        setPadding(0, size / 2, 0, size / 2)
        addView(progressBar, LayoutParams(size, size))
        addView(tvMessage)
        visibility = GONE
        setOnClickListener { listener?.onLoadMore() }
    }

    private fun show(text: String, loading: Boolean = false, loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null) {
        visibility = VISIBLE
        progressBar.visibility = if (loading) VISIBLE else GONE
        tvMessage.text = text
        listener = loadMoreListener
    }

    override fun onLoading() = show("正在加载…", true)

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        show("没有更多数据啦")
        // With more pages to come the footer keeps its height but shows nothing; dataEmpty is not
        // read.
        if (hasMore) visibility = INVISIBLE
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) =
        show("点击加载更多", loadMoreListener = loadMoreListener)

    override fun onLoadError(errorCode: Int, errorMessage: String?) = show("加载出错")
}
