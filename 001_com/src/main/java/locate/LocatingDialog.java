/*
 * Supplies BaseTipView with a full-size, semi-transparent overlay that shows the locating text in
 * white at its centre.
 */
package locate;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import widget.BaseTipView;

/** "Locating" laid over the screen while the device is located. */
public class LocatingDialog extends BaseTipView {

  public LocatingDialog(Context context) {
    super(context);
  }

  @Override
  public View createView(ViewGroup parent) {
    TextView view = new TextView(mContext);
    view.setText("正在定位…");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.WHITE);
    // An ARGB colour: black with alpha 0x99, about 60% opaque, so the screen beneath stays faintly
    // visible.
    view.setBackgroundColor(0x99000000);
    // Being clickable, the overlay consumes taps, so views underneath get none while it is shown.
    view.setClickable(true);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }
}
