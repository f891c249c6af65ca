/*
 * setItems replaces the list and notifies the pager. getItemPosition always returns POSITION_NONE,
 * so every notify makes the pager destroy and rebuild its pages, and removed or reordered files
 * leave no stale page. instantiateItem inflates a page, loads the picture with Glide for the image
 * and video types, and returns the page view as its key, which isViewFromObject compares by
 * identity.
 */
package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtarel.server.ctsprime.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import duplicate.DuplicateItem;

/**
 * The preview's pages, one a file: images and videos show their picture, other files an icon;
 * each page names its file.
 */
public class FileAdapter extends PagerAdapter {

  private final String mediaType;
  /**
   * The list starts empty, so getCount is 0 before setItems. setItems keeps the caller's list, so
   * later changes to it need another notifyDataSetChanged.
   */
  private List<DuplicateItem> items = new ArrayList<>();

  public FileAdapter(String mediaType) {
    this.mediaType = mediaType;
  }

  public void setItems(List<DuplicateItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public List<DuplicateItem> getItems() {
    return items;
  }

  public DuplicateItem getItemAt(int position) {
    // Returns null outside 0 to size-1, for example -1 or size, instead of throwing.
    return position >= 0 && position < items.size() ? items.get(position) : null;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_fm_preview_page, container, false);
    ImageView image = page.findViewById(R.id.fm_page_image);
    File file = new File(items.get(position).getFile().getPath());
    if ("type_image".equals(mediaType) || "type_video".equals(mediaType)) {
      Glide.with(image).load(file).into(image);
    } else {
      image.setImageResource(R.drawable.ic_jl_doc);
    }
    ((TextView) page.findViewById(R.id.fm_page_name)).setText(file.getName());
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }
}
