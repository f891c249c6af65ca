/*
 * Holds one group's key, its file list and a group-level selection flag that starts false. The
 * list is the caller's own ArrayList, stored and returned without copying, so edits through
 * getItems show in the group and elsewhere.
 */
package duplicate;

import java.util.ArrayList;

/**
 * Files with identical content, keyed by that content's digest. The first file is the one kept.
 */
public class DuplicateGroup {

  private final String key;
  private final ArrayList<DuplicateItem> items;
  private boolean selected;

  public DuplicateGroup(String key, ArrayList<DuplicateItem> items) {
    this.key = key;
    this.items = items;
  }

  public String getKey() {
    return key;
  }

  public ArrayList<DuplicateItem> getItems() {
    return items;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
