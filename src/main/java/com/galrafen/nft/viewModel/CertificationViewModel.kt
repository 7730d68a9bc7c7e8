/*
 * Sends a real-name verification request and reports the outcome through LiveData. realName shows
 * a loading dialog, then launches a coroutine in viewModelScope that runs the request through
 * ApiRepository().safeApiCall. On success it posts true to resultBean, and on failure it posts the
 * error message to the inherited error LiveData. In both cases it then hides the dialog.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class CertificationViewModel : BaseViewModel() {
    /**
     * This only ever receives true, because failures go to error instead.
     */
    val resultBean = MutableLiveData<Boolean>()
    fun realName(name: String, card_id: String) {
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                    call = {
                        val retrofit = ApiFactory.retrofit
                                ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                        retrofit.create(ApiService::class.java)
                                .realNameAsync(name,card_id)
                                .await()
                    },
                    onSuccess = {
                        resultBean.postValue(true)
                    },
                    onError = {
                        error.postValue(it.errorMessage.toString())
                    }
            )
            // Runs after safeApiCall returns, whichever callback fired, so the dialog closes on
            // both success and error.
            showDialog.setValue(false)
        }
    }
}
