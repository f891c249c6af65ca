/*
 * Binding without view fields; the constructor only passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityAppExitAdBindingImpl extends ViewDataBinding {

  public CsActivityAppExitAdBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
