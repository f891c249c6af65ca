/*
 * Holds the select-city screen's back button, search area, tab strip and view pager, each looked
 * up by id once in the constructor.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.obtarel.server.ctsprime.R;

/** Binding of activity_select_city, the select-city screen. */
public class ActivitySelectCityBinding extends ViewDataBinding {

  public final View ivBack;
  public final View layoutSearch;
  public final SlidingTabLayout tabLayout;
  public final ViewPager viewPager;

  public ActivitySelectCityBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.ivBack);
    layoutSearch = root.findViewById(R.id.layoutSearch);
    // Nothing here links the SlidingTabLayout to the ViewPager, so callers must connect the two.
    tabLayout = root.findViewById(R.id.tabLayout);
    viewPager = root.findViewById(R.id.viewPager);
  }
}
