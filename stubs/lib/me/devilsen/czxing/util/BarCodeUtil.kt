// Stand-in of CZXing (me.devilsen.czxing): its dp to pixel helper.
package me.devilsen.czxing.util

import android.content.Context

object BarCodeUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
