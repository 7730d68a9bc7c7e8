/*
 * Exposes a Boolean send result as LiveData for observers to read.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData

import com.azhon.basic.lifecycle.BaseViewModel

class MainViewModel : BaseViewModel() {
    val sendResult = MutableLiveData<Boolean>()

}
