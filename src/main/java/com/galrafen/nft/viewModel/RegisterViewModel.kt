/*
 * Runs the phone sign-up flow: sendCode requests a verification code and register submits it. Each
 * call shows a loading dialog, makes its network request inside viewModelScope, then publishes the
 * outcome through LiveData, with failures sent to the inherited error LiveData as text.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.LoginInfoBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {
    /**
     * Only ever posted true; a failed send is reported through error instead.
     */
    val sendResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted only when the response and its result are both non-null, so a success without a
     * result posts nothing.
     */
    val registerResult: MutableLiveData<LoginInfoBean> = MutableLiveData()

    fun sendCode(phone: String, ticket: String, rand_str: String) {
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                call = { ApiFactory.createApi<ApiService>().sendYzmAsync(phone, ticket, rand_str).await() },
                onSuccess = { sendResult.postValue(true) },
                onError = { error.postValue(it.errorMessage.toString()) }
            )
            // Hides the dialog once safeApiCall returns, whether its success or error handler ran.
            showDialog.setValue(false)
        }
    }


    fun register(phone: String,code: String, device_id: String, invite_code: String) {
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                call = { ApiFactory.createApi<ApiService>().registerAsync(phone, code, device_id, invite_code).await() },
                onSuccess = { it?.result?.apply { registerResult.postValue(this) } },
                onError = { error.postValue(it.errorMessage.toString()) }
            )
            showDialog.setValue(false)
        }
    }

}
