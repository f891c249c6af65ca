package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CsFragmentGameTestReportBindingImpl extends ViewDataBinding {

  public CsFragmentGameTestReportBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
