/*
 * Binding that keeps no view fields of its own and only hands the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityPhoneLightenLayoutBindingImpl extends ViewDataBinding {

  public CsActivityPhoneLightenLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
