/*
 * Wraps the given root view in a ViewDataBinding; the constructor forwards both arguments and
 * declares no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsVideoCleanItemLayoutBindingImpl extends ViewDataBinding {

  public CsVideoCleanItemLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
