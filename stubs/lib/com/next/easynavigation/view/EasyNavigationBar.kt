// Stand-in of EasyNavigationBar (com.next.easynavigation): a bottom bar of tabs switching fragments.
package com.next.easynavigation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class EasyNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnTabClickListener {
        fun onTabSelectEvent(view: View?, position: Int): Boolean
        fun onTabReSelectEvent(view: View?, position: Int): Boolean
    }

    private var titles = arrayOf<String>()
    private var normalIcons = IntArray(0)
    private var selectIcons = IntArray(0)
    private var fragments: List<Fragment> = emptyList()
    private lateinit var manager: FragmentManager
    private var iconDp = 22f
    private var textSp = 12
    private var textTopDp = 2
    private var normalColor = Color.GRAY
    private var selectColor = Color.BLACK
    private var iconScale = ImageView.ScaleType.CENTER_INSIDE
    private var barColor = Color.WHITE
    private var barDp = 60
    private var listener: OnTabClickListener? = null
    private val tabs = ArrayList<LinearLayout>()
    private var current = -1

    fun defaultSetting() = this
    fun titleItems(items: Array<String>) = apply { titles = items }
    fun normalIconItems(items: IntArray) = apply { normalIcons = items }
    fun selectIconItems(items: IntArray) = apply { selectIcons = items }
    fun fragmentList(list: List<Fragment>) = apply { fragments = list }
    fun fragmentManager(fm: FragmentManager) = apply { manager = fm }
    fun iconSize(dp: Float) = apply { iconDp = dp }
    fun tabTextSize(sp: Int) = apply { textSp = sp }
    fun tabTextTop(dp: Int) = apply { textTopDp = dp }
    /**
     * In this stub lineHeight, lineColor, smoothScroll, canScroll, mode and textSizeType ignore
     * their argument, while EasyNavigationBar applies them to its divider line, page scrolling,
     * layout mode and text size unit.
     */
    fun lineHeight(dp: Int) = this
    fun lineColor(color: Int) = this
    fun normalTextColor(color: Int) = apply { normalColor = color }
    fun selectTextColor(color: Int) = apply { selectColor = color }
    fun scaleType(type: ImageView.ScaleType) = apply { iconScale = type }
    fun navigationBackground(color: Int) = apply { barColor = color }
    fun smoothScroll(smooth: Boolean) = this
    fun canScroll(can: Boolean) = this
    fun mode(mode: Int) = this
    fun navigationHeight(dp: Int) = apply { barDp = dp }
    fun setOnTabClickListener(l: OnTabClickListener) = apply { listener = l }
    fun textSizeType(type: Int) = this

    private fun px(dp: Float) = (dp * resources.displayMetrics.density).toInt()

    fun build() {
        orientation = VERTICAL
        val content = FrameLayout(context).apply { id = generateViewId() }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context).apply { setBackgroundColor(barColor) }
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, px(barDp.toFloat())))
        titles.forEachIndexed { i, title ->
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            tab.addView(ImageView(context).apply { scaleType = iconScale }, LayoutParams(px(iconDp), px(iconDp)))
            tab.addView(TextView(context).apply { text = title; setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp.toFloat()) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = px(textTopDp.toFloat()) })
            tab.setOnClickListener { v ->
                if (i == current) listener?.onTabReSelectEvent(v, i)
                else if (listener?.onTabSelectEvent(v, i) != true) select(i)
            }
            bar.addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        manager.beginTransaction().apply { fragments.forEach { add(content.id, it) } }.commitNow()
        select(0)
    }

    private fun select(position: Int) {
        current = position
        tabs.forEachIndexed { i, tab ->
            (tab.getChildAt(0) as ImageView).setImageResource(if (i == position) selectIcons[i] else normalIcons[i])
            (tab.getChildAt(1) as TextView).setTextColor(if (i == position) selectColor else normalColor)
        }
        manager.beginTransaction().apply {
            fragments.forEachIndexed { i, f -> if (i == position) show(f) else hide(f) }
        }.commitNow()
    }
}
