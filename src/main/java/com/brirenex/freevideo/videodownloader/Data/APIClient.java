/*
 * Builds a Retrofit instance whose OkHttp client passes every response through an interceptor that
 * reads the body text before returning the response. The base URL comes from
 * Main_act_first.baseUrl and Gson converts the JSON. getResponseString is the helper the
 * interceptor calls.
 */
package com.brirenex.freevideo.videodownloader.Data;

import com.brirenex.freevideo.videodownloader.Main_act_first;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static Retrofit More_getClient() {

        // The interceptor sends the request unchanged, then hands the response to
        // getResponseString. It returns the same Response object, so the caller still receives its
        // body.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request newRequest=chain.request();
                Response response = chain.proceed(newRequest);
                APIClient.getResponseString(response);
                return response;
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(interceptor);

        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, and relative paths such
        // as "token" resolve under it.
        builder.baseUrl(Main_act_first.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);

        return builder.build();

    }

    public static String getResponseString(Response response) {

        ResponseBody responseBody =response.body();
        BufferedSource source = responseBody.source();
        // Buffer the whole body and decode a copy, so the body itself stays readable.
        try {
            // Long.MAX_VALUE makes okio load the whole body into the source's buffer. An
            // IOException is only printed, and decoding goes on with whatever was buffered.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");

        MediaType contentType = responseBody.contentType();

        if (contentType != null) {
            // charset(default) gives the charset named in the Content-Type header, or UTF-8 when
            // the header names none.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        if (charset == null){
            return " ";
        }
        return buffer.clone().readString(charset);


    }
}
