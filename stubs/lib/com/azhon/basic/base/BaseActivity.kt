// Stand-in of the MVVM base library com.azhon.basic: the activity bases, with and without a view model.
package com.azhon.basic.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.azhon.basic.lifecycle.BaseViewModel

abstract class BaseNoModelActivity<DB : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var dataBinding: DB
    protected val context: Context get() = this

    abstract fun onCreate(): Int
    abstract fun initView()
    abstract fun initData()
    protected open fun initModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, onCreate())
        dataBinding.setLifecycleOwner(this)
        initModel()
        initView()
        initData()
    }
}

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoModelActivity<DB>() {
    protected lateinit var viewModel: VM
    private var main = false

    abstract fun initViewModel(): VM
    abstract fun showError(obj: Any?)

    override fun initModel() {
        viewModel = initViewModel()
        viewModel.observe(this, this, ::showError)
    }

    protected fun isMainActivity(isMain: Boolean) {
        main = isMain
    }

    override fun onBackPressed() {
        if (main) moveTaskToBack(true) else super.onBackPressed()
    }
}

internal fun BaseViewModel.observe(owner: LifecycleOwner, context: Context, showError: (Any?) -> Unit) {
    val dialog = ProgressDialog(context)
    showDialog.observe(owner) {
        if (it.isShow) {
            dialog.setMessage(it.msg)
            dialog.show()
        } else dialog.dismiss()
    }
    error.observe(owner) { showError(it) }
}
