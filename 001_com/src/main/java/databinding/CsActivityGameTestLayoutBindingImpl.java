/*
 * Binding that holds no view fields of its own and only passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityGameTestLayoutBindingImpl extends ViewDataBinding {

  public CsActivityGameTestLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
