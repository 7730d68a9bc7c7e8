/*
 * Loads one notice's detail by id and publishes it through noticeResult, with a loading dialog
 * shown while the request runs. getNoticeDetail runs a Retrofit call through
 * ApiRepository.safeApiCall and routes a failure's errorMessage to the inherited error LiveData.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.NoticeDetailBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class NoticeDetailViewModel: BaseViewModel() {

    val noticeResult: MutableLiveData<NoticeDetailBean> = MutableLiveData()


    fun getNoticeDetail(id:Int){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                call = {
                    if (ApiFactory.retrofit == null) throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    ApiFactory.retrofit.create(ApiService::class.java).getNoticeDetailAsync(id).await()
                },
                onSuccess = {
                    it?.result?.let {
                        // A null response or null result skips this post, so observers keep the
                        // value they last received.
                        noticeResult.postValue(it)
                    }
                },
                onError = {
                    error.postValue(it.errorMessage.toString())
                }
            )
            // Runs only after safeApiCall returns within this coroutine, hiding the dialog that
            // was shown before launch.
            showDialog.setValue(false)
        }
    }
}
