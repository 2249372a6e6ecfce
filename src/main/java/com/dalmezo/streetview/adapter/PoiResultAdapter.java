/*
 * Shows place search results, each row with a name, an address and an optional street-view button
 * whose click hands that row's place to a listener. The rows are copied into the adapter's own
 * list, so a caller's later changes to its list are not shown.
 */
package com.dalmezo.streetview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.ui.map.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索结果：名称、地址和街景按钮
 */
public class PoiResultAdapter extends BaseAdapter {
    private final Context context;
    private final List<PoiBean> data = new ArrayList<>();
    /**
     * Fixed when the adapter is built; when false, the button is hidden in every row.
     */
    private final boolean showStreetButton;
    private OnSelectPoiListener listener;

    public interface OnSelectPoiListener {
        void setPoiEnd(PoiBean poi);
    }

    public PoiResultAdapter(Context context, List<PoiBean> data, boolean showStreetButton) {
        this.context = context;
        this.showStreetButton = showStreetButton;
        // A null list leaves the adapter empty.
        addData(data);
    }

    public void setOnSelectPoiListener(OnSelectPoiListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live backing list, so edits to it change what is shown after
     * notifyDataSetChanged.
     */
    public List<PoiBean> getData() {
        return data;
    }

    /**
     * Neither setData nor addData calls notifyDataSetChanged, so the caller must call it.
     */
    public void setData(List<PoiBean> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<PoiBean> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PoiBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_result, parent, false);
        }
        PoiBean poi = data.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(poi.getName());
        ((TextView) convertView.findViewById(R.id.tvAddress)).setText(poi.getAddress());
        View btnStreet = convertView.findViewById(R.id.btnStreet);
        btnStreet.setVisibility(showStreetButton ? View.VISIBLE : View.GONE);
        // The lambda captures this row's place, and each bind replaces the listener, so a recycled
        // row never reports the place it showed before; with no listener set, a click does
        // nothing.
        btnStreet.setOnClickListener(v -> {
            if (listener != null) {
                listener.setPoiEnd(poi);
            }
        });
        return convertView;
    }
}
