/*
 * Wraps a root view as a ViewDataBinding and finds two children once, in the constructor after the
 * base call: the progress text and the ping list.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;

public class CsFragmentGameTestPingBindingImpl extends ViewDataBinding {

  public final TextView tvProgress;
  public final RecyclerView rvPingList;

  public CsFragmentGameTestPingBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    // Each lookup searches only the root's subtree; an absent id leaves that final field null for
    // the binding's whole life.
    tvProgress = root.findViewById(R.id.tv_progress);
    rvPingList = root.findViewById(R.id.rv_ping_list);
  }
}
