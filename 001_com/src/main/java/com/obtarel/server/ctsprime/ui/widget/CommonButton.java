/*
 * A text view with centred text whose background is a rounded gradient between two colour
 * resources. The constructor applies a left-to-right gradient, and setBgOrientation can rebuild it
 * in another direction at any time.
 */
package com.obtarel.server.ctsprime.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obtarel.server.ctsprime.R;

/**
 * The app's rounded button, filled with its two-colour gradient.
 */
public class CommonButton extends AppCompatTextView {

  public CommonButton(Context context) {
    this(context, null);
  }

  public CommonButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setBgOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
  }

  public void setBgOrientation(GradientDrawable.Orientation orientation) {
    // Each call builds a new drawable, so a new orientation replaces the old background instead of
    // changing it; the corner radius is 24 dp, for example 72 px at density 3.
    GradientDrawable background = new GradientDrawable(orientation, new int[]{
        ContextCompat.getColor(getContext(), R.color.common_button_start),
        ContextCompat.getColor(getContext(), R.color.common_button_end)});
    background.setCornerRadius(getResources().getDisplayMetrics().density * 24);
    setBackground(background);
  }
}
