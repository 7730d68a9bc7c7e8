/*
 * Fetches invite information from the API and publishes it on inviteResult, with failures sent to
 * the inherited error LiveData. getInfo raises showDialog, launches in viewModelScope, and lowers
 * showDialog once safeApiCall returns.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.InviteBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class InviteViewModel :BaseViewModel() {
    val inviteResult  = MutableLiveData<InviteBean>()

    fun getInfo(){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(call = {
                ApiFactory.createApi<ApiService>().getInviteInfoAsync().await()
            }, onSuccess = {
                    it?.result?.let {
                        // A null response or null result posts nothing, so inviteResult observers
                        // get no update for it.
                        inviteResult.postValue(it)
                    }
            }, onError = {

                error.postValue(it.errorMessage.toString())
            })
            showDialog.setValue(false)
        }
    }
}
