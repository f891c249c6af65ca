/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFullHoursViewBindingImpl extends ViewDataBinding {

  public CsFullHoursViewBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
