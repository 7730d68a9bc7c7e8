/*
 * Base binding for the settings screen: it binds the included toolbar layout as a nested binding
 * and finds the about-us, member info and logout text views in the root.
 */
package com.galrafen.nft.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;
  public final TextView tvAboutUs;
  public final TextView tvLogout;
  public final TextView tvMemberInfo;

  protected ActivitySetBinding(View root) {
    super(root);
    toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
    tvAboutUs = root.findViewById(R.id.tv_about_us);
    tvLogout = root.findViewById(R.id.tv_logout);
    tvMemberInfo = root.findViewById(R.id.tv_member_info);
  }
}
