/*
 * Binds the single confirm button of the connected_tip layout, found by the btn_confirm id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

/** Binding of connected_tip, the network-lost tip. */
public class ConnectedTipBinding extends ViewDataBinding {

  public final TextView btnConfirm;

  public ConnectedTipBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The field is typed as TextView, so the view with this id must be a TextView or a subclass
    // such as Button.
    btnConfirm = root.findViewById(R.id.btn_confirm);
  }
}
