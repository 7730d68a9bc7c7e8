/*
 * Handles phone-code login with two independent calls: sendCode asks the API to send a code for a
 * phone number and reports success on sendResult, and login exchanges phone, code and device id
 * for a LoginInfoBean on loginResult. Each raises showDialog, calls the API through safeApiCall
 * inside viewModelScope, sends failures to error, and clears showDialog after the call returns.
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

class LoginViewModel : BaseViewModel() {

    /**
     * Only ever posted as true, on success; a failed send posts to error instead and leaves this
     * unchanged.
     */
    val sendResult  = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<LoginInfoBean>()
    fun sendCode(phone: String,ticket: String, rand_str: String){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(call = {
                 ApiFactory.createApi<ApiService>().sendYzmAsync(phone, ticket, rand_str).await()
            }, onSuccess = {
                sendResult.postValue(true)
            }, onError = {
                error.postValue(it.errorMessage.toString())
            })
            showDialog.setValue(false)
        }
    }
    fun login(phone: String, code: String, device_id: String){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(call = {
                ApiFactory.createApi<ApiService>().loginAsync(phone, code, device_id).await()
            }, onSuccess = {
                it?.result?.let { loginResult.postValue(it) }
            }, onError = {
                error.postValue(it.errorMessage.toString())
            })
            showDialog.setValue(false)
        }
    }
}
