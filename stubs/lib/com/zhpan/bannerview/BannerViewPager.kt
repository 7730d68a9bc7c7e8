// Stand-in of BannerViewPager (com.zhpan.bannerview): a banner of pages on a ViewPager2, with a page indicator.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.indicator.DrawableIndicator

class BannerViewPager<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var indicator: DrawableIndicator? = null

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { bannerAdapter = adapter }
    /**
     * setLifecycleRegistry and setIndicatorSlideMode ignore their argument here, and pages neither
     * loop nor auto-play, unlike BannerViewPager, whose defaults do both.
     */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = this
    fun setIndicatorView(view: DrawableIndicator) = apply { indicator = view }
    fun setIndicatorSlideMode(mode: Int) = this

    fun create() {
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    fun refreshData(list: List<T>?) {
        val adapter = bannerAdapter ?: return
        adapter.data = list.orEmpty()
        adapter.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        indicator?.setPageSize(adapter.data.size)
    }
}
