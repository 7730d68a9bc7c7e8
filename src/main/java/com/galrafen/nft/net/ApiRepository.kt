/*
 * Runs one Retrofit call off the main thread and sends its outcome to one of two callbacks:
 * onSuccess gets the decoded envelope, and onError gets an ApiException built by ExceptionHandle.
 */
package com.galrafen.nft.net

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

open class ApiRepository {
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<ApiResponseBody<T>>,
                                      onSuccess: (ApiResponseBody<T>) -> Unit,
                                      onError: (ApiException) -> Unit) {
        // The callbacks are invoked inside this IO context, so callers must switch threads before
        // touching views.
        withContext(Dispatchers.IO) {
            val result = safeApiResult(call = call)
            when (result) {
                is Result.Success -> onSuccess(result.data)
                is Result.Error -> result.errorData.run {
                    Log.d("ApiRepository", "code[${this.errorCode}],message[${this.errorMessage}]")
                    onError(this)
                }
            }
        }
    }

    private suspend fun <T: Any> safeApiResult(call: suspend () -> Response<ApiResponseBody<T>>): Result<ApiResponseBody<T>> {
        try {
            val response = call()
            // Success needs all three of a 2xx status, a non-null body and key 0; a 2xx reply with
            // key 3 still goes to onError.
            if (response.isSuccessful) {
                val result = response.body()
                return if (result != null && result.isOK) {
                    Result.Success(result)
                }else {
                    Result.Error(ExceptionHandle.handleException(ApiException(result?.key ?: ApiResponseBody.ERROR, result?.message)))
                }
            }
            // Retrofit leaves body() null for non-2xx replies, so this path reports
            // ApiResponseBody.ERROR with no message.
            val result = response.body()
            return Result.Error(ExceptionHandle.handleException(ApiException(result?.key ?: ApiResponseBody.ERROR, result?.message)))
        } catch (e: Exception) {
            Log.e("ApiRepository", "$e")
            return Result.Error(ExceptionHandle.handleException(e))
        }
    }
}
