/*
 * Base binding for the auction fragment: it finds a TabLayout and a ViewPager2 in the root, so the
 * pages there are fed by a RecyclerView-style adapter.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrafen.nft.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAuctionBinding extends ViewDataBinding {
  public final TabLayout tablayout;
  public final ViewPager2 viewpager;

  protected FragmentAuctionBinding(View root) {
    super(root);
    tablayout = root.findViewById(R.id.tablayout);
    viewpager = root.findViewById(R.id.viewpager);
  }
}
