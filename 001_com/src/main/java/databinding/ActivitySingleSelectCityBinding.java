/*
 * Binds the city picker's views by id and wraps the included location block in a binding of its
 * own.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.weather.details.view.WeatherStateView;

/** Binding of activity_single_select_city, the city picker. */
public class ActivitySingleSelectCityBinding extends ViewDataBinding {

  public final View ivBack;
  public final CsLayoutChooseLocationBindingImpl layoutLocation;
  public final View layoutParentCity;
  public final TextView tvParentCity;
  public final View tvBackLevel;
  public final RecyclerView recyclerView;
  public final WeatherStateView loadingView;

  public ActivitySingleSelectCityBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.ivBack);
    // The included block gets its own CsLayoutChooseLocationBindingImpl built on the include's
    // root view, so its views are reached through layoutLocation.
    layoutLocation = new CsLayoutChooseLocationBindingImpl(component, root.findViewById(R.id.layoutLocation));
    layoutParentCity = root.findViewById(R.id.layoutParentCity);
    tvParentCity = root.findViewById(R.id.tvParentCity);
    tvBackLevel = root.findViewById(R.id.tvBackLevel);
    recyclerView = root.findViewById(R.id.recyclerView);
    // The WeatherStateView type is also used on the weather details screen, here under the name
    // loadingView.
    loadingView = root.findViewById(R.id.loadingView);
  }
}
