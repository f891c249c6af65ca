/*
 * Binds nothing beyond the base class: the component and root go straight to ViewDataBinding, and
 * no child views are cached.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsViewForecastLunarCalendarLayoutBindingImpl extends ViewDataBinding {

  public CsViewForecastLunarCalendarLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
