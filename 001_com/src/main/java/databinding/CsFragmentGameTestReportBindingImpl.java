/*
 * Wraps a root view as a ViewDataBinding and caches its report RecyclerView, found by id once in
 * the constructor; the field is null if the root lacks that id.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;

public class CsFragmentGameTestReportBindingImpl extends ViewDataBinding {

  public final RecyclerView rvReportList;

  public CsFragmentGameTestReportBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    rvReportList = root.findViewById(R.id.rv_report_list);
  }
}
