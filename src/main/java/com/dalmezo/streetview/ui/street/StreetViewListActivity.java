/*
 * Scenic spot search screen for domestic (type 1) or overseas (type 2) spots. Each search closes
 * the keyboard and passes the list view, empty view, spot type, keyword and a fresh event to
 * ScenicSpotAdapter.load. A search comes from the keyboard action, the search button or the first
 * load. A subclass can override getTitleText, getSpotType and newEvent to change the title, the
 * query type and the event class.
 */
package com.dalmezo.streetview.ui.street;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.adapter.ScenicSpotAdapter;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.event.BaseMessageEvent;
import com.dalmezo.streetview.event.StreetMessageEvent;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 街景搜索：type 1 国内，2 海外，按关键词搜索景点
 */
public class StreetViewListActivity extends BaseActivity<ViewDataBinding, EmptyModel> {
    /**
     * Looked up by id, because the binding type here is the generic ViewDataBinding.
     */
    private EditText etKeyword;
    private ScenicSpotAdapter adapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, StreetViewListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spot_list;
    }

    @Override
    protected void initView() {
        setTitle(getTitleText());
        adapter = new ScenicSpotAdapter(this);
        etKeyword = findViewById(R.id.etKeyword);
        // Any editor action, not only search, triggers a search and is consumed.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        // The first search runs at once with an empty keyword.
        search();
    }

    protected String getTitleText() {
        return isOverseas() ? "海外街景" : "国内街景";
    }

    private void search() {
        PublicUtil.closeKeyboard(etKeyword, this);
        String keyword = etKeyword.getText().toString().trim();
        // A new event object is created for every search.
        adapter.load((ListView) findViewById(R.id.listView), findViewById(R.id.tvEmpty), getSpotType(), keyword, newEvent());
    }

    private boolean isOverseas() {
        // Only 2 means overseas; a missing extra defaults to 1, which means domestic.
        return getIntent().getIntExtra("type", 1) == 2;
    }

    protected String getSpotType() {
        // These strings are passed as the type query of scenic/list, which lists domestic and
        // world among its accepted values.
        return isOverseas() ? "world" : "domestic";
    }

    protected BaseMessageEvent newEvent() {
        return isOverseas() ? new StreetMessageEvent.SearchOverseasListMessageEvent()
                : new StreetMessageEvent.SearchDomesticListMessageEvent();
    }
}
