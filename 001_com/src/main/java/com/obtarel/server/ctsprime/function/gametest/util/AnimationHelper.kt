/*
 * Builds the endless spin used by loading icons.
 */
package com.obtarel.server.ctsprime.function.gametest.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

object AnimationHelper {

    /** Turns the view round and round, one turn per duration ms, until cancelled. */
    @JvmStatic
    fun createLoadingAnimator(view: ImageView, duration: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            this.duration = duration.toLong()
            // Never stops by itself, so the caller must cancel it.
            repeatCount = ValueAnimator.INFINITE
            // Even speed, so each turn flows into the next without slowing at 0 or 360 degrees.
            interpolator = LinearInterpolator()
        }
}
