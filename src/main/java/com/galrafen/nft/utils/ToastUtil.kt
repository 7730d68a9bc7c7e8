/*
 * Shows a short toast via the application context, needing no activity.
 */
package com.galrafen.nft.utils

import android.widget.Toast
import com.galrafen.nft.MyApplication

object ToastUtil {
    fun showToast(msg: String) = Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show()
}
