// Stand-in of the androidx data binding runtime: DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bind(content.getChildAt(0), layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (parent != null && attachToParent) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(view, layoutId);
  }

  /**
   * Unlike androidx, a binding already set on the root is not reused, and a tag that is not a
   * String throws ClassCastException, not IllegalArgumentException.
   */
  public static <T extends ViewDataBinding> T bind(View root) {
    int layoutId = sMapper.getLayoutId((String) root.getTag());
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    return bind(root, layoutId);
  }

  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    return (T) sMapper.getDataBinder(null, root, layoutId);
  }
}
