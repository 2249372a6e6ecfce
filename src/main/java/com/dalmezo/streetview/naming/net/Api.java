/*
 * Retrofit interface for the server endpoints; each call returns an RxJava Observable that
 * ApiClient subscribes to. Bodies are sent as JSON through the Gson converter, except feedback,
 * which is sent as a form.
 */
package com.dalmezo.streetview.naming.net;

import com.dalmezo.network.ApiResponse;
import com.dalmezo.network.BaseDto;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.network.util.updata.ScenicSpotDto;
import com.dalmezo.streetview.ui.map.model.PoiBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务器接口
 */
public interface Api {

    @POST("config/list")
    Observable<DataResponse<Map<String, String>>> configs(@Body BaseDto dto);

    @POST("user/register")
    Observable<ApiResponse> register(@Body RegisterUserDto dto);

    @POST("user/login")
    Observable<DataResponse<LoginVO>> login(@Body RegisterUserDto dto);

    @POST("user/delete")
    Observable<ApiResponse> deleteUser(@Body BaseDto dto);

    @FormUrlEncoded
    @POST("feedback")
    Observable<ApiResponse> feedback(@Field("content") String content, @Field("contact") String contact);

    /**
     * 地点搜索，每页 20 条
     */
    @GET("poi/search")
    Observable<DataResponse<List<PoiBean>>> searchPoi(@Query("keyword") String keyword, @Query("page") String page, @Query("world") boolean world);

    /**
     * 景点列表，type：domestic、world、vr、upload；keyword 可为空
     */
    @GET("scenic/list")
    Observable<DataResponse<List<ScenicSpotDto>>> scenicSpots(@Query("type") String type, @Query("keyword") String keyword);

    /**
     * 开通功能的支付订单
     */
    @POST("pay/order")
    Observable<DataResponse<Map<String, String>>> payOrder(@Query("feature") String feature);
}
