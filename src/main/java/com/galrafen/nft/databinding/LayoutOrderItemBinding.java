/*
 * Abstract binding that finds one TextView by id when built and holds a TestBean, set by the
 * subclass under BR.bean.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.model.TestBean;

public abstract class LayoutOrderItemBinding extends ViewDataBinding {
  public final TextView tvDetail;

  protected TestBean mBean;

  protected LayoutOrderItemBinding(View root) {
    super(root);
    tvDetail = root.findViewById(R.id.tv_detail);
  }
}
