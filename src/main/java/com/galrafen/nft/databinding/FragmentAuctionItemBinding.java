/*
 * Base binding for an auction item page; it keeps only the root view.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuctionItemBinding extends ViewDataBinding {
  protected FragmentAuctionItemBinding(View root) {
    super(root);
  }
}
