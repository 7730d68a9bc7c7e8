package com.galrafen.nft.utils

import android.content.Context
import android.net.ConnectivityManager
import com.galrafen.nft.MyApplication
import java.text.SimpleDateFormat
import java.util.Locale

fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Server times come as "yyyy-MM-dd HH:mm:ss"; a string that does not parse is shown as it is.
 */
fun formatTime(time: String): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        format.format(format.parse(time)!!)
    } catch (e: Exception) {
        time
    }
}

fun Int.showToastById() = ToastUtil.showToast(MyApplication.context.getString(this))

fun packageCode(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

fun isNetworkAvailable(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/**
 * Drops what was stored for the signed-in user.
 */
fun clearInfo() = PreferencesUtils.sp(MyApplication.context).edit()
    .remove("TOKEN").remove("PHONE").remove("INVITE_NUM").apply()
