/*
 * Binds a duplicate group to the shared list row layout and holder. The first item supplies the
 * name and per-copy size, the item count gives the number of copies, and taps on the check box or
 * the row go back to the listener with the group.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.obtarel.server.ctsprime.R;
import com.simplemobiletools.commons.extensions.LongKt;

import common.ItemListener;
import duplicate.DuplicateGroup;

/**
 * A group of identical files as a list row: the kept file's name, how many copies and their size,
 * and the group's check box.
 */
public class DuplicateGroupBinder extends ItemViewBinder<DuplicateGroup, ListItemBinder.Holder> {

  private final ItemListener<DuplicateGroup> listener;

  public DuplicateGroupBinder(ItemListener<DuplicateGroup> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public ListItemBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new ListItemBinder.Holder(inflater.inflate(R.layout.item_fm_list, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ListItemBinder.Holder holder, DuplicateGroup group) {
    holder.icon.setImageResource(R.drawable.ic_jl_large_file);
    // The group needs at least one item, as its first one names and sizes the row.
    holder.name.setText(group.getItems().get(0).getFileItem().getName());
    holder.info.setText(holder.itemView.getContext().getString(R.string.duplicate_group_info,
        group.getItems().size(), LongKt.formatSize(group.getItems().get(0).getFileItem().getSize())));
    holder.check.setImageResource(group.isSelected() ? R.drawable.cs_ic_choose : R.drawable.cs_ic_choose_gray);
    holder.check.setOnClickListener(v -> listener.onCheckClick(group));
    // The position is read when the tap happens, so it follows moves made after binding; handlers
    // are set on every bind because rows are recycled.
    holder.itemView.setOnClickListener(v -> listener.onItemClick(group, holder.getAdapterPosition()));
  }
}
