package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsLayoutChooseLocationBindingImpl extends ViewDataBinding {

  public CsLayoutChooseLocationBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
