/*
 * Holds one token; as a data class, equal tokens compare equal.
 */
package com.galrafen.nft.model

data class LoginInfoBean(
    val token: String
)
