/*
 * Holds one integer id; equality and hashing follow it.
 */
package com.galrafen.nft.model

data class TestBean(val id: Int)
