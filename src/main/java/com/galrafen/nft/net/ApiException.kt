/*
 * Carries a code and a nullable message; the message is also the Throwable's own message.
 */
package com.galrafen.nft.net

class ApiException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage)
