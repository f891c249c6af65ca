/*
 * A ViewDataBinding that only passes its component and root view to the base class and keeps no
 * view references.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivitySearchCityBindingImpl extends ViewDataBinding {

  public CsActivitySearchCityBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
