/*
 * Pairs a Medium with a selection flag that starts false. getMedium, getFile and getFileItem
 * return the same object, and isChecked/setChecked read and write the same flag as
 * isSelected/setSelected, so callers using either naming share one state.
 */
package duplicate;

import com.obtarel.server.ctsprime.function.filemanager.models.Medium;

/**
 * A file as a row the user can select: in a file list, in the preview, in a duplicate group.
 */
public class DuplicateItem {

  private final Medium medium;
  private boolean selected;

  public DuplicateItem(Medium medium) {
    this.medium = medium;
  }

  public Medium getMedium() {
    return medium;
  }

  public Medium getFile() {
    return medium;
  }

  public Medium getFileItem() {
    return medium;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isChecked() {
    return isSelected();
  }

  public void setChecked(boolean checked) {
    setSelected(checked);
  }
}
