/*
 * Binding without view references; the constructor only passes the component and root view on to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityPermissionsSettingsBindingImpl extends ViewDataBinding {

  public CsActivityPermissionsSettingsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
