/*
 * Concrete collection list binding: setVariable accepts only BR.vm, casting the value to
 * MyCollectViewModel and storing it through setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.MyCollectViewModel;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding {
  public ActivityMyCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(MyCollectViewModel vm) {
    // Only stores the reference; no rebinding follows.
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((MyCollectViewModel) variable);
      return true;
    }
    return false;
  }
}
