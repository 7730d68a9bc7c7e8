/*
 * Base binding for the notice detail screen: it binds the included toolbar, finds the text views
 * and WebView, and keeps the NoticeDetailViewModel that the subclass's setVm stores.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.NoticeDetailViewModel;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final TextView tvPublisher;
  public final TextView tvTime;
  public final TextView tvTitle;
  public final WebView webView;

  protected NoticeDetailViewModel mVm;

  protected ActivityNoticeDetailBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    tvPublisher = root.findViewById(R.id.tv_publisher);
    tvTime = root.findViewById(R.id.tv_time);
    // Searched from tvTime's parent instead of the root, so this line must stay after tvTime is
    // set, and tvTitle must sit under that parent. A null tvTime throws NullPointerException here.
    tvTitle = ((View) tvTime.getParent()).findViewById(R.id.tv_title);
    webView = root.findViewById(R.id.web_view);
  }

  public NoticeDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(NoticeDetailViewModel vm);
}
