/*
 * Describes one notice plus an integer pos; img is nullable and defaults to an empty string.
 */
package com.galrafen.nft.model

data class NoticeNewBean(
    val create_time: String,
    val id: Int,
    val img: String? = "",
    val publisher: String,
    val title: String,
    val update_time: String,
    val pos:Int
)
