/*
 * Concrete goods detail binding: setVariable accepts only BR.vm, casts the value to
 * GoodsDetailViewModel and stores it through setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.GoodsDetailViewModel;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
  public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(GoodsDetailViewModel vm) {
    // Only stores the reference; nothing here redraws views when the model is replaced.
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((GoodsDetailViewModel) variable);
      return true;
    }
    return false;
  }
}
