// Stand-in for androidx data binding's runtime (not served): inflates and binds layouts through
// the app's DataBinderMapperImpl and every mapper it depends on.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

  private static List<DataBinderMapper> mappers;

  private DataBindingUtil() {
  }

  private static synchronized List<DataBinderMapper> mappers() {
    if (mappers == null) {
      mappers = new ArrayList<>();
      collect(new com.obtarel.server.ctsprime.DataBinderMapperImpl());
    }
    return mappers;
  }

  private static void collect(DataBinderMapper mapper) {
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      collect(dependency);
    }
  }

  /**
   * Inflates the layout and binds it. When attached, the root that binds is the child the
   * inflation added to the parent.
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    int childCount = attachToParent && parent != null ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) {
      view = parent.getChildAt(childCount);
    }
    return bind(view, layoutId);
  }

  /**
   * Binds a view inflated from a binding layout, found by its root tag; null for any other view.
   */
  public static <T extends ViewDataBinding> T bind(View root) {
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      // In this stub a view without a string tag gives null, as does one whose tag no mapper
      // knows. androidx DataBindingUtil.bind instead throws IllegalArgumentException for a view
      // that is not a binding layout.
      return null;
    }
    for (DataBinderMapper mapper : mappers()) {
      int layoutId = mapper.getLayoutId((String) tag);
      if (layoutId != 0) {
        return bind(root, layoutId);
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }
}
