/*
 * Stores the HomeViewModel given under BR.vm in the inherited mVm field; the DataBindingComponent
 * argument is not passed on.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.HomeViewModel;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {
  public FragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(HomeViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      // A non-HomeViewModel value throws ClassCastException; null is accepted.
      setVm((HomeViewModel) variable);
      return true;
    }
    return false;
  }
}
