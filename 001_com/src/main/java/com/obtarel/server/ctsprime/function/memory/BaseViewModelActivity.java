/*
 * Sets up a screen in a fixed order: it sets the layout, then gets the ViewModel for the
 * subclass's chosen class, then calls initView, so initView can already use viewModel.
 */
package com.obtarel.server.ctsprime.function.memory;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

public abstract class BaseViewModelActivity<T extends ViewModel> extends BaseActivity {
    public T viewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // ViewModelProvider(this) ties the instance to this activity, so it survives configuration
        // changes; this must run before initView, or initView would see a null viewModel.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        initView();
    }

    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    public abstract void initView();
}
