/*
 * Accepts a GoodsListBean under BR.bean, assigning mBean directly; every other id is refused with
 * false.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.model.GoodsListBean;

public class LayoutHomeItemBindingImpl extends LayoutHomeItemBinding {
  public LayoutHomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.bean == variableId) {
      // Another type throws ClassCastException; null is stored.
      mBean = (GoodsListBean) variable;
      return true;
    }
    return false;
  }
}
