/*
 * Binds notice items into rows that have two alternative layouts, rl1 and rl2. The item whose pos
 * is 0 shows rl1, and every other item shows rl2. Both layouts get the same title, date and image.
 * Tapping either one opens NoticeDetailActivity with the item's id.
 */
package com.galrafen.nft.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.azhon.basic.adapter.BaseDBRVAdapter
import com.bumptech.glide.Glide
import com.galrafen.nft.R
import com.galrafen.nft.databinding.LayoutNoticeItemNewBinding
import com.galrafen.nft.model.NoticeNewBean
import com.galrafen.nft.view.NoticeDetailActivity

class NoticeAdapter(private val mContext: Context) :
    BaseDBRVAdapter<NoticeNewBean, LayoutNoticeItemNewBinding>(
        R.layout.layout_notice_item_new,
        1
    ) {

    override fun onBindViewHolder(
        data: NoticeNewBean?,
        binding: LayoutNoticeItemNewBinding?,
        position: Int
    ) {
        super.onBindViewHolder(data, binding, position)
        binding?.let {

            // Both visibilities are set on every bind because a recycled row keeps its old values.
            // For example, pos 0 shows rl1, while pos 3 or a null pos shows rl2.
            if (data?.pos == 0) {
                binding.rl1.visibility = View.VISIBLE
                binding.rl2.visibility = View.GONE
            } else {
                binding.rl1.visibility = View.GONE
                binding.rl2.visibility = View.VISIBLE
            }

            binding.tvContent.text = data?.title
            binding.tvTitle.text = data?.title
            // Keeps the first ten characters, so create_time must be at least ten characters long.
            // A null create_time leaves the text null.
            binding.tvTime.text = data?.create_time?.substring(0, 10)
            // With no image, Glide clears both views of what a recycled row drew before.
            Glide.with(context).load(data?.img).into(binding.ivBanner)
            Glide.with(context).load(data?.img).into(binding.ivNotice)

            // The two listeners are identical, so the visible layout does not change the
            // destination. Each captures this bind's data.
            binding.rl1.setOnClickListener {
                val intent = Intent(mContext, NoticeDetailActivity::class.java)
                intent.putExtra("id", data?.id)
                mContext.startActivity(intent)
            }
            binding.rl2.setOnClickListener {
                val intent = Intent(mContext, NoticeDetailActivity::class.java)
                intent.putExtra("id", data?.id)
                mContext.startActivity(intent)
            }

        }
    }
}
