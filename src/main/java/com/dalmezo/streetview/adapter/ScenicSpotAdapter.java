/*
 * Fetches scenic spots from the server, shows them in a ListView and opens the VR page or the
 * street page when a row is tapped. load registers the adapter on EventBus and starts the request;
 * the request callback fills the caller's event and posts it in onFinish. onSpotsEvent accepts
 * only that same event object, unregisters the adapter, copies in the data and updates the list
 * and the empty view.
 */
package com.dalmezo.streetview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.vo.OpenTypeEnum;
import com.dalmezo.network.util.updata.ScenicSpotDto;
import com.dalmezo.streetview.event.BaseMessageEvent;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.ui.street.BaiduStreetActivity;
import com.dalmezo.streetview.ui.vr.VRWebActivity;
import com.shijiejiejing.maidiwei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表（街景、全景、VR、家乡）共用的适配器：海报和标题，点击按打开方式进入街景页或 VR 页
 */
public class ScenicSpotAdapter extends BaseAdapter {
    private final Context context;
    private final List<ScenicSpotDto> data = new ArrayList<>();
    /**
     * These three fields are replaced by each load; if a second load starts before the first reply
     * arrives, the first reply no longer matches event and is ignored.
     */
    private ListView listView;
    private View empty;
    private BaseMessageEvent event;

    public ScenicSpotAdapter(Context context) {
        this.context = context;
    }

    /**
     * 向服务器取景点（type：domestic、world、vr、upload；keyword 可为空），
     * 结果填入 event 发出，收到自己的 event 后显示在 listView，没有景点时显示 empty
     */
    public void load(ListView listView, View empty, String type, String keyword, BaseMessageEvent event) {
        this.listView = listView;
        this.empty = empty;
        this.event = event;
        // The check avoids the EventBus error on double registration when load runs again before a
        // reply arrives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ApiClient.request(context, false, ApiClient.getApi().scenicSpots(type, keyword), new ApiCallback<DataResponse<List<ScenicSpotDto>>>() {
            @Override
            public void onSuccess(DataResponse<List<ScenicSpotDto>> response) {
                // On failure, the event's success and response fields keep whatever values the
                // caller gave them.
                event.success = true;
                event.response = response;
            }

            @Override
            public void onFinish() {
                // The subscriber uses thread mode MAIN, so this post is delivered on the main
                // thread, where the views can be changed.
                EventBus.getDefault().post(event);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpotsEvent(BaseMessageEvent received) {
        // Other adapters may post events of the same type; the identity check keeps only this
        // adapter's own.
        if (received != event) {
            return;
        }
        EventBus.getDefault().unregister(this);
        data.clear();
        // Without success, or when data is null, the list stays empty and the empty view is shown.
        if (event.success && event.response.getData() != null) {
            data.addAll((List<ScenicSpotDto>) event.response.getData());
        }
        // The adapter and the click listener are attached only on the first reply, so reloads do
        // not reset the list.
        if (listView.getAdapter() != this) {
            listView.setAdapter(this);
            // The click reads data at tap time, so it opens the spot that is in that row now.
            listView.setOnItemClickListener((parent, view, position, id) -> open(data.get(position)));
        }
        notifyDataSetChanged();
        empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(ScenicSpotDto spot) {
        // Any open type other than VR, including null, opens the street page.
        if (spot.getOpenType() == OpenTypeEnum.VR) {
            VRWebActivity.startPage(context, spot.getUrl(), spot.getTitle());
        } else {
            BaiduStreetActivity.start(context, spot.getUrl(), spot.getTitle());
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ScenicSpotDto getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scenic_spot, parent, false);
        }
        ScenicSpotDto spot = data.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(spot.getTitle());
        ImageView ivPoster = convertView.findViewById(R.id.ivPoster);
        // The same local image is shown while the poster loads and when it fails to load.
        Glide.with(context).load(spot.getPoster()).placeholder(R.drawable.weixing_icon).error(R.drawable.weixing_icon).into(ivPoster);
        return convertView;
    }
}
