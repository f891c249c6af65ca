/*
 * Shows places as centred text rows and passes taps to the subclass. A row is bold and in the
 * accent colour when the subclass reports it chosen. A loading LiveData bound from outside acts as
 * a shared lock: lockClick sets it, isClickBlocked reads it, and notifyFinish clears it and then
 * runs the finish callback.
 */
package com.obtarel.server.ctsprime.function.weather.city

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.server.ctsprime.R

/**
 * A grid of places to pick, the current ones marked. A pick locks the shared loading flag, so one
 * pick at a time goes through, and ends with finishCall.
 */
abstract class BaseChooseAdapter<T>(private val finishCall: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()
    private var loading: MutableLiveData<Boolean>? = null

    abstract fun getItemName(item: T): String
    abstract fun onItemClick(item: T)
    abstract fun isChosen(item: T): Boolean

    /**
     * Until this is called the flag is null, so isClickBlocked is false and lockClick does
     * nothing, though notifyFinish still runs the callback.
     */
    fun bindLoading(loading: MutableLiveData<Boolean>) {
        this.loading = loading
    }

    fun isClickBlocked() = loading?.value == true

    /**
     * Uses LiveData.setValue, so this and notifyFinish must run on the main thread.
     */
    fun lockClick() {
        loading?.value = true
    }

    fun notifyFinish() {
        loading?.value = false
        finishCall()
    }

    /**
     * A null list shows an empty grid.
     */
    fun setItems(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts 12 dp to pixels; at a density of 2.0 this is 24.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        return object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val chosen = isChosen(item)
        (holder.itemView as TextView).apply {
            text = getItemName(item)
            setTypeface(null, if (chosen) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(resources.getColor(if (chosen) R.color.common_button_start else R.color.text_primary, null))
            setOnClickListener { onItemClick(item) }
        }
    }
}
