/*
 * Base for fragments that inflate a data-bound layout and get a view model. onCreateView inflates
 * the layout named by getLayoutId and keeps its binding, then onViewCreated fetches the view model
 * for getViewModelClass and calls initViews, so a subclass's initViews may use both fields.
 */
package app.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment bound to its layout, with its view model; initViews runs once both exist.
 */
public abstract class BaseBindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

  public B binding;
  public VM viewModel;

  public abstract int getLayoutId();

  @NonNull
  public abstract Class<VM> getViewModelClass();

  public abstract void initViews();

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Not attached here, since the fragment manager adds the returned root to the container
    // itself; each new view replaces the binding.
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment, so the same instance returns after a configuration change while the
    // fragment lives.
    viewModel = new ViewModelProvider(this).get(getViewModelClass());
    initViews();
  }
}
