// Stand-in of the androidx data binding runtime: ViewDataBinding.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(View root) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract boolean setVariable(int variableId, Object value);

  // The layouts hold no binding expressions, so nothing is pending and no LiveData is observed.
  public void executePendingBindings() {
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  }
}
