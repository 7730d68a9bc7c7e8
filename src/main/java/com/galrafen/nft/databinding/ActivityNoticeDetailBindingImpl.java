/*
 * Concrete notice detail binding: setVariable accepts only BR.vm, casts the value to
 * NoticeDetailViewModel and stores it through setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.NoticeDetailViewModel;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding {
  public ActivityNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(NoticeDetailViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // BR.vm is 2; any other id returns false and leaves mVm unchanged.
    if (BR.vm == variableId) {
      setVm((NoticeDetailViewModel) variable);
      return true;
    }
    return false;
  }
}
