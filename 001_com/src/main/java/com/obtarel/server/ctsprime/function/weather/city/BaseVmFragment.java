/*
 * Gives the bound pages of the picker a single initView hook, which initViews forwards to, and a
 * way to close the whole picker.
 */
package com.obtarel.server.ctsprime.function.weather.city;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.mvp.BaseBindingFragment;

/** A bound page of the city pickers; dismissing it closes the picker. */
public abstract class BaseVmFragment<VM extends ViewModel, B extends ViewDataBinding>
    extends BaseBindingFragment<VM, B> {

  public abstract void initView();

  @Override
  public void initViews() {
    initView();
  }

  public void dismissFragment() {
    // With no attached activity, nothing is closed.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
}
