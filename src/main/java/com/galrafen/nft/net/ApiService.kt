/*
 * Declares the backend endpoints as a Retrofit interface whose proxy comes from
 * ApiFactory.createApi. Most methods return a Deferred of a Response wrapping ApiResponseBody,
 * which is the shape ApiRepository.safeApiCall expects. update instead returns an RxJava
 * Observable of a bare UpdateBean. Paths begin with a slash, so Retrofit resolves them from the
 * host root and drops any path in the base URL.
 */
package com.galrafen.nft.net

import com.galrafen.nft.model.BannerInfo
import com.galrafen.nft.model.GoodsDetailBean
import com.galrafen.nft.model.GoodsListBean
import com.galrafen.nft.model.InviteBean
import com.galrafen.nft.model.LoginInfoBean
import com.galrafen.nft.model.MemberInfoBean
import com.galrafen.nft.model.NoticeDetailBean
import com.galrafen.nft.model.NoticeListBean
import com.galrafen.nft.model.UpdateBean
import com.galrafen.nft.model.UploadImageBean
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ApiService {

    @GET("/api/notice/rotation")
    fun getBannerAsync(): Deferred<Response<ApiResponseBody<List<BannerInfo>>>>

    @GET("/api/user/info")
    fun getMemberInfoAsync(): Deferred<Response<ApiResponseBody<MemberInfoBean>>>

    @GET("/api/user/invite")
    fun getInviteInfoAsync(): Deferred<Response<ApiResponseBody<InviteBean>>>

    @FormUrlEncoded
    @POST("/api/user/login")
    fun loginAsync(@Field("mobile") mobile: String,@Field("code") code: String,@Field("device_id") device_id: String
    ): Deferred<Response<ApiResponseBody<LoginInfoBean>>>

    /**
     * The result type is Void, so only key and message carry meaning for callers.
     */
    @FormUrlEncoded
    @POST("/api/user/sms_captcha")
    fun sendYzmAsync(@Field("mobile") mobile: String,@Field("ticket") ticket: String,@Field("rand_str") rand_str: String
    ): Deferred<Response<ApiResponseBody<Void>>>

    /**
     * invite_code is a required String, so a caller with no code must still pass a value.
     */
    @FormUrlEncoded
    @POST("/api/user/signup")
    fun registerAsync(@Field("mobile") mobile:String, @Field("code") code:String, @Field("device_id") device_id:String, @Field("invite_code") invite_code:String
    ):Deferred<Response<ApiResponseBody<LoginInfoBean>>>

    @FormUrlEncoded
    @POST("/api/user/realname")
    fun realNameAsync(@Field("name") name: String,@Field("id_card") id_card: String
    ): Deferred<Response<ApiResponseBody<Void>>>

    /**
     * page and size are added as query parameters; for example, page 2 and size 10 give
     * /api/notice/list?page=2&size=10.
     */
    @GET("/api/notice/list")
    fun getNoticeAsync(@Query("page") page: Int,@Query("size") size: Int
    ): Deferred<Response<ApiResponseBody<List<NoticeListBean>>>>

    @GET("/api/notice/detail")
    fun getNoticeDetailAsync(@Query("notice_id") notice_id: Int
    ): Deferred<Response<ApiResponseBody<NoticeDetailBean>>>

    @GET("/api/goods/list")
    fun getGoodsListAsync(@Query("page") page: Int,@Query("size") size: Int
    ): Deferred<Response<ApiResponseBody<List<GoodsListBean>>>>

    @GET("/api/goods/detail")
    fun getGoodsDetailAsync(@Query("goods_id") goods_id: Int
    ): Deferred<Response<ApiResponseBody<GoodsDetailBean>>>

    @Multipart
    @POST("/api/user/avater/upload")
    fun uploadFileAsync(@PartMap file: Map<String, @JvmSuppressWildcards RequestBody>): Deferred<Response<ApiResponseBody<UploadImageBean>>>

    //升级
    @GET("/api/app/update/check")
    fun update(@Query("versionCode") versionCode:Int?) : Observable<Response<UpdateBean?>>
}
