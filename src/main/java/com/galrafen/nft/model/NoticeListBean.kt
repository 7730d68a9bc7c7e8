/*
 * Models a list of notices, each with id, title, image, publisher and create/update time strings.
 */
package com.galrafen.nft.model

class NoticeListBean : ArrayList<NoticeListBean.NoticeListBeanItem>() {
    data class NoticeListBeanItem(
        val create_time: String,
        val id: Int,
        val img: String,
        val publisher: String,
        val title: String,
        val update_time: String
    )
}
