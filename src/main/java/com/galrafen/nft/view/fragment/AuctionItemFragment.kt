/*
 * Fragment that inflates its layout and has empty initView and initData; getDatalist, called on
 * any instance, builds a new fragment carrying a status.
 */
package com.galrafen.nft.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.azhon.basic.base.BaseNoModelFragment
import com.galrafen.nft.R
import com.galrafen.nft.databinding.FragmentAuctionItemBinding

class AuctionItemFragment : BaseNoModelFragment<FragmentAuctionItemBinding>() {
    override fun onCreate() = R.layout.fragment_auction_item

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * A new page whose arguments carry the status.
     */
    fun getDatalist(status: Int): Fragment {
        val fragment = AuctionItemFragment()
        val bundle = Bundle()
        // Stored under the key status; fragment arguments are kept when the system recreates the
        // fragment.
        bundle.putInt("status", status)
        fragment.arguments = bundle
        return fragment
    }
}
