// Stand-in for androidx data binding's runtime (not served): a binding holds its layout's root.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

  private final View root;

  protected ViewDataBinding(DataBindingComponent component, View root) {
    // The component is dropped in this stub, unlike androidx, which keeps it.
    this.root = root;
  }

  public View getRoot() {
    return root;
  }
}
