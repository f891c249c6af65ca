/*
 * show adds the subclass's view to the activity's content frame and remembers it, so calling show
 * again while it is up does nothing. dismiss removes the view from whatever parent holds it and
 * clears the reference; the next show builds a fresh view.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tip laid over the whole of its activity's screen until it is dismissed. Subclasses make its
 * view; outside an activity it can't show.
 */
public abstract class BaseTipView {

  protected final Context mContext;
  private View view;

  public BaseTipView(Context context) {
    mContext = context;
  }

  public abstract View createView(ViewGroup parent);

  public void show() {
    if (view != null || !(mContext instanceof Activity)) {
      return;
    }
    ViewGroup parent = ((Activity) mContext).findViewById(android.R.id.content);
    view = createView(parent);
    parent.addView(view);
  }

  public void dismiss() {
    if (view != null && view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    view = null;
  }
}
