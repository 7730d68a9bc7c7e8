/*
 * Base binding for the order list screen: it binds the included toolbar layout and finds the
 * TabLayout and ViewPager that hold the order pages.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrafen.nft.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final TabLayout tablayout;
  public final ViewPager viewpager;

  protected ActivityOrderListBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    tablayout = root.findViewById(R.id.tablayout);
    // A plain ViewPager, unlike the ViewPager2 in the auction fragment binding.
    viewpager = root.findViewById(R.id.viewpager);
  }
}
