/*
 * Immutable value for one banner: icon, integer jump type and key.
 */
package com.galrafen.nft.model

data class BannerInfo(
    val icon: String,
    val jump_type: Int,
    val key1: String
)
