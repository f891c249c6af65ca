/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsDialogOpenGpsBindingImpl extends ViewDataBinding {

  public CsDialogOpenGpsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
