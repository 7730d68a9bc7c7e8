/*
 * Base binding whose only child field is the WebView under R.id.web_view; unlike the other web
 * binding, it has no toolbar.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivityYzmWebBinding extends ViewDataBinding {
  public final WebView webView;

  protected ActivityYzmWebBinding(View root) {
    super(root);
    webView = root.findViewById(R.id.web_view);
  }
}
