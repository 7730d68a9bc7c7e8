package com.galrafen.nft.model

/**
 * One notice of a group, as NoticeItemFragment copies it from the list reply.
 */
open class GroupMemberNew {
    var create_time: String = ""
    var update_time: String = ""
    var publisher: String = ""
    var id: Int = 0
    var title: String = ""
    var img: String? = ""
}
