/*
 * Describes one goods item as an immutable value that nests a single Publisher and lists of Spec
 * entries, image strings and label strings; price fields are kept as strings.
 */
package com.galrafen.nft.model

data class GoodsDetailBean(
    val all_count: Int,
    val content: String,
    val create_time: String,
    val id: Int,
    val imgs: List<String>,
    val inventory: Int,
    val is_elders: Int,
    val label: List<String>,
    val launch_time: String,
    val name: String,
    val price: String,
    val publisher: Publisher,
    val specs: List<Spec>,
    val status: Int,
    val thumb: String,
    val update_time: String,
    val video: String
) {
    /**
     * Publisher is one nested value per goods item, and its number field is a String.
     */
    data class Publisher(
        val avatar: String,
        val id: Int,
        val name: String,
        val number: String
    )

    /**
     * Each Spec carries its own price, inventory and thumb alongside the parent item's fields of
     * the same names.
     */
    data class Spec(
        val attr: String,
        val id: Int,
        val inventory: Int,
        val price: String,
        val thumb: String
    )
}
