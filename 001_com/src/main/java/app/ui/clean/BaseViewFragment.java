/*
 * Base fragment that inflates its layout and runs initViews once per instance, then returns that
 * same cached view on every later onCreateView.
 */
package app.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseViewFragment extends Fragment {
    public View rootView = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflating with a null root gives a detached view that can be cached and reused.
            rootView = inflater.inflate(getLayoutId(),null,false);
            initViews(rootView);
        } else {
            // A view can have only one parent, so the cached view is removed from its old
            // container before the framework attaches it again.
            final ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    public abstract void initViews(@NonNull final View rootView);
    public abstract int getLayoutId();
}
