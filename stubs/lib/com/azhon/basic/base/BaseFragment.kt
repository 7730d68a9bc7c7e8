// Stand-in of the MVVM base library com.azhon.basic: the fragment bases, with and without a view model, and the lazy one.
package com.azhon.basic.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.azhon.basic.lifecycle.BaseViewModel

abstract class BaseNoModelFragment<DB : ViewDataBinding> : Fragment() {
    protected lateinit var dataBinding: DB
    @get:JvmName("context")
    protected lateinit var context: Context

    abstract fun onCreate(): Int
    abstract fun initView()
    abstract fun initData()
    protected open fun initModel() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false)
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        initModel()
        initView()
        initData()
        return dataBinding.root
    }
}

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoModelFragment<DB>() {
    protected lateinit var viewModel: VM

    abstract fun initViewModel(): VM
    abstract fun showError(obj: Any?)

    override fun initModel() {
        viewModel = initViewModel()
        viewModel.observe(viewLifecycleOwner, context, ::showError)
    }
}

abstract class BaseLazyFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    private var loaded = false

    abstract fun lazyLoad()

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) load()
    }

    private fun load() {
        if (!loaded && !isHidden) {
            loaded = true
            lazyLoad()
        }
    }
}
