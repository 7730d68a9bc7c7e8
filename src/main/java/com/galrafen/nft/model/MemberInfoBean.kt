/*
 * Holds a member's profile as immutable, non-null values; flags and counts are Int, while balance
 * stays a String.
 */
package com.galrafen.nft.model

data class MemberInfoBean(
    val avatar: String,
    val balance: String,
    val bank: String,
    val bank_card: String,
    val device_id: String,
    val hash_url: String,
    val id_card: String,
    val is_auth: Int,
    val is_elders: Int,
    val mobile: String,
    val name: String,
    val nick_name: String,
    val sub_count: Int
)
