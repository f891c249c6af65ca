/*
 * Binding with no view references; its constructor only hands the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsActivityFeedbackBindingImpl extends ViewDataBinding {

  public CsActivityFeedbackBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
