/*
 * Abstract binding that finds a SwipeRecyclerView and a SwipeRefreshLayout by id when constructed;
 * unlike the notice-item binding it carries no view model.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.nft.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  public final SwipeRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeContent;

  protected FragmentOrderListBinding(View root) {
    super(root);
    recyclerView = root.findViewById(R.id.recycler_view);
    swipeContent = root.findViewById(R.id.swipe_content);
  }
}
