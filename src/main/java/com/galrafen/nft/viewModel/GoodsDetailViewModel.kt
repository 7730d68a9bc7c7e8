/*
 * Loads one goods detail record by id and exposes it through infoResult. getDetail shows a loading
 * dialog, then launches a coroutine in viewModelScope that fetches the record through
 * ApiRepository().safeApiCall. On failure it posts the error message to the inherited error
 * LiveData. After safeApiCall returns, the dialog is hidden either way.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.GoodsDetailBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class GoodsDetailViewModel : BaseViewModel() {
    /**
     * This only receives non-null results. A successful response whose body or result is null
     * posts nothing, so observers get no update.
     */
    val infoResult = MutableLiveData<GoodsDetailBean>()
    fun getDetail(id: Int) {
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                    call = {
                        val retrofit = ApiFactory.retrofit
                                ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                        retrofit.create(ApiService::class.java)
                                .getGoodsDetailAsync(id)
                                .await()
                    },
                    onSuccess = {
                        it?.result?.let { it1 -> infoResult.postValue(it1) }
                    },
                    onError = {
                        error.postValue(it.errorMessage.toString())
                    }
            )
            showDialog.setValue(false)
        }
    }
}
