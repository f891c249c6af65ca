/*
 * Binds the location header with one lookup per id feeding two final fields each, so
 * tvCurrentLocation and locationText are the very same TextView, and btnLocate and locationView
 * the very same View; either name reads and changes one widget.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

/** The current place and the locate control of the city pickers; the recommend page names them locationText and locationView. */
public class CsLayoutChooseLocationBindingImpl extends ViewDataBinding {

  public final TextView tvCurrentLocation;
  public final View btnLocate;
  public final TextView locationText;
  public final View locationView;

  public CsLayoutChooseLocationBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    // The chained assignment runs findViewById once; the result is cast to TextView on assignment,
    // so a view of another class under this id fails at construction.
    tvCurrentLocation = locationText = root.findViewById(R.id.tvCurrentLocation);
    btnLocate = locationView = root.findViewById(R.id.btnLocate);
  }
}
