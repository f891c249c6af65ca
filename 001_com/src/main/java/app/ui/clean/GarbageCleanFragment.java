/*
 * Card shown while location permission is missing. Tapping it asks the HomeFragment listener to
 * open the permission dialog for the garbage-clean item.
 */
package app.ui.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.server.ctsprime.R;

import model.CleanItem;

public class GarbageCleanFragment extends Fragment {
    public View cleanButton;
    @Nullable public HomeFragment listener;

    /**
     * 构造
     */
    public static GarbageCleanFragment newInstance(@Nullable Bundle launchArgs) {
        final GarbageCleanFragment fragment = new GarbageCleanFragment();
        fragment.setArguments(launchArgs);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_clean_garbage, null, false);
        cleanButton = contentView.findViewById(R.id.card_garbage_clean);
        cleanButton.setOnClickListener(v -> onCleanClick(v));
        return contentView;
    }

    private void onCleanClick(final View view) {
        // With no listener set, the tap does nothing. HomeFragment sets itself as listener before
        // showing the card.
        if (listener != null) {
            // This item's type is what HomeFragment later passes to AuthorityManager as the
            // request type when the dialog is confirmed without opening settings.
            listener.showAuthorityDialog(new CleanItem(11, "垃圾清理", 0));
        }
    }

    public void setListener(final HomeFragment listener) {
        this.listener = listener;
    }
}
