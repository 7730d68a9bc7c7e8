/*
 * Base binding for a web page screen: it binds the included toolbar layout as a nested
 * LayoutToolbarBinding and finds the WebView under R.id.web_view.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final WebView webView;

  protected ActivityWebViewBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    webView = root.findViewById(R.id.web_view);
  }
}
