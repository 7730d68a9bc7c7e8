/*
 * Concrete main screen binding: setVariable accepts only BR.vm, casting the value to MainViewModel
 * before handing it to setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(MainViewModel vm) {
    // Plain assignment; views are not refreshed when the model changes.
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((MainViewModel) variable);
      return true;
    }
    return false;
  }
}
