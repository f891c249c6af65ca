/*
 * Wraps the given root view in a ViewDataBinding; the constructor forwards both arguments and
 * declares no fields of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivitySettingsBindingImpl extends ViewDataBinding {

  public CsActivitySettingsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
