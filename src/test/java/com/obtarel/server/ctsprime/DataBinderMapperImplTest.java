/*
 * Tests the generated DataBinderMapperImpl. A mapped layout must inflate to its binding class,
 * whether through inflate or through bind on an existing root. A layout tag must map back to its
 * resource id, and an unmapped layout must give null. A root whose tag names a different layout
 * must be rejected with IllegalArgumentException.
 */
package com.obtarel.server.ctsprime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.CsFmNewsBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void mappedLayoutInflatesToItsBinding() {
    ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cs_fm_news, null, false);
    assertTrue(binding instanceof CsFmNewsBindingImpl);
    // bind resolves the binding from the root's layout tag, so it must give the same
    // implementation class that inflate gave.
    assertTrue(DataBindingUtil.bind(binding.getRoot()) instanceof CsFmNewsBindingImpl);
    // Tags have the form "layout/<name>_0", and the lookup turns one back into its layout id.
    assertEquals(R.layout.cs_fm_news, new DataBinderMapperImpl().getLayoutId("layout/cs_fm_news_0"));
    // A framework layout is not in the mapping, so no binder is made.
    assertNull(new DataBinderMapperImpl().getDataBinder(null, new View(context), android.R.layout.simple_list_item_1));
  }

  @Test(expected = IllegalArgumentException.class)
  public void wrongRootTagThrows() {
    View view = new View(context);
    // The tag names another layout than the id requested below, and that mismatch is what must
    // throw.
    view.setTag("layout/cs_activity_cluster_0");
    new DataBinderMapperImpl().getDataBinder(null, view, R.layout.cs_fm_news);
  }
}
