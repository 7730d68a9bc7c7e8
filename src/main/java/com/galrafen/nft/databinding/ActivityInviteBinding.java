/*
 * Base binding for the invite screen: it binds the included toolbar layout, finds the ivCode image
 * in the root, and keeps the InviteViewModel that the subclass's setVm stores.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.InviteViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final ImageView ivCode;

  /**
   * Null until setVm is called; getVm simply returns it.
   */
  protected InviteViewModel mVm;

  protected ActivityInviteBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    ivCode = root.findViewById(R.id.iv_code);
  }

  public InviteViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(InviteViewModel vm);
}
