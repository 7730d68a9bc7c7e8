/*
 * Base binding for the invite record screen: the included toolbar becomes a nested
 * LayoutToolbarBinding, tvNum is found in the root, and mVm holds the MemberInfoViewModel set
 * through the subclass.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.MemberInfoViewModel;

public abstract class ActivityInviteRecordBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final TextView tvNum;

  /**
   * Null until setVm runs.
   */
  protected MemberInfoViewModel mVm;

  protected ActivityInviteRecordBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    tvNum = root.findViewById(R.id.tv_num);
  }

  public MemberInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(MemberInfoViewModel vm);
}
