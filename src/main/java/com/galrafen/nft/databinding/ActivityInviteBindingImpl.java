/*
 * Concrete invite binding: setVariable handles BR.vm alone and returns false for any other id, so
 * callers can tell the variable was not taken.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.InviteViewModel;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {
  public ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(InviteViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      // A value of another type throws ClassCastException here instead of returning false.
      setVm((InviteViewModel) variable);
      return true;
    }
    return false;
  }
}
