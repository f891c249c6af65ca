/*
 * Forwards the component and root to ViewDataBinding unchanged, so callers must find child views
 * on the root themselves.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFragmentAddWeatherBindingImpl extends ViewDataBinding {

  public CsFragmentAddWeatherBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
