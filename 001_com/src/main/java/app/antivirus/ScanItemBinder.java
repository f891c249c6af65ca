package app.antivirus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obtarel.server.ctsprime.R;
import com.drakeet.multitype.ItemViewBinder;

public class ScanItemBinder extends ItemViewBinder<ScanItem, ScanItemViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ScanItemViewHolder holder, ScanItem item) {
        if (item.checked) {
            holder.statusIcon.setImageResource(R.drawable.ic_scan_threat);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_scan_safe);
        }
        holder.nameText.setText(item.name);
    }

    @Override
    @NonNull
    public ScanItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_antivirus_scan, parent, false);
        return new ScanItemViewHolder<>(itemView);
    }
}
