/*
 * Binding with no view fields; its constructor only hands the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityAddWeatherBindingImpl extends ViewDataBinding {

  public CsActivityAddWeatherBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
