/*
 * Runs a POI search on the IO scheduler and fills in the supplied event. It posts the event
 * through EventBus once, whether the request succeeds or fails. Posting happens on the IO thread,
 * since no switch to the main thread is made here.
 */
package com.dalmezo.streetview.ui.map.helper;

import com.dalmezo.streetview.event.SearchBaiduPoiEvent;
import com.dalmezo.streetview.naming.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

/**
 * 地点搜索：向服务器查询一页（20 条），结果填入传入的事件并发出
 */
public class PoiSearcher {

    public static void searchPoi(boolean isSearchWorld, String keyword, String page, SearchBaiduPoiEvent event) {
        ApiClient.getApi().searchPoi(keyword, page, isSearchWorld)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    event.response = response;
                    // success needs a success flag plus non-empty data; an empty page counts as a
                    // failure, though the list is still set on the event.
                    event.success = response.isSuccess() && response.getData() != null && !response.getData().isEmpty();
                    event.setList(response.getData());
                    EventBus.getDefault().post(event);
                }, throwable -> {
                    event.success = false;
                    // On error, result holds the exception message, which may be null.
                    event.result = throwable.getMessage();
                    EventBus.getDefault().post(event);
                });
    }
}
