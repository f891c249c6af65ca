package com.meet.module_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.server.ctsprime.R;

import app.databinding.FileCategoryBinding;
import databinding.ConnectedTipBinding;
import databinding.FragmentGameTestBinding;

import java.util.HashMap;

/**
 * Maps module_base's data binding layouts to their binding classes, by resource id and by root
 * view tag, in the same form as the app's mapper. Layouts it does not own yield null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CONNECTEDTIP = 1;

  private static final int LAYOUT_FRAGMENTGAMETEST = 2;

  private static final int LAYOUT_ITEMCSFILEMANAGER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connected_tip, LAYOUT_CONNECTEDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_test, LAYOUT_FRAGMENTGAMETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cs_file_manager, LAYOUT_ITEMCSFILEMANAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_CONNECTEDTIP: {
          if ("layout/connected_tip_0".equals(tag)) {
            return new ConnectedTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for connected_tip is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGAMETEST: {
          if ("layout/fragment_game_test_0".equals(tag)) {
            return new FragmentGameTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_test is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCSFILEMANAGER: {
          if ("layout/item_cs_file_manager_0".equals(tag)) {
            return new FileCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cs_file_manager is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.INSTANCE.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> INSTANCE = new HashMap<String, Integer>(3);

    static {
      INSTANCE.put("layout/connected_tip_0", R.layout.connected_tip);
      INSTANCE.put("layout/fragment_game_test_0", R.layout.fragment_game_test);
      INSTANCE.put("layout/item_cs_file_manager_0", R.layout.item_cs_file_manager);
    }
  }
}
