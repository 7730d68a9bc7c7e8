/*
 * Concrete check-order binding: it only passes the root view upward and declares no variables, so
 * setVariable rejects every id.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCheckOrderBindingImpl extends ActivityCheckOrderBinding {
  public ActivityCheckOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
