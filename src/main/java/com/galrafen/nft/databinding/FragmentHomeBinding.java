/*
 * Base binding for the home fragment: it finds the banner, its circle indicator and a content view
 * in the root.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final Banner bannerLayout1;
  /**
   * Typed as a plain View, so callers must cast it to reach any subclass methods.
   */
  public final View content;
  public final CircleIndicator indicator;

  protected FragmentHomeBinding(View root) {
    super(root);
    bannerLayout1 = root.findViewById(R.id.banner_layout1);
    content = root.findViewById(R.id.content);
    indicator = root.findViewById(R.id.indicator);
  }
}
