/*
 * Abstract binding that finds an ImageView and two TextViews by id in its constructor; it declares
 * no binding variable, so nothing is bound into these views through it.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class LayoutNoticeItem1Binding extends ViewDataBinding {
  public final ImageView ivBanner;
  public final TextView tvTime;
  public final TextView tvTitle;

  protected LayoutNoticeItem1Binding(View root) {
    super(root);
    ivBanner = root.findViewById(R.id.iv_banner);
    tvTime = root.findViewById(R.id.tv_time);
    tvTitle = root.findViewById(R.id.tv_title);
  }
}
