/*
 * Binding for the file category card. The constructor looks up each view under the root once, so
 * adapters reach the title, size, icon, two sample slots with their badges, and the tap area
 * through fields. The data binding mapper builds it when a root view carries the card's layout
 * tag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

/**
 * Binding of the file category card, layout item_cs_file_manager.
 */
public class FileCategoryBinding extends ViewDataBinding {

  public final TextView titleText;
  public final ImageView icon;
  public final TextView sizeText;
  public final View firstBadge;
  public final View secondBadge;
  public final View firstContainer;
  public final View secondContainer;
  public final ImageView firstThumb;
  public final ImageView secondThumb;
  public final View clickArea;

  public FileCategoryBinding(DataBindingComponent component, View root) {
    // The superclass takes the root before the views are looked up; an id missing from the
    // inflated layout leaves its field null.
    super(component, root);
    titleText = root.findViewById(R.id.title_text);
    icon = root.findViewById(R.id.icon);
    sizeText = root.findViewById(R.id.size_text);
    firstBadge = root.findViewById(R.id.first_badge);
    secondBadge = root.findViewById(R.id.second_badge);
    firstContainer = root.findViewById(R.id.first_container);
    secondContainer = root.findViewById(R.id.second_container);
    firstThumb = root.findViewById(R.id.first_thumb);
    secondThumb = root.findViewById(R.id.second_thumb);
    clickArea = root.findViewById(R.id.click_area);
  }
}
