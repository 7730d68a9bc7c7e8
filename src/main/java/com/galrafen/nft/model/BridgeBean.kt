/*
 * Serializable value whose nullable fields default to empty strings and zero, so it can be created
 * with no arguments.
 */
package com.galrafen.nft.model

import java.io.Serializable

data class BridgeBean(
    val randstr: String? = "",
    val ret: Int? = 0,
    val ticket: String? = ""
) : Serializable
