/*
 * Binds one duplicate file to a list row, and its Holder also serves the group rows. The row shows
 * a document icon, the file name, its formatted size and parent folder, and the check state, with
 * taps going to the listener.
 */
package binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.obtarel.server.ctsprime.R;
import com.simplemobiletools.commons.extensions.LongKt;

import common.ItemListener;
import duplicate.DuplicateItem;

/**
 * A file as a list row: name, size and folder, and its check box.
 */
public class ListItemBinder extends ItemViewBinder<DuplicateItem, ListItemBinder.Holder> {

  private final ItemListener<DuplicateItem> listener;

  public ListItemBinder(ItemListener<DuplicateItem> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_fm_list, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, DuplicateItem item) {
    holder.icon.setImageResource(R.drawable.ic_jl_doc);
    holder.name.setText(item.getMedium().getName());
    // Size and folder share one line, two spaces apart.
    holder.info.setText(LongKt.formatSize(item.getMedium().getSize()) + "  " + item.getMedium().getParentPath());
    // The check image is set on every bind, so a recycled row does not keep the previous item's
    // state.
    holder.check.setImageResource(item.isChecked() ? R.drawable.cs_ic_choose : R.drawable.cs_ic_choose_gray);
    holder.check.setOnClickListener(v -> listener.onCheckClick(item));
    holder.itemView.setOnClickListener(v -> listener.onItemClick(item, holder.getAdapterPosition()));
  }

  /** The row's views. */
  public static class Holder extends RecyclerView.ViewHolder {

    final ImageView icon;
    final TextView name;
    final TextView info;
    final ImageView check;

    /**
     * Looks up the four views once per row; DuplicateGroupBinder fills the same holder from the
     * same layout.
     */
    public Holder(View view) {
      super(view);
      icon = view.findViewById(R.id.fm_icon);
      name = view.findViewById(R.id.fm_name);
      info = view.findViewById(R.id.fm_info);
      check = view.findViewById(R.id.fm_check);
    }
  }
}
