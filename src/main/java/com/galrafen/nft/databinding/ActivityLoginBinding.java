/*
 * Base binding for the login screen. The constructor finds each input, checkbox and text button by
 * id in the root and keeps them in final fields. mVm holds the LoginViewModel that the subclass's
 * setVm stores, and getVm reads it back.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final TextView btnSendYzm;
  public final TextView btnSubmit;
  public final CheckBox cbCheck;
  public final EditText editPhone;
  public final EditText editYzm;
  public final ImageView ivBack;
  public final TextView tvRegister;
  public final TextView tvYhxy;
  public final TextView tvYszc;

  /**
   * Null until setVm is called.
   */
  protected LoginViewModel mVm;

  protected ActivityLoginBinding(View root) {
    super(root);
    // Each lookup runs once here, so a view missing from the layout stays null for the life of the
    // binding.
    btnSendYzm = root.findViewById(R.id.btn_send_yzm);
    btnSubmit = root.findViewById(R.id.btn_submit);
    cbCheck = root.findViewById(R.id.cb_check);
    editPhone = root.findViewById(R.id.edit_phone);
    editYzm = root.findViewById(R.id.edit_yzm);
    ivBack = root.findViewById(R.id.iv_back);
    tvRegister = root.findViewById(R.id.tv_register);
    tvYhxy = root.findViewById(R.id.tv_yhxy);
    tvYszc = root.findViewById(R.id.tv_yszc);
  }

  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(LoginViewModel vm);
}
