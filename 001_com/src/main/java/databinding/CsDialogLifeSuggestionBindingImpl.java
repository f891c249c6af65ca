/*
 * Forwards the component and root to ViewDataBinding unchanged, so callers must find child views
 * on the root themselves.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsDialogLifeSuggestionBindingImpl extends ViewDataBinding {

  public CsDialogLifeSuggestionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
