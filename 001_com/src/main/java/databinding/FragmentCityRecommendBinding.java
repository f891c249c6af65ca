/*
 * Binds the quick-add tab as a nested location-header binding plus section titles, two
 * RecyclerViews and a loading WeatherStateView, all resolved by id once in the constructor and
 * kept in final fields. The titles are plain Views, so only visibility and other View calls apply
 * to them without a cast.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.view.WeatherStateView;

/** Binding of fragment_city_recommend, the quick-add tab. */
public class FragmentCityRecommendBinding extends ViewDataBinding {

  public final CsLayoutChooseLocationBindingImpl header;
  public final View cityTitle;
  public final RecyclerView cityList;
  public final View scenicTitle;
  public final RecyclerView scenicList;
  public final WeatherStateView loadingView;

  public FragmentCityRecommendBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The header gets its own binding built on the subview with id header and sharing this
    // component; its lookups search only inside that subview, so the root must contain a view with
    // this id.
    header = new CsLayoutChooseLocationBindingImpl(component, root.findViewById(R.id.header));
    cityTitle = root.findViewById(R.id.cityTitle);
    cityList = root.findViewById(R.id.cityList);
    scenicTitle = root.findViewById(R.id.scenicTitle);
    scenicList = root.findViewById(R.id.scenicList);
    loadingView = root.findViewById(R.id.loadingView);
  }
}
