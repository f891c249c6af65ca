/*
 * Binding that keeps no view fields of its own; it only passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityAdSetupBindingImpl extends ViewDataBinding {

  public CsActivityAdSetupBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
