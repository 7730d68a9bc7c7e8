/*
 * Call outcome: Success holds non-null data, Error holds an ApiException.
 */
package com.galrafen.nft.net

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val errorData: ApiException) : Result<Nothing>()
}
