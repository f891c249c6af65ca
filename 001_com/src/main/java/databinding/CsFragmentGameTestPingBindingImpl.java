package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFragmentGameTestPingBindingImpl extends ViewDataBinding {

  public CsFragmentGameTestPingBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
