/*
 * Holds no view fields: construction only hands the component and root view to the ViewDataBinding
 * constructor, nothing else.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFragmentOneKeyBoostCompleteBindingImpl extends ViewDataBinding {

  public CsFragmentOneKeyBoostCompleteBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
