/*
 * Binding that holds no view references and only passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityAntiVirusBindingImpl extends ViewDataBinding {

  public CsActivityAntiVirusBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
