/*
 * The host HomeFragment must be set as listener before the view is created, since onViewCreated
 * reads its cleanViewModel. Two LiveData observers tied to the view's lifecycle keep the total and
 * the category rows current. The clean button flattens the per-category lists, deletes them
 * through GarbageCleanManager, records the size and time, and has the host refresh its status text
 * and card.
 */
package rubbish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.CleanViewModel;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.GarbageCleanManager;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.RubbishCategory;
import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.RubbishItem;
import com.obtarel.server.ctsprime.util.CleanSizeStore;
import com.obtarel.server.ctsprime.util.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

import app.ui.clean.HomeFragment;
import prefs.AppPrefs;

/**
 * Home card with the junk that the scan found, by category. Cleaning deletes it all, adds its size
 * to the cleaned totals and stores the clean time, which turns the home page to its scan card.
 */
public class RubbishResultFragment extends Fragment {
  @Nullable public HomeFragment listener;

  public static RubbishResultFragment newInstance(@Nullable Bundle launchArgs) {
    final RubbishResultFragment fragment = new RubbishResultFragment();
    fragment.setArguments(launchArgs);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_rubbish_result, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The data comes from the host's model, not one owned by this fragment, so listener must
    // already be set here.
    final CleanViewModel model = listener.cleanViewModel;
    final TextView totalText = view.findViewById(R.id.rubbish_total);
    final LinearLayout categoryList = view.findViewById(R.id.rubbish_categories);
    // These observers are bound to the view's lifecycle, so they stop when the view is destroyed
    // and a recreated view registers fresh ones.
    model.getTotalSize().observe(getViewLifecycleOwner(), size -> totalText.setText(format(size)));
    model.getCategories().observe(getViewLifecycleOwner(), categories -> {
      // Rows are rebuilt from scratch on every emission, so an update never leaves stale or
      // doubled rows.
      categoryList.removeAllViews();
      for (RubbishCategory category : categories) {
        final TextView row = new TextView(requireContext());
        row.setPadding(0, 12, 0, 12);
        // A row is the name, four spaces and the formatted size, so a 1000-byte category reads
        // "name    1000.0B".
        row.setText(category.name + "    " + format(category.size));
        categoryList.addView(row);
      }
    });
    view.findViewById(R.id.rubbish_clean).setOnClickListener(v -> clean(model));
  }

  private void clean(CleanViewModel model) {
    final List<RubbishItem> items = new ArrayList<>();
    // getRubbishList holds one list per category. Its value must be set by the time the button is
    // tapped.
    for (List<RubbishItem> categoryItems : model.getRubbishList().getValue()) {
      items.addAll(categoryItems);
    }
    // The tap waits for clean to return, because its result goes into the totals before the time
    // is stored.
    CleanSizeStore.addCleanSize(GarbageCleanManager.Companion.getInstance().clean(items));
    // The home page picks its next card from this time, so it must be written before refreshCard
    // runs.
    AppPrefs.instance.putLong("pre_garbage_clean_time", System.currentTimeMillis());
    listener.updateStatusText();
    listener.refreshCard();
  }

  private static String format(long size) {
    // formatSize gives the number and the unit apart, and they are joined with no space: "2.0" and
    // "KB" give "2.0KB".
    final String[] formatted = SizeFormatter.instance.formatSize(size, false);
    return formatted[0] + formatted[1];
  }

  public void setListener(final HomeFragment listener) {
    this.listener = listener;
  }
}
