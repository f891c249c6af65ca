/*
 * Draws a ring whose filled arc follows a percentage. The constructor gives the track and the fill
 * the same 8 dp round-capped stroke. setProgress clamps the value and asks for a redraw. onDraw
 * paints the full track circle first, then the progress arc on top of it.
 */
package com.obtarel.server.ctsprime.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obtarel.server.ctsprime.R;

/**
 * A ring that fills clockwise from the top with its progress, from 0 to 100.
 */
public class CircleProgressBar extends View {

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private int progress;

  public CircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The stroke is 8 dp turned into pixels, so a density-2 screen gets a 16 px stroke.
    float stroke = getResources().getDisplayMetrics().density * 8;
    for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(stroke);
      paint.setStrokeCap(Paint.Cap.ROUND);
    }
    trackPaint.setColor(ContextCompat.getColor(context, R.color.progress_track));
    progressPaint.setColor(ContextCompat.getColor(context, R.color.progress_fill));
  }

  public void setProgress(int progress) {
    // Values are clamped to 0..100, so -5 draws no arc and 150 draws a full ring; invalidate
    // schedules onDraw.
    this.progress = Math.max(0, Math.min(100, progress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
    // inside the view.
    float inset = trackPaint.getStrokeWidth() / 2;
    bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
    canvas.drawArc(bounds, 0, 360, false, trackPaint);
    // The arc starts at -90 degrees, which is the top, and each percent is 3.6 degrees, so 25
    // sweeps 90 degrees, to the right-hand side.
    canvas.drawArc(bounds, -90, progress * 3.6f, false, progressPaint);
  }
}
