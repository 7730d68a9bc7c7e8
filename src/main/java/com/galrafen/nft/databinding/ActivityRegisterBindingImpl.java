/*
 * Concrete register binding: setVariable accepts only BR.vm, casting the value to
 * RegisterViewModel and storing it through setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
  public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(RegisterViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // BR.vm is 2; any other id returns false without touching mVm.
    if (BR.vm == variableId) {
      setVm((RegisterViewModel) variable);
      return true;
    }
    return false;
  }
}
