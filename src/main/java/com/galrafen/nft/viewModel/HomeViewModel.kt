/*
 * Loads the home screen's banners, a paged goods list and an update check, and exposes each result
 * through LiveData for observers. Banner and goods loads each call showDialog with a loading hint,
 * run a coroutine request through ApiRepository.safeApiCall, post the result or the error text,
 * then call showDialog.setValue(false). The update check uses an RxJava call instead, delivering
 * its result on the main thread.
 */
package com.galrafen.nft.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.azhon.basic.lifecycle.BaseViewModel
import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.model.BannerInfo
import com.galrafen.nft.model.GoodsListBean
import com.galrafen.nft.model.UpdateBean
import com.galrafen.nft.net.ApiFactory
import com.galrafen.nft.net.ApiRepository
import com.galrafen.nft.net.ApiService
import com.galrafen.nft.net2.Api
import com.brideza.xiangkang.cylinder.net.BaseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import retrofit2.Response

class HomeViewModel : BaseViewModel() {

    val bannerInfo = MutableLiveData<List<BannerInfo>>()


    /**
     * Set from total_page on each successful getGoods call that carries one; stays 0 until then.
     */
    var totalPage = 0
     val goodsList = MutableLiveData<List<GoodsListBean>>()

    fun getBanner(){
        showDialog.setValue(false, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            // A null ApiFactory.retrofit throws inside the call block, so no request is sent until
            // it is set.
            ApiRepository().safeApiCall(call = {
                    val retrofit = ApiFactory.retrofit
                        ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    retrofit.create(ApiService::class.java).getBannerAsync().await()
                },
                onSuccess = {
                    it?.result?.let { it1 ->
                        bannerInfo.postValue(it1)
                    }

                },onError = {
                    error.postValue(it.errorMessage.toString())
                })
            // Runs only after safeApiCall has returned, whichever of onSuccess or onError ran.
            showDialog.setValue(false)
        }
    }


    /**
     * Each call replaces goodsList with only the requested page, for example page 2 with size 10,
     * rather than appending to earlier pages; a null result leaves the previous list in place.
     */
    fun getGoods(page:Int,size:Int){
        showDialog.setValue(false, MyApplication.context.getString(R.string.hint_loading_wait))
        viewModelScope.launch {
            ApiRepository().safeApiCall(call = {
                    val retrofit = ApiFactory.retrofit
                        ?: throw UnsupportedOperationException("You have to initialize retrofit first ...")
                    retrofit.create(ApiService::class.java).getGoodsListAsync(page,size).await()
                },
                onSuccess = {
                       it?.result?.let { it1 ->
                        goodsList.postValue(it1)
                    }
                    it?.total_page?.let { totalPage = it }

                },onError = {
                    error.postValue(it.errorMessage.toString())
                })
            showDialog.setValue(false)
        }
    }

    /**
     * Created on first access, so observers and upgrade share one instance.
     */
    val upgradeResult: MutableLiveData<UpdateBean> by lazy {
        MutableLiveData<UpdateBean>()
    }

    /**
     * Subscriptions are registered with compositeDisposable through BaseObserver.
     */
    fun upgrade() {
        Api.instance.update(100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : BaseObserver<Response<UpdateBean?>>(compositeDisposable) {
                    override fun onSuccess(data: Response<UpdateBean?>) {
                        // Non-200 responses leave upgradeResult unchanged, while a 200 with a null
                        // body sets it to null.
                        if (data.code() == 200)
                        {
                            val bean = data.body()
                            // Setting value directly is allowed here because observeOn delivers
                            // this callback on the main thread.
                            upgradeResult.value = bean
                        }
                    }

                    override fun onFailure(e: Any) {

                    }

                    override fun onFinally() {

                    }
                }
            )
    }
}
