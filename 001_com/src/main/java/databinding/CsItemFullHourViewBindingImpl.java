/*
 * Binds nothing beyond the base class: the component and root go straight to ViewDataBinding, and
 * no children are cached.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsItemFullHourViewBindingImpl extends ViewDataBinding {

  public CsItemFullHourViewBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
