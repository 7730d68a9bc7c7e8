/*
 * Fetches one page of notices for a given page number and size, posts the list to noticeResult and
 * records the server's page count in totalPage for paging. It follows the same steps as the detail
 * loader: show the loading dialog, run the Retrofit call through safeApiCall, post errorMessage to
 * error on failure, then hide the dialog.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.NoticeListBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import kotlinx.coroutines.launch

class NoticeViewModel: BaseViewModel() {

    val noticeResult: MutableLiveData<List<NoticeListBean>> = MutableLiveData()
    /**
     * Stays 0 until a response arrives; each successful load that carries total_page overwrites it.
     */
    var totalPage:Int=0

    /**
     * page and size go to getNoticeAsync unchanged, and no bounds are checked here.
     */
    fun getNotice(page:Int,size:Int){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(
                call = {
                    if (ApiFactory.retrofit == null) throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    ApiFactory.retrofit.create(ApiService::class.java).getNoticeAsync(page,size).await()
                },
                onSuccess = {
                    it?.result?.let {
                        // Each call replaces the posted list rather than appending to it, so
                        // joining pages together is the observer's job.
                        noticeResult.postValue(it)
                    }
                    it?.total_page?.let { totalPage = it }
                },
                onError = {
                    error.postValue(it.errorMessage.toString())
                }
            )
            showDialog.setValue(false)
        }
    }
}
