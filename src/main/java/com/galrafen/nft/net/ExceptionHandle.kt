/*
 * Turns any Throwable into an ApiException. An ApiException passes through unless its message is
 * null or empty, and an HttpException keeps its status. Network, parsing, TLS and timeout failures
 * get codes from Code.RuntimeExceptionCode, and everything else gets
 * Code.ApiExceptionCode.UNKNOWN.
 */
package com.galrafen.nft.net

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Branches are tried top to bottom and the first match wins. For example, an HttpException with
 * status 404 becomes ApiException(404, ...) with 404 in its message.
 */
object ExceptionHandle {
    /**
     * Maps any failure to an ApiException whose message can be shown to the user as it is.
     */
    fun handleException(e: Throwable): ApiException = when (e) {
        is ApiException -> if (e.errorMessage.isNullOrEmpty()) ApiException(e.errorCode, "请求失败，请稍后再试") else e
        is HttpException -> ApiException(e.code(), "网络错误(${e.code()})，请稍后再试")
        is UnknownHostException -> ApiException(Code.RuntimeExceptionCode.UNKNOWN_HOST, "无法连接服务器，请检查网络")
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            ApiException(Code.RuntimeExceptionCode.PARSE_ERROR, "数据解析错误")
        is ConnectException -> ApiException(Code.RuntimeExceptionCode.CONNECT_ERROR, "连接服务器失败，请稍后再试")
        is SSLException -> ApiException(Code.RuntimeExceptionCode.SSL_ERROR, "证书验证失败")
        is SocketTimeoutException, is ConnectTimeoutException -> ApiException(Code.RuntimeExceptionCode.TIME_OUT, "连接超时，请稍后再试")
        else -> ApiException(Code.ApiExceptionCode.UNKNOWN, "未知错误")
    }
}
