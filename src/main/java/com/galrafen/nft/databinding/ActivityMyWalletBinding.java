/*
 * Base binding for the wallet screen: the constructor binds the included layout under R.id.toolbar
 * as a nested LayoutToolbarBinding and exposes it as toolbar.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;

  protected ActivityMyWalletBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
  }
}
