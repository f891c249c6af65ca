/*
 * Binds nothing beyond the base class: component and root go straight to ViewDataBinding, with no
 * children cached.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFmNewsBindingImpl extends ViewDataBinding {

  public CsFmNewsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
