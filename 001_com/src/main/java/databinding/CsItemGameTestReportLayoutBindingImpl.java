/*
 * A ViewDataBinding that only passes its component and root view to the base class and keeps no
 * view references at all.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsItemGameTestReportLayoutBindingImpl extends ViewDataBinding {

  public CsItemGameTestReportLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
