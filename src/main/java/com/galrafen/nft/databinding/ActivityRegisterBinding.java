/*
 * Base binding for the register screen. The constructor finds the three EditText fields, the
 * checkbox and the text buttons by id in the root. mVm holds the RegisterViewModel stored by the
 * subclass's setVm, and getVm reads it back.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final TextView btnSendYzm;
  public final TextView btnSubmit;
  public final CheckBox cbCheck;
  public final EditText editPhone;
  public final EditText editYqm;
  public final EditText editYzm;
  public final TextView tvYhxy;
  public final TextView tvYszc;

  /**
   * Null until setVm is called.
   */
  protected RegisterViewModel mVm;

  protected ActivityRegisterBinding(View root) {
    super(root);
    // Each lookup runs once, so these final fields keep the views found at construction.
    btnSendYzm = root.findViewById(R.id.btn_send_yzm);
    btnSubmit = root.findViewById(R.id.btn_submit);
    cbCheck = root.findViewById(R.id.cb_check);
    editPhone = root.findViewById(R.id.edit_phone);
    editYqm = root.findViewById(R.id.edit_yqm);
    editYzm = root.findViewById(R.id.edit_yzm);
    tvYhxy = root.findViewById(R.id.tv_yhxy);
    tvYszc = root.findViewById(R.id.tv_yszc);
  }

  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(RegisterViewModel vm);
}
