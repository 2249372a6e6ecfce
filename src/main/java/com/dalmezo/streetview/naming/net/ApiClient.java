/*
 * Builds one shared Retrofit Api lazily and runs its Observables on the IO scheduler, delivering
 * results on the main thread. request and requestData both go through subscribe. subscribe can
 * show a progress dialog and toasts server or network errors. It calls onSuccess only for accepted
 * responses, then dismisses the dialog and calls onFinish on completion or error. The token header
 * is read from CacheUtils on every request, so a later login takes effect without rebuilding the
 * client.
 */
package com.dalmezo.streetview.naming.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dalmezo.network.ApiResponse;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.naming.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：服务器地址取自 meta-data SERVER_URL，已登录时带上 token
 */
public class ApiClient {
    /**
     * Created once by getApi and reused afterwards; access is guarded by the class lock.
     */
    private static Api api;

    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // Read inside the interceptor on every request rather than when the client is
                // built, so a token saved after the client exists is still sent.
                LoginVO loginData = CacheUtils.getLoginData();
                if (loginData != null && loginData.getToken() != null) {
                    // The header is added only when login data with a non-null token exists;
                    // otherwise the request goes out unchanged.
                    builder.header("token", loginData.getToken());
                }
                return chain.proceed(builder.build());
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(PublicUtil.metadata(Utils.getApp(), "SERVER_URL"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public static <T extends ApiResponse> void request(Context context, boolean showLoading, Observable<T> observable, ApiCallback<T> callback) {
        subscribe(context, showLoading, observable, callback, false);
    }

    /**
     * 同 request，但返回成功而没有 data 时也按失败处理
     */
    public static <T extends ApiResponse> void requestData(Context context, boolean showLoading, Observable<T> observable, ApiCallback<T> callback) {
        subscribe(context, showLoading, observable, callback, true);
    }

    /**
     * 结果回到主线程；服务器返回错误时提示其 msg；无论成败最后都回调 onFinish
     */
    private static <T extends ApiResponse> void subscribe(Context context, boolean showLoading, Observable<T> observable,
                                                          ApiCallback<T> callback, boolean needData) {
        // A dialog appears only when it is requested and the context is an Activity that is not
        // finishing; an application context or a finishing activity leaves loading null.
        Dialog loading = showLoading && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, "加载中…") : null;
        // Shared by the error and completion paths, so the dialog is dismissed and onFinish called
        // once per request whichever way the stream ends.
        Runnable finish = () -> {
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            callback.onFinish();
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a server failure its message is toasted and onSuccess is skipped;
                    // onFinish still runs when the stream completes.
                    if (!response.isSuccess()) {
                        ToastUtil.show(response.getMsg());
                    } else if (needData && (!(response instanceof DataResponse) || ((DataResponse<?>) response).getData() == null)) {
                        ToastUtil.show("没有数据");
                    } else {
                        callback.onSuccess(response);
                    }
                }, throwable -> {
                    ToastUtil.show("网络异常，请稍后重试");
                    finish.run();
                }, finish::run);
    }
}
