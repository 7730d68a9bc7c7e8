/*
 * Base binding for the goods detail screen. The constructor looks up each named child view once in
 * the root and keeps it in a final field. mVm holds the GoodsDetailViewModel that the subclass's
 * setVm stores, and getVm reads it back.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.GoodsDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  /**
   * Typed to String items, but findViewById cannot check the generic parameter, so the item type
   * is only what callers assume.
   */
  public final BannerViewPager<String> bannerView;
  public final DrawableIndicator indicatorView;
  public final ImageView ivBack;
  public final ImageView ivHead;
  public final ImageView ivStatus;
  public final TextView tvAccountName;
  public final TextView tvLevelQuantity;
  public final TextView tvName;
  public final TextView tvPrice;
  public final TextView tvTime;
  public final TextView tvTotalQuantity;
  public final WebView webView;

  /**
   * Null until setVm runs; getVm returns whatever was stored last.
   */
  protected GoodsDetailViewModel mVm;

  protected ActivityDetailBinding(View root) {
    super(root);
    // Any id missing from the inflated layout leaves its field null, because findViewById returns
    // null rather than throwing.
    bannerView = root.findViewById(R.id.banner_view);
    indicatorView = root.findViewById(R.id.indicator_view);
    ivBack = root.findViewById(R.id.iv_back);
    ivHead = root.findViewById(R.id.iv_head);
    ivStatus = root.findViewById(R.id.iv_status);
    tvAccountName = root.findViewById(R.id.tv_account_name);
    tvLevelQuantity = root.findViewById(R.id.tv_level_quantity);
    tvName = root.findViewById(R.id.tv_name);
    tvPrice = root.findViewById(R.id.tv_price);
    tvTime = root.findViewById(R.id.tv_time);
    tvTotalQuantity = root.findViewById(R.id.tv_total_quantity);
    webView = root.findViewById(R.id.web_view);
  }

  public GoodsDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(GoodsDetailViewModel vm);
}
