/*
 * Base binding for the real-name screen. The constructor finds its inputs, checkbox and text views
 * by id in the root and keeps them in final fields. mVm holds a CertificationViewModel rather than
 * a class named after this screen, stored by the subclass's setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.CertificationViewModel;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  public final TextView btnSubmit;
  public final CheckBox cbCheck;
  public final EditText editCardNum;
  public final EditText editName;
  public final ImageView ivBack;
  public final TextView tvPhone;
  public final TextView tvYhxy;
  public final TextView tvYszc;

  /**
   * Null until setVm runs.
   */
  protected CertificationViewModel mVm;

  protected ActivityRealNameBinding(View root) {
    super(root);
    // Looked up once; a view absent from the layout leaves its field null.
    btnSubmit = root.findViewById(R.id.btn_submit);
    cbCheck = root.findViewById(R.id.cb_check);
    editCardNum = root.findViewById(R.id.edit_card_num);
    editName = root.findViewById(R.id.edit_name);
    ivBack = root.findViewById(R.id.iv_back);
    tvPhone = root.findViewById(R.id.tv_phone);
    tvYhxy = root.findViewById(R.id.tv_yhxy);
    tvYszc = root.findViewById(R.id.tv_yszc);
  }

  public CertificationViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(CertificationViewModel vm);
}
