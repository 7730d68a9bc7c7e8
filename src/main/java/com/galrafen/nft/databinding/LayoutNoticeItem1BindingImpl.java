package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no variables; setVariable refuses every id by returning false.
 */
public class LayoutNoticeItem1BindingImpl extends LayoutNoticeItem1Binding {
  public LayoutNoticeItem1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
