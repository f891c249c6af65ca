/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsCleanExpandItemLayoutBindingImpl extends ViewDataBinding {

  public CsCleanExpandItemLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
