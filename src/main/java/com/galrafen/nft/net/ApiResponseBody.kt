/*
 * Wraps each enveloped reply; the alternate names let it parse servers that send code, msg or data
 * instead of key, message or result.
 */
package com.galrafen.nft.net

import com.google.gson.annotations.SerializedName

data class ApiResponseBody<T>(@SerializedName(value = "key", alternate = ["code"]) var key: Int? = 1,
                              @SerializedName(value = "total_page") var total_page: Int? = 0,
                              @SerializedName(value = "message", alternate = ["msg"]) var message: String? = "",
                              @SerializedName(value = "result", alternate = ["data"]) val result: T) {
    companion object {
        val SUCCESS = 0
        val ERROR = 1
    }
    /**
     * Only key 0 counts as success.
     */
    val isOK: Boolean
        get() = key != null && key == SUCCESS
}
