/*
 * Immutable: all three fields are set once in the constructor and are only read afterwards.
 */
package model;

/**
 * A cleaning job offered on the home screen. Its type is the request code its permission request
 * uses.
 */
public class CleanItem {
  private final int type;
  private final String title;
  private final int iconRes;

  public CleanItem(int type, String title, int iconRes) {
    this.type = type;
    this.title = title;
    this.iconRes = iconRes;
  }

  public int getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }
}
