/*
 * Base binding for the collection list screen: the constructor binds the included toolbar layout,
 * then finds the swipe list and its refresh container in the root. mVm holds the
 * MyCollectViewModel stored by the subclass's setVm.
 */
package com.galrafen.nft.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.nft.R;
import com.galrafen.nft.viewModel.MyCollectViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final SwipeRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeContent;

  protected MyCollectViewModel mVm;

  protected ActivityMyCollectBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    // Both views are looked up from the root rather than inside each other, so this code does not
    // depend on how they are nested in the layout.
    recyclerView = root.findViewById(R.id.recycler_view);
    swipeContent = root.findViewById(R.id.swipe_content);
  }

  public MyCollectViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(MyCollectViewModel vm);
}
