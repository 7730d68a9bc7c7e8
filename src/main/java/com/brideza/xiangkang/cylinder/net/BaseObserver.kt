/*
 * Runs RxJava requests for callers, putting each subscription into the shared CompositeDisposable
 * and cancelling it at once when the device is offline. Results go to onSuccess and errors to
 * onFailure, with onFinally called after each emission, each error and each offline cancel. Errors
 * other than a 401 or a NullPointerException first show a toast whose text depends on the
 * exception type.
 */
package com.brideza.xiangkang.cylinder.net

import com.galrafen.nft.MyApplication
import com.galrafen.nft.R
import com.galrafen.nft.net.Code
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.utils.isNetworkAvailable
import com.galrafen.nft.utils.showToastById

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.net.ConnectException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * 这里有个坑:
 * 正常onNext数据回调成功后 是回调 onSuccess 方法，
 * 正常onError错误回调，并且onNext，onComplete方法都不调用  如果要用到onComplete方法，则需要实现回调
 *
 */
abstract class BaseObserver<T>(val com: CompositeDisposable) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        // Offline, the request is disposed before anything is emitted, so only onFinally and the
        // toast run; the disposable is still added to com either way.
        if (!isNetworkAvailable(MyApplication.context)) {
            if (!d.isDisposed) {
                d.dispose()
                onFinally()
                R.string.no_network.showToastById()
            }
        }
        com.add(d)
    }

    override fun onNext(t: T) {
        onSuccess(t)
        // onFinally follows every onNext, so a stream with several items calls it several times.
        onFinally()
    }

    open override fun onError(e: Throwable) {
        e.printStackTrace()
        onFinally()
        // A 401 gets no toast.
        if (e is HttpException && e.code() == Code.HttpStatusCode.UNAUTHORIZED) {
            //401不提示
            onFailure(e)
        } else {
            // A NullPointerException goes to onFailure without a toast.
            if (e is NullPointerException) {
                onFailure(e)
            } else {
                // An exception with a null or empty message falls back to the fixed server-failure
                // text.
                var exception = if (e.message.isNullOrEmpty()) "服务器连接失败，请稍后再试" else e.message ?: ""
                if (e is UnknownHostException || e is ConnectException) {
                    exception = "无法连接服务器,请稍后再试"
                } else if (e is HttpException) {
                    try {
                        // The HTTP error body replaces the message, so a missing body gives an
                        // empty toast; if reading the body throws, the earlier text is kept.
                        exception = e.response()?.errorBody()?.string() ?: ""
                    } catch (ex: Exception) {
                    }
                }
                ToastUtil.showToast(exception)
                onFailure(e)
            }
        }

    }

    /**
     * 最后回调
     */
    open fun onFinally() {

    }

    //请求完成回调
    override fun onComplete() {
    }

    /**
     * 请求成功回调
     * @param data 回调数据
     */
    abstract fun onSuccess(data: T);

    /**
     * 请求异常回调
     * @param e 异常
     */
    abstract fun onFailure(e: Any);

}
