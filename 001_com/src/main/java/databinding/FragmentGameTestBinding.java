/*
 * Resolves the game picker's back icon, game list and two text controls by id once at construction
 * and keeps them in final fields, so callers never search the tree again. Ids absent from the root
 * leave the matching field null; the two text controls are TextViews, so their labels can be set
 * directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;

/** Binding of fragment_game_test, the game picker. */
public class FragmentGameTestBinding extends ViewDataBinding {

  public final ImageView ivBack;
  public final RecyclerView rvGameList;
  public final TextView tvActionBut;
  public final TextView ruyiTvAllSelected;

  public FragmentGameTestBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    rvGameList = root.findViewById(R.id.rv_game_list);
    tvActionBut = root.findViewById(R.id.tv_action_but);
    ruyiTvAllSelected = root.findViewById(R.id.ruyi_tv_all_selected);
  }
}
