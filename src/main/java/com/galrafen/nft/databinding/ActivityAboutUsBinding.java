/*
 * Base binding for the about-us screen: the constructor binds the included layout under
 * R.id.toolbar as a nested LayoutToolbarBinding and exposes it through the toolbar field.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;

  protected ActivityAboutUsBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
  }
}
