/*
 * Abstract binding that finds the layout's TabLayout and ViewPager by id in its constructor and
 * declares no binding variable.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrafen.nft.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  public final TabLayout tablayout;
  public final ViewPager viewpager;

  protected FragmentNoticeBinding(View root) {
    super(root);
    tablayout = root.findViewById(R.id.tablayout);
    viewpager = root.findViewById(R.id.viewpager);
  }
}
