/*
 * Binding that holds no view references; its constructor only passes the component and root view
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityBatteryOptimizingBindingImpl extends ViewDataBinding {

  public CsActivityBatteryOptimizingBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
