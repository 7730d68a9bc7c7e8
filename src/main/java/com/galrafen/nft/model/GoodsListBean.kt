/*
 * Holds one goods entry together with its nested publisher record.
 */
package com.galrafen.nft.model

data class GoodsListBean(
    val create_time: String,
    val id: Int,
    val name: String,
    val publisher: Publisher,
    val status: Int,
    val thumb: String,
    val update_time: String
) {
    /**
     * Nested data class, so the outer equality check also compares the publisher fields.
     */
    data class Publisher(
        val avatar: String,
        val id: Int,
        val introduction: String,
        val name: String,
        val number: String
    )
}
