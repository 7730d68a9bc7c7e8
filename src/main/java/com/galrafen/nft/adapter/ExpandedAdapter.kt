/*
 * Backs an expandable notice list: counts and view types come from groupList, and each holder is
 * inflated from the layout id passed in as its view type. Each bind method casts the holder's
 * binding to the matching generated class, fills the texts, and sets a click that starts
 * NoticeDetailActivity with that row's id.
 */
package com.galrafen.nft.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.galrafen.nft.R
import com.galrafen.nft.databinding.LayoutNoticeItem1Binding
import com.galrafen.nft.databinding.LayoutNoticeItem2Binding
import com.galrafen.nft.model.GroupNew
import com.galrafen.nft.view.NoticeDetailActivity
import com.yanzhenjie.recyclerview.ExpandableAdapter

/**
 * A group row per GroupNew and, when expanded, a row per member; a tap opens that notice.
 */
class ExpandedAdapter(private val mContext: Context) : ExpandableAdapter<ExpandedAdapter.Holder>() {
    /**
     * Read on every count and bind call. Assigning a new list does not notify the adapter here, so
     * the caller must refresh the view after setting it.
     */
    var groupList: List<GroupNew> = ArrayList()

    /**
     * Keeps the binding as the base type so one holder class serves both layouts; each bind method
     * downcasts it.
     */
    class Holder(val binding: ViewDataBinding, adapter: ExpandedAdapter) : ExpandableAdapter.ViewHolder(binding.root, adapter)

    override fun parentItemCount() = groupList.size

    override fun childItemCount(parentPosition: Int) = groupList[parentPosition].memberList.size

    // The library reserves the view types 1 and 2, so each row's layout id is its type.
    override fun parentItemViewType(parentPosition: Int) = R.layout.layout_notice_item1

    override fun childItemViewType(parentPosition: Int, childPosition: Int) = R.layout.layout_notice_item2

    override fun createParentHolder(root: ViewGroup, viewType: Int) = holder(root, viewType)

    override fun createChildHolder(root: ViewGroup, viewType: Int) = holder(root, viewType)

    override fun bindParentHolder(holder: Holder, position: Int) {
        val group = groupList[position]
        // This cast holds only while parentItemViewType returns layout_notice_item1, because
        // holder() inflates whatever layout its view type names.
        val binding = holder.binding as LayoutNoticeItem1Binding
        binding.tvTitle.text = group.title
        binding.tvTime.text = group.create_time
        Glide.with(mContext).load(group.img).into(binding.ivBanner)
        openOnClick(binding.root, group.id)
    }

    override fun bindChildHolder(holder: Holder, parentPosition: Int, position: Int) {
        val member = groupList[parentPosition].memberList[position]
        val binding = holder.binding as LayoutNoticeItem2Binding
        binding.tvTitle.text = member.title
        binding.tvTime.text = member.create_time
        openOnClick(binding.root, member.id)
    }

    /**
     * attachToRoot is false because the RecyclerView adds item views itself; root only supplies
     * the layout params.
     */
    private fun holder(root: ViewGroup, layoutId: Int) =
        Holder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), layoutId, root, false), this)

    private fun openOnClick(view: View, id: Int) = view.setOnClickListener {
        mContext.startActivity(Intent(mContext, NoticeDetailActivity::class.java).putExtra("id", id))
    }
}
