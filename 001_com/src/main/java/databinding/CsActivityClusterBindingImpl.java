/*
 * Binding that keeps no view fields; it only passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityClusterBindingImpl extends ViewDataBinding {

  public CsActivityClusterBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
