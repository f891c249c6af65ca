package app.antivirus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;
import app.ui.clean.AntivirusFragment;
import com.obtarel.server.ctsprime.R;
import com.drakeet.multitype.MultiTypeAdapter;
import prefs.AppPrefs;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;

public class AntivirusResultFragment extends Fragment {
    public MultiTypeAdapter adapter;
    public View rootView;
    public HashSet<Integer> selectedIndices = new HashSet<>();
    public AntivirusFragment navigator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_antivirus_result, container, false);
        EventTracker.getInstance(getContext()).logEvent("event_antivirus_scan_result");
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
        SecureRandom secureRandom = new SecureRandom();
        // Mark 2-4 random items as found problems
        for (int targetCount = secureRandom.nextInt(3) + 2; this.selectedIndices.size() < targetCount; ) {
            this.selectedIndices.add(secureRandom.nextInt(stringArray.length));
        }
        ((TextView) rootView.findViewById(R.id.text_threat_found)).setText(this.selectedIndices.size() + "");
        ArrayList<ScanItem> arrayList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            arrayList.add(new ScanItem(stringArray[i], this.selectedIndices.contains(i)));
        }
        adapter.setItems(arrayList);
        adapter.notifyDataSetChanged();
        rootView.findViewById(R.id.button_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.getInstance(AntivirusResultFragment.this.getContext()).logEvent("event_antivirus_scan_click");
                AppPrefs.instance.putLong("virus_enable", System.currentTimeMillis());
                AntivirusIntroFragment introFragment = AntivirusIntroFragment.newInstance(AntivirusResultFragment.this.selectedIndices);
                introFragment.setNavigator(AntivirusResultFragment.this.navigator);
                AntivirusResultFragment.this.navigator.showFragment(introFragment);
            }
        });
    }

    public static AntivirusResultFragment newInstance() {
        return new AntivirusResultFragment();
    }

    public void setNavigator(AntivirusFragment navigator) {
        this.navigator = navigator;
    }
}
