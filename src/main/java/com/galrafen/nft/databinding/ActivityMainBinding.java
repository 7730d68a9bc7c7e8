/*
 * Base binding for the main screen: it finds the EasyNavigationBar under R.id.navigation_bar and
 * keeps the MainViewModel that the subclass's setVm stores.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.MainViewModel;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final EasyNavigationBar navigationBar;

  /**
   * Null until setVm runs.
   */
  protected MainViewModel mVm;

  protected ActivityMainBinding(View root) {
    super(root);
    navigationBar = root.findViewById(R.id.navigation_bar);
  }

  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(MainViewModel vm);
}
