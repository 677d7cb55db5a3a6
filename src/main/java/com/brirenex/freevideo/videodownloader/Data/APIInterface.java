/*
 * Declares the Retrofit endpoints: a token request, a category list and a paged video list that
 * take an Authorization header, a provider lookup, and a form-encoded app list keyed by account
 * name.
 */
package com.brirenex.freevideo.videodownloader.Data;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {
    @POST("token")
    Call<Tokan> doGetTokan();

    @POST("catlist")
    Call<CatList> doGetCatList(@Header("Authorization") String usertoken);

    /**
     * The full URL is passed on each call, and the page and index travel as the currentpage and
     * indexnumber headers, not in a body.
     */
    @POST
    Call<VideoList> doGetLink(@Url String url, @Header("Authorization") String usertoken,
                              @Header("currentpage") String counter, @Header("indexnumber") String indexCouner);


    @GET("videostatusprovider")
    Call<UrlResponse> URL_RESPONSE_CALL();

    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<MoreAppList> doGetAppList(@Field("account_name") String account_name);

}
