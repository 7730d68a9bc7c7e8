/*
 * Abstract binding that looks up no views; it only holds a TestBean, which its subclass sets.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.model.TestBean;

public abstract class LayoutCollectItemBinding extends ViewDataBinding {
  protected TestBean mBean;

  protected LayoutCollectItemBinding(View root) {
    super(root);
  }
}
