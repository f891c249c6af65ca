/*
 * Callbacks for taps in a list row. Implementers must handle taps on the row itself. Taps on the
 * check box go to onItemSelected, which does nothing unless it is overridden.
 */
package common;

/**
 * Taps on a list row: the row itself, or its check box.
 */
public interface ItemListener<T> {

  void onItemClick(T item, int position);

  default void onCheckClick(T item) {
    onItemSelected(item);
  }

  default void onItemSelected(T item) {
  }
}
