/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor, nothing more.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsItemGameTestPingLayoutBindingImpl extends ViewDataBinding {

  public CsItemGameTestPingLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
