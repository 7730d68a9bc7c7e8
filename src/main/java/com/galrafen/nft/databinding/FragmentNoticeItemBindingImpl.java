/*
 * Stores the NoticeViewModel given under BR.vm in the inherited mVm field; any other id returns
 * false and leaves it unchanged.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrafen.nft.BR;
import com.galrafen.nft.viewModel.NoticeViewModel;

public class FragmentNoticeItemBindingImpl extends FragmentNoticeItemBinding {
  public FragmentNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public void setVm(NoticeViewModel vm) {
    mVm = vm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      // A value of another type throws ClassCastException; null is stored.
      setVm((NoticeViewModel) variable);
      return true;
    }
    return false;
  }
}
