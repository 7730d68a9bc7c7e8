/*
 * Abstract binding that looks up nine views by id once, in its constructor, and keeps them in
 * public final fields. It also holds a MemberInfoViewModel that subclasses store through setVm and
 * callers read through getVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.MemberInfoViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  public final ImageView ivSet;
  public final TextView tvInvite;
  public final TextView tvInviteRecord;
  public final TextView tvMark;
  public final TextView tvMyCollect;
  public final TextView tvMyOrder;
  public final TextView tvMyWallet;
  public final TextView tvName;
  public final TextView tvSmrz;

  /**
   * Null until a subclass's setVm runs.
   */
  protected MemberInfoViewModel mVm;

  protected FragmentMeBinding(View root) {
    super(root);
    // findViewById returns null when no view has that id, so any of these fields can be null.
    ivSet = root.findViewById(R.id.iv_set);
    tvInvite = root.findViewById(R.id.tv_invite);
    tvInviteRecord = root.findViewById(R.id.tv_invite_record);
    tvMark = root.findViewById(R.id.tv_mark);
    tvMyCollect = root.findViewById(R.id.tv_my_collect);
    tvMyOrder = root.findViewById(R.id.tv_my_order);
    tvMyWallet = root.findViewById(R.id.tv_my_wallet);
    tvName = root.findViewById(R.id.tv_name);
    tvSmrz = root.findViewById(R.id.tv_smrz);
  }

  public MemberInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(MemberInfoViewModel vm);
}
