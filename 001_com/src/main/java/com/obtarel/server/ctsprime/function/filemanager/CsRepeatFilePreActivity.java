/*
 * Lets the user pick which copies in one duplicate group to delete. The group is looked up by key
 * in FileDataProvider's current duplicate list, so the duplicate scan must have published before
 * this page opens; otherwise the page closes at once. Toggling changes the DuplicateItem objects
 * shared with that list, not copies of them.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import binder.ListItemBinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.obtarel.server.ctsprime.R;
import com.obtarel.server.ctsprime.function.filemanager.control.FileDataProvider;

import java.util.List;

import common.ItemListener;
import duplicate.DuplicateGroup;
import duplicate.DuplicateItem;

/**
 * One group of identical files, each copy with its check box. The first copy is the one kept, so it
 * can't be selected. The choices are the group's own items, which the duplicate page reads back
 * when it resumes.
 */
public class CsRepeatFilePreActivity extends AppCompatActivity {

  private final MultiTypeAdapter adapter = new MultiTypeAdapter();

  public static void launch(Context context, String key, boolean selected) {
    Intent intent = new Intent(context, CsRepeatFilePreActivity.class);
    intent.putExtra("key", key);
    intent.putExtra("selected", selected);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cs_activity_repeat_file_pre);
    DuplicateGroup group = findGroup(getIntent().getStringExtra("key"));
    // Null when the list hasn't loaded yet or when no group has this key.
    if (group == null) {
      finish();
      return;
    }
    findViewById(R.id.fm_pre_back).setOnClickListener(v -> finish());
    ((TextView) findViewById(R.id.fm_pre_title)).setText(getString(R.string.duplicate_group_title, group.getItems().size()));
    adapter.register(DuplicateItem.class, new ListItemBinder(new ItemListener<DuplicateItem>() {
      @Override
      public void onItemSelected(DuplicateItem item) {
        // Index 0 is the oldest copy, which is kept, so tapping it changes nothing.
        if (group.getItems().indexOf(item) > 0) {
          item.setSelected(!item.isSelected());
          // Rebinds every row so the check box shows the new state.
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onItemClick(DuplicateItem item, int position) {
        // Tapping the row toggles it the same way as tapping its check box.
        onItemSelected(item);
      }
    }));
    adapter.setItems(group.getItems());
    ((RecyclerView) findViewById(R.id.fm_pre_list)).setAdapter(adapter);
  }

  private static DuplicateGroup findGroup(String key) {
    List<DuplicateGroup> groups = FileDataProvider.getInstance().getDuplicateFileData().getValue();
    if (groups != null) {
      for (DuplicateGroup group : groups) {
        // Keys are the groups' content digests, as FileDataProvider.groups builds them; a null key
        // matches no group.
        if (group.getKey().equals(key)) {
          return group;
        }
      }
    }
    return null;
  }
}
