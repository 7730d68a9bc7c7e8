/*
 * Abstract binding that finds a LinearLayout, two ImageViews and two TextViews by id when built,
 * and holds a GoodsListBean that the subclass stores under BR.bean.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.model.GoodsListBean;

public abstract class LayoutHomeItemBinding extends ViewDataBinding {
  public final LinearLayout contentItem;
  public final ImageView ivContent;
  public final ImageView ivHead;
  public final TextView tvDesc;
  public final TextView tvName;

  /**
   * Null until setVariable receives BR.bean; no getter exposes it.
   */
  protected GoodsListBean mBean;

  protected LayoutHomeItemBinding(View root) {
    super(root);
    contentItem = root.findViewById(R.id.content_item);
    ivContent = root.findViewById(R.id.iv_content);
    ivHead = root.findViewById(R.id.iv_head);
    tvDesc = root.findViewById(R.id.tv_desc);
    tvName = root.findViewById(R.id.tv_name);
  }
}
