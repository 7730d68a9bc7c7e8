/*
 * Groups integer failure codes into three sets: standard HTTP statuses, API-level codes, and codes
 * for local failures such as unknown host, parse, connect, SSL or timeout.
 */
package com.galrafen.nft.net

class Code {
    object HttpStatusCode {
        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val REQUEST_TIMEOUT = 408
        const val INTERNAL_SERVER_ERROR = 500
        const val BAD_GATEWAY = 502
        const val SERVICE_UNAVAILABLE = 503
        const val GATEWAY_TIMEOUT = 504
    }

    object ApiExceptionCode {
        /**
         * UNKNOWN is -1, apart from SUCCESS 0 and ERROR 1.
         */
        const val UNKNOWN = -1
        const val NO_DATA = 3
        const val TOKEN_EXPRIED = 1024
    }

    object RuntimeExceptionCode { //RunTimeException
        const val UNKNOWN_HOST = 1000
        const val PARSE_ERROR = 1001
        const val CONNECT_ERROR = 1002
        const val SSL_ERROR = 1005
        const val TIME_OUT = 1006
    }
}
