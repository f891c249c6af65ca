package app.antivirus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;
import app.ui.clean.AntivirusFragment;
import com.obtarel.server.ctsprime.R;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public class AntivirusFinishFragment extends Fragment {
    public MultiTypeAdapter adapter;
    public View rootView;
    public AntivirusFragment navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_antivirus_finish, container, false);
        EventTracker.getInstance(getContext()).logEvent("event_antivirus_finish_page_show");
        setupList();
        return rootView;
    }

    public final void setupList() {
        adapter = new MultiTypeAdapter();
        adapter.register(ScanItem.class, new ScanItemBinder());
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_antivirus_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        String[] stringArray = getResources().getStringArray(R.array.antivirus_scan_item_names);
        ArrayList<ScanItem> arrayList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            arrayList.add(new ScanItem(stringArray[i], false));
        }
        adapter.setItems(arrayList);
        adapter.notifyDataSetChanged();
        rootView.findViewById(R.id.button_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanLoadingFragment loadingFragment = ScanLoadingFragment.newInstance();
                loadingFragment.setNavigator(AntivirusFinishFragment.this.navigator);
                AntivirusFinishFragment.this.navigator.showFragment(loadingFragment);
            }
        });
    }

    public static AntivirusFinishFragment newInstance() {
        return new AntivirusFinishFragment();
    }

    public void setNavigator(AntivirusFragment navigator) {
        this.navigator = navigator;
    }
}
