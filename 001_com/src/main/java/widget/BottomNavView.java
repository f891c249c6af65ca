/*
 * Only the two-argument constructor exists, the one layout inflation calls with the attributes.
 * The view adds no behaviour of its own.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom menu, one item a page.
 */
public class BottomNavView extends BottomNavigationView {

  public BottomNavView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
