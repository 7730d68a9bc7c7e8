/*
 * Base binding for the Welcom screen; it keeps only the root view.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomBinding extends ViewDataBinding {
  protected ActivityWelcomBinding(View root) {
    super(root);
  }
}
