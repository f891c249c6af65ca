/*
 * A tip view whose layout holds a confirm button. Pressing the button finishes the host when the
 * context given to the view is an Activity, and does nothing otherwise.
 */
package com.obtarel.server.ctsprime.function.gametest

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obtarel.server.ctsprime.util.ViewUtils
import databinding.ConnectedTipBinding
import widget.BaseTipView

class ConnectedTipView(mContext: Context) : BaseTipView(mContext) {

    private lateinit var binding: ConnectedTipBinding

    override fun createView(parent: ViewGroup?): View {
        // The parent must be non-null, because a null parent throws here.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context),
            2114584619,
            parent, false
        )
        binding.btnConfirm.apply {
            ViewUtils.addPressAnimation(this)
            setOnClickListener {
                // Copied to a local so the smart cast to Activity below can apply.
                val actContext = mContext
                if (actContext is Activity) {
                    actContext.finish()
                }
            }
        }
        return binding.root
    }
}
