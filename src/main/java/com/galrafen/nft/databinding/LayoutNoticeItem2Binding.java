/*
 * Abstract binding that finds two TextViews by id in its constructor and declares no binding
 * variable; a missing id leaves its field null.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class LayoutNoticeItem2Binding extends ViewDataBinding {
  public final TextView tvTime;
  public final TextView tvTitle;

  protected LayoutNoticeItem2Binding(View root) {
    super(root);
    tvTime = root.findViewById(R.id.tv_time);
    tvTitle = root.findViewById(R.id.tv_title);
  }
}
