// Stand-in of BannerViewPager's DrawableIndicator (com.zhpan.bannerview): one drawable a page, the current page's checked.
package com.zhpan.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class DrawableIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var gap = 0
    private var normal: Drawable? = null
    private var checked: Drawable? = null
    private var normalW = 0
    private var normalH = 0
    private var checkedW = 0
    private var checkedH = 0
    private var count = 0
    private var current = 0

    fun setIndicatorGap(gap: Int) = apply { this.gap = gap; requestLayout() }

    fun setIndicatorDrawable(normalRes: Int, checkedRes: Int) = apply {
        normal = context.getDrawable(normalRes)
        checked = context.getDrawable(checkedRes)
        invalidate()
    }

    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, checkedWidth: Int, checkedHeight: Int) = apply {
        normalW = normalWidth; normalH = normalHeight; checkedW = checkedWidth; checkedH = checkedHeight
        requestLayout()
    }

    internal fun setPageSize(size: Int) {
        count = size
        current = 0
        requestLayout()
        invalidate()
    }

    internal fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val w = if (count == 0) 0 else (count - 1) * (normalW + gap) + checkedW
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(maxOf(normalH, checkedH), heightSpec))
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0
        for (i in 0 until count) {
            val on = i == current
            val w = if (on) checkedW else normalW
            val h = if (on) checkedH else normalH
            val top = (height - h) / 2
            (if (on) checked else normal)?.run { setBounds(x, top, x + w, top + h); draw(canvas) }
            x += w + gap
        }
    }
}
