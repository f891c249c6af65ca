/*
 * Binding that keeps no views and only hands the component and root view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityAshRemovalBindingImpl extends ViewDataBinding {

  public CsActivityAshRemovalBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
