/*
 * Retrofit endpoint for play info: a GET to api/play/info with token and play_id as query
 * parameters, resolved against HttpManager's base URL. It emits the parsed PlayInfoResponse once.
 */
package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayInfoApi {

    @GET("api/play/info")
    Observable<PlayInfoResponse> getPlayInfo(@Query("token") String token, @Query("play_id") String playId);
}
