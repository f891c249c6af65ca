/*
 * Adds a data binding to the memory module's view-model activity. Setting content by layout id
 * binds that layout's root, and the parent's initView hook is routed to setup.
 */
package app.mvp;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * A screen bound to its layout, with its view model. The content is set in onCreate, so a
 * subclass may request window features before calling super.onCreate. Its setup runs last.
 */
public abstract class BaseViewModelActivity<VM extends ViewModel, B extends ViewDataBinding>
    extends com.obtarel.server.ctsprime.function.memory.BaseViewModelActivity<VM>
    implements ActivityHost {

  public B binding;

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The content frame's first child is the root just inflated; binding stays null until this
    // runs, and content set through the other setContentView overloads is not bound.
    binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
  }

  @Override
  public void initView() {
    setup();
  }

  public void setup() {
  }

  @Override
  public Context getContext() {
    // The activity serves as its own ActivityHost context.
    return this;
  }
}
