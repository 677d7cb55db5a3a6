/*
 * Retrofit endpoints used through this package's clients: POSTs for the category list and a paged
 * video list, whose full URL and Authorization token come with each call, and a GET for the
 * provider links.
 */
package com.brirenex.freevideo.videodownloader.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST
    Call<CategoryData> getCatList(@Url String link, @Header("Authorization") String token);


    @POST
    Call<StatusData_hit> getVideoList(@Url String link, @Header("Authorization") String token, @Header("currentpage") String currentpage,
                                      @Header("indexnumber") String indexnumber);

    @GET("videostatusprovider")
    Call<SongUrlResponse> getVideoStatusProvider();

}
