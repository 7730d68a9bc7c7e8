/*
 * Carries update info: a boolean flag, the latest download URL and download URLs paired with
 * version codes.
 */
package com.galrafen.nft.model

data class UpdateBean(
    val forceUpdare: Boolean,
    val latestDownloadUrl: String,
    val version: List<Version>
) {
    data class Version(
        val downloadUrl: String,
        val versionCode: Int
    )
}
