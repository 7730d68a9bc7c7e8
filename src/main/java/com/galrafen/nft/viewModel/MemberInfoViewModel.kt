/*
 * Uploads one local image and fetches member info through the Retrofit ApiService, then publishes
 * the results to LiveData. Each public method sets showDialog with a loading message and launches
 * a coroutine in viewModelScope. It runs the request through ApiRepository().safeApiCall and
 * clears showDialog once that call returns. Non-null results go to picDataBean or memberInfoBean,
 * and failures post their errorMessage text to error.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.MemberInfoBean
import com.galrafen.nft.model.UploadImageBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MemberInfoViewModel:BaseViewModel() {
    val picDataBean = MutableLiveData<UploadImageBean>()


    /**
     * origin_url is a local file path, and it is wrapped into the request body without any
     * existence check here.
     */
    fun uploadFile(origin_url: String) {
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            // 取单张图片
            val paramsMap: MutableMap<String, RequestBody> = HashMap()
            val file = File(origin_url)
            // The map key carries the filename. For a file named a.png it reads
            // file";filename="a.png, so when it is used as a multipart part name the quotes close
            // the name and add a filename attribute.
            paramsMap["file\";filename=\"" + file.name] =
                RequestBody.create("image/png".toMediaTypeOrNull(), file)
            ApiRepository().safeApiCall(
                call = {
                    val retrofit = ApiFactory.retrofit
                        ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    retrofit
                        .create(ApiService::class.java)
                        .uploadFileAsync(paramsMap)
                        .await()
                },
                onSuccess = {
                    it?.result?.let { post -> picDataBean.postValue(post) }
                },
                onError = {
                    error.postValue(it.errorMessage.toString())
                }
            )
            // This runs once safeApiCall has returned, so it hides what the start of uploadFile
            // showed.
            showDialog.setValue(false)
        }
    }

    fun getInfo(){
        showDialog.setValue(true, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {

            ApiRepository().safeApiCall(
                call = {
                    val retrofit = ApiFactory.retrofit
                        ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    retrofit
                        .create(ApiService::class.java)
                        .getMemberInfoAsync()
                        .await()
                },
                onSuccess = {
                    it?.result?.let { post -> memberInfoBean.postValue(post) }
                },
                onError = {
                    error.postValue(it.errorMessage.toString())
                }
            )
            showDialog.setValue(false)
        }
    }

    /**
     * Only getInfo fills this, and only when the response carries a non-null result.
     */
    val memberInfoBean = MutableLiveData<MemberInfoBean>()
}
