/*
 * Binds a duplicate image or video to a grid cell. Glide loads the thumbnail from the file path,
 * the video mark depends on the media type given to the binder rather than on the item, and taps
 * on the check box or the cell go to the listener.
 */
package binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.obtarel.server.ctsprime.R;

import java.io.File;

import common.ItemListener;
import duplicate.DuplicateItem;

/**
 * An image or video as a grid cell: its thumbnail, a mark on videos, and its check box.
 */
public class GridItemBinder extends ItemViewBinder<DuplicateItem, GridItemBinder.Holder> {

  private final ItemListener<DuplicateItem> listener;
  private final String mediaType;

  public GridItemBinder(ItemListener<DuplicateItem> listener, String mediaType) {
    this.listener = listener;
    this.mediaType = mediaType;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_fm_grid, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, DuplicateItem item) {
    // A Glide load tied to the image view ends with the view and replaces any load left from the
    // cell's previous item.
    Glide.with(holder.thumb).load(new File(item.getMedium().getPath())).into(holder.thumb);
    // Every cell of one binder shares this setting: only a binder built with type_video shows the
    // mark.
    holder.badge.setVisibility("type_video".equals(mediaType) ? View.VISIBLE : View.GONE);
    holder.check.setImageResource(item.isChecked() ? R.drawable.cs_ic_choose : R.drawable.cs_ic_choose_gray);
    holder.check.setOnClickListener(v -> listener.onCheckClick(item));
    // Listeners are reset on each bind because cells are recycled, and the position is taken at
    // tap time.
    holder.itemView.setOnClickListener(v -> listener.onItemClick(item, holder.getAdapterPosition()));
  }

  /** The cell's views. */
  public static class Holder extends RecyclerView.ViewHolder {

    final ImageView thumb;
    final View badge;
    final ImageView check;

    public Holder(View view) {
      super(view);
      thumb = view.findViewById(R.id.fm_thumb);
      badge = view.findViewById(R.id.fm_badge);
      check = view.findViewById(R.id.fm_check);
    }
  }
}
