/*
 * Base binding for the newer home fragment: it finds a swipe list and its refresh container in the
 * root, and keeps the HomeViewModel passed to setVm, which a subclass implements.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.HomeViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  public final SwipeRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeContent;

  /**
   * Null until setVm runs; getVm returns the last stored model.
   */
  protected HomeViewModel mVm;

  protected FragmentHomeNewBinding(View root) {
    super(root);
    recyclerView = root.findViewById(R.id.recycler_view);
    swipeContent = root.findViewById(R.id.swipe_content);
  }

  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(HomeViewModel vm);
}
