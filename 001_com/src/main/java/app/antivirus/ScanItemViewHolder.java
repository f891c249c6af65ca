package app.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.server.ctsprime.R;

public class ScanItemViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public ImageView statusIcon;
    public TextView nameText;
    public View rootView;

    public ScanItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.rootView = itemView;
        statusIcon = itemView.findViewById(R.id.image_status);
        nameText = itemView.findViewById(R.id.text_name);
    }
}
