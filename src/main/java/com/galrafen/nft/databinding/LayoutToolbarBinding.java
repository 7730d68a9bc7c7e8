/*
 * Abstract binding that finds an ImageView and a TextView by id when constructed and declares no
 * binding variable; either field is null if its id is missing.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView tvTitle;

  protected LayoutToolbarBinding(View root) {
    super(root);
    ivBack = root.findViewById(R.id.iv_back);
    tvTitle = root.findViewById(R.id.tv_title);
  }
}
