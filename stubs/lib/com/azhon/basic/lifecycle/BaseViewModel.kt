// Stand-in of the MVVM base library com.azhon.basic: the view model base with loading dialog, error and disposables.
package com.azhon.basic.lifecycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    val showDialog = DialogLiveData()
    val error = MutableLiveData<Any>()
    val compositeDisposable = CompositeDisposable()

    override fun onCleared() = compositeDisposable.clear()
}

class DialogBean(val isShow: Boolean, val msg: String?)

class DialogLiveData : MutableLiveData<DialogBean>() {
    fun setValue(isShow: Boolean, msg: String? = null) = setValue(DialogBean(isShow, msg))
}
