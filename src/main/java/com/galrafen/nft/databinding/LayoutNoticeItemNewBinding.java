/*
 * Abstract binding that finds seven views by id in its constructor: two ImageViews, two
 * LinearLayouts and three TextViews. It also holds a NoticeNewBean that the subclass stores under
 * BR.bean.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.model.NoticeNewBean;

public abstract class LayoutNoticeItemNewBinding extends ViewDataBinding {
  public final ImageView ivBanner;
  public final ImageView ivNotice;
  public final LinearLayout rl1;
  public final LinearLayout rl2;
  public final TextView tvContent;
  public final TextView tvTime;
  public final TextView tvTitle;

  /**
   * Null until setVariable receives BR.bean; no getter exposes it.
   */
  protected NoticeNewBean mBean;

  protected LayoutNoticeItemNewBinding(View root) {
    super(root);
    ivBanner = root.findViewById(R.id.iv_banner);
    ivNotice = root.findViewById(R.id.iv_notice);
    rl1 = root.findViewById(R.id.rl1);
    rl2 = root.findViewById(R.id.rl2);
    tvContent = root.findViewById(R.id.tv_content);
    tvTime = root.findViewById(R.id.tv_time);
    tvTitle = root.findViewById(R.id.tv_title);
  }
}
