/*
 * Looks up the folded view's icons, content container and temperature text once, at construction,
 * so callers reach them through final fields without searching the tree again. packUpContentLayout
 * is typed as a plain View, so only View methods apply without a cast, and any id missing from the
 * root leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

/** Binding of 002's view_floating_weather_pack_up_layout, the folded floating weather. */
public class FloatingWeatherPackUpLayoutBinding extends ViewDataBinding {

  public final ImageView weatherBgIcon;
  public final View packUpContentLayout;
  public final ImageView weatherIcon;
  public final TextView temperatureText;

  public FloatingWeatherPackUpLayoutBinding(DataBindingComponent component, View root) {
    super(component, root);
    weatherBgIcon = root.findViewById(R.id.weatherBgIcon);
    packUpContentLayout = root.findViewById(R.id.packUpContentLayout);
    weatherIcon = root.findViewById(R.id.weatherIcon);
    temperatureText = root.findViewById(R.id.temperatureText);
  }
}
