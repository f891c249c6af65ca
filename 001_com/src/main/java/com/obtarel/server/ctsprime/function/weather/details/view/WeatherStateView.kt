/*
 * Stacks a spinner, a message and a reload button. Loading shows the spinner and hides the button,
 * and failure does the reverse. Each show call makes the view visible; none of its methods hides
 * it.
 */
package com.obtarel.server.ctsprime.function.weather.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Covers a weather page while it loads, and tells of a failed load or a lost network with a reload button. */
class WeatherStateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    @JvmField
    val message = TextView(context)
    @JvmField
    val reload = Button(context).apply { text = "重新加载" }
    private var loadingDes: CharSequence = "加载中…"

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Clickable, so taps on the cover do not reach the page beneath.
        isClickable = true
        addView(progress)
        addView(message)
        addView(reload)
        // Starts in the loading state with the default text.
        state(true, loadingDes)
    }

    fun setLoadingDes(res: Int) {
        loadingDes = context.getText(res)
        // The message changes at once only while loading; otherwise the new text appears at the
        // next showLoading.
        if (progress.visibility == VISIBLE) message.text = loadingDes
    }

    fun setReloadButListener(listener: OnClickListener) = reload.setOnClickListener(listener)

    private fun show(loading: Boolean, text: CharSequence) {
        visibility = VISIBLE
        state(loading, text)
    }

    private fun state(loading: Boolean, text: CharSequence) {
        progress.visibility = if (loading) VISIBLE else GONE
        reload.visibility = if (loading) GONE else VISIBLE
        message.text = text
    }

    fun showLoading() = show(true, loadingDes)

    fun showError() = show(false, "加载失败，请重试")

    fun showNoNetwork() = show(false, "网络未连接，请检查网络")
}
