package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no variables: setVariable returns false whatever id it is given.
 */
public class LayoutNoticeItem2BindingImpl extends LayoutNoticeItem2Binding {
  public LayoutNoticeItem2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
