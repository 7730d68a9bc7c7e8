/*
 * Thin wrappers over one private SharedPreferences file, fetched again from the context on every
 * call; writes go through apply.
 */
package com.galrafen.nft.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Everything lives in the "Constant" preferences file.
 */
object PreferencesUtils {
    fun sp(context: Context): SharedPreferences = context.getSharedPreferences("Constant", Context.MODE_PRIVATE)

    /**
     * Returns default both when the key is missing and when the stored lookup yields null.
     */
    fun getString(context: Context, key: String, default: String): String = sp(context).getString(key, default) ?: default

    fun getString(context: Context, key: String): String? = sp(context).getString(key, null)

    fun putString(context: Context, key: String, value: String) = sp(context).edit().putString(key, value).apply()

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()
}
