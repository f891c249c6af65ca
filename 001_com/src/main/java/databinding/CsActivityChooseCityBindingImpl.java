/*
 * Binding without view fields that only hands the component and root view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityChooseCityBindingImpl extends ViewDataBinding {

  public CsActivityChooseCityBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
