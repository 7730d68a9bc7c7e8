/*
 * Holds one notice's details, with the publisher kept as a plain string.
 */
package com.galrafen.nft.model

data class NoticeDetailBean(
    val content: String,
    val create_time: String,
    val id: Int,
    val img: String,
    val publisher: String,
    val title: String,
    val update_time: String
)
