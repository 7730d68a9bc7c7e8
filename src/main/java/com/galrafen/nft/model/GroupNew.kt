package com.galrafen.nft.model

/**
 * The first notice of a group, with the rest of the group in memberList.
 */
class GroupNew : GroupMemberNew() {
    var memberList: MutableList<GroupMemberNew> = ArrayList()
}
