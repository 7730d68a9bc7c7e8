/*
 * Base binding for the member info screen: it binds the included toolbar layout as a nested
 * binding and finds the ivEdit image in the root.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final ImageView ivEdit;

  protected ActivityMemberInfoBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    ivEdit = root.findViewById(R.id.iv_edit);
  }
}
