/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor, nothing more.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsLbesecActivityAwardLayoutBindingImpl extends ViewDataBinding {

  public CsLbesecActivityAwardLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
