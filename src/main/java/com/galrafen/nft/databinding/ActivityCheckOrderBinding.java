/*
 * Base binding for the check-order screen; it keeps only the root view and no named child views.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckOrderBinding extends ViewDataBinding {
  protected ActivityCheckOrderBinding(View root) {
    super(root);
  }
}
