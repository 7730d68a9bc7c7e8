/*
 * Stores the MemberInfoViewModel given under BR.vm in the inherited mVm field, which getVm
 * returns; the DataBindingComponent argument is not passed on.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.MemberInfoViewModel;

public class FragmentMeBindingImpl extends FragmentMeBinding {
  public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(MemberInfoViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      // A value of another type throws ClassCastException; null is accepted.
      setVm((MemberInfoViewModel) variable);
      return true;
    }
    return false;
  }
}
