/*
 * Lists search history keywords, each row with a delete icon that reports its keyword to a
 * listener. The adapter keeps its own list, filled through replaceData; a delete click only
 * notifies the listener, which must change the data and refresh the list itself.
 */
package com.dalmezo.streetview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，每行有删除按钮
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> data = new ArrayList<>();
    private OnSearchHistoryDeleteListener listener;

    public interface OnSearchHistoryDeleteListener {
        void onSearchHistoryDelete(String keyword);
    }

    public SearchHistoryAdapter(Context context, List<String> data) {
        this.context = context;
        // Passing true starts from an empty list, and a null list leaves it empty.
        replaceData(data, true);
    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * clear 为 true 时先清空再放入，否则追加
     */
    public void replaceData(List<String> list, boolean clear) {
        // Neither branch refreshes the view, so callers must call notifyDataSetChanged; with clear
        // false, duplicates are appended as they are.
        if (clear) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        String keyword = data.get(position);
        ((TextView) convertView.findViewById(R.id.tvKeyword)).setText(keyword);
        // The listener is set again on every bind, so a recycled row reports its current keyword
        // and not the one it first showed.
        convertView.findViewById(R.id.ivDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchHistoryDelete(keyword);
            }
        });
        return convertView;
    }
}
