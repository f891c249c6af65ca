/*
 * Inflates a data-binding layout and runs the subclass hooks inside onCreateView in a fixed order:
 * arguments, initData, initView, initObservers and afterInit, all before the root view is
 * returned.
 */
package com.obtarel.server.ctsprime.function.gametest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseGameTestFragment<S : ViewDataBinding> : Fragment() {

    lateinit var binding: S

    lateinit var viewModel: RuYiGameTestViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getBindLayoutId(), container, false)
        // Scoped to the activity, so every fragment hosted by the same activity gets the same view
        // model instance and shares its state.
        viewModel = ViewModelProvider(requireActivity())[RuYiGameTestViewModel::class.java]
        arguments?.let(::handleArguments)
        initData()
        initView()
        initObservers()
        afterInit()
        return binding.root
    }

    abstract fun getBindLayoutId(): Int

    open fun handleArguments(bundle: Bundle) {

    }

    open fun initView() {

    }

    open fun initObservers() {

    }

    abstract fun initData()

    open fun afterInit() {

    }

}
