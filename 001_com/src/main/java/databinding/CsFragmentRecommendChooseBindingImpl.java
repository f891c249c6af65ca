/*
 * Wraps the given root view in a ViewDataBinding; the constructor forwards both arguments
 * unchanged and declares no fields of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFragmentRecommendChooseBindingImpl extends ViewDataBinding {

  public CsFragmentRecommendChooseBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
