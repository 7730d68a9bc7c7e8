package com.galrafen.nft.model

/**
 * The avatar upload's answer: where the uploaded image now lives.
 */
data class UploadImageBean(
    val url: String
)
