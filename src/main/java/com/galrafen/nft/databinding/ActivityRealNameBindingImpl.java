/*
 * Concrete real-name binding: setVariable accepts only BR.vm, casting the value to
 * CertificationViewModel and storing it through setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.CertificationViewModel;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding {
  public ActivityRealNameBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(CertificationViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; a value of the wrong type throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((CertificationViewModel) variable);
      return true;
    }
    return false;
  }
}
