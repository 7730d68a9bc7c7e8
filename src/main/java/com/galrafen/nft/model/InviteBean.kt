/*
 * Wraps a single non-null invite code as an immutable data class value.
 */
package com.galrafen.nft.model

data class InviteBean(
    val invite_code: String
)
