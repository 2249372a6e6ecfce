/*
 * Runs a place-search screen: typing, a history tap, the search button or reaching the end of the
 * result list starts a paged query through PoiSearcher, which reports back by posting a
 * SearchBaiduPoiEvent on EventBus. The activity registers with the bus in initView and unregisters
 * in onDestroy. searchBaiduPoiEvent applies only the answer to the newest request. Keywords are
 * kept in MapLocationStore and shown as a history list until results arrive. Picking a result
 * opens PoiStreetViewActivity with the current world/domestic scope.
 */
package com.dalmezo.streetview.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.dialog.ConfirmDialog;
import com.dalmezo.streetview.adapter.PoiResultAdapter;
import com.dalmezo.streetview.adapter.SearchHistoryAdapter;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivitySearchBinding;
import com.dalmezo.streetview.event.SearchBaiduPoiEvent;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.ui.map.helper.MapLocationStore;
import com.dalmezo.streetview.ui.map.helper.PoiSearcher;
import com.dalmezo.streetview.ui.map.model.PoiBean;
import com.dalmezo.streetview.view.LoadMoreListView;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity itself is every listener it needs; initView wires each view to it, so onClick and
 * onItemClick branch on view ids.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, EmptyModel>
        implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, TextWatcher, PoiResultAdapter.OnSelectPoiListener, View.OnClickListener, LoadMoreListView.OnLoadMoreListener, SearchHistoryAdapter.OnSearchHistoryDeleteListener {

    private SearchHistoryAdapter searchHistoryAdapter;

    private PoiResultAdapter mResultAdapter;
    /**
     * Launch mode from the "type" extra: 1, 2 and 3 fix the search scope in initView, while 0 (the
     * default) lets the change button toggle it.
     */
    private int type;

    /**
     * Chooses the world or domestic search scope; it is passed to PoiSearcher on every query and
     * to the street-view screen on selection.
     */
    private boolean isSearchWorld = false;

    /**
     * One-based page of the current query: search resets it to 1 unless loading more, and
     * onLoadMore raises it first.
     */
    private int mPage = 1;

    private String mCity;

    /**
     * The request whose answer is shown; an older query's or page's answer that arrives late is
     * dropped.
     */
    private SearchBaiduPoiEvent mSearchEvent;

    /**
     * 获取历史搜索
     */
    private void getHistoryKeyword() {
        List<String> searchHistories = MapLocationStore.getSearchHistory();

        // A null list, an empty list or a blank first entry all count as no history, so the
        // adapter is given null.
        if (searchHistories == null || searchHistories.isEmpty() || searchHistories.get(0) == null || searchHistories.get(0).isEmpty()) {
            // The adapter is built and attached once; later calls only swap its data, so the list
            // keeps the same adapter.
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(this, null);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(this);
                viewBinding.listHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.replaceData(null, true);
                searchHistoryAdapter.notifyDataSetChanged();

            }

        } else {

            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistories);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(this);
                viewBinding.listHistory.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.replaceData(searchHistories, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }

        if (searchHistoryAdapter != null) {
            // The "no history" hint shows exactly when the adapter holds no rows.
            viewBinding.tvNoHistory.setVisibility(searchHistoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 没有搜索到任何数据
     */
    private void onNoData() {

        // The first page finding nothing means the keyword has no matches; a later page finding
        // nothing means the list is exhausted.
        if (1 == mPage) {
            ToastUtil.show("未搜索到相关信息，换个关键词试试");
        } else {
            ToastUtil.show("没有更多内容了");
        }

        // Either way, further load-more triggers stop until a new result re-enables them in
        // setSearchResult.
        viewBinding.listResult.setCanLoad(false);
    }

    /**
     * 打开所选地点的街景界面
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        com.blankj.utilcode.util.LogUtils.d("setPoiEnd");
        // Result rows opened this way pass position 0; route does not use the position to choose
        // the place.
        route(0, poi);
    }

    public void setPoiStart(PoiBean poi) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String value = viewBinding.etSearch.getText().toString().trim();

        //当输入框有文字的时候才显示删除按钮
        viewBinding.ivClear.setVisibility(value.length() > 0 ? View.VISIBLE : View.GONE);

        // Clearing the box hides the clear button and starts no search, so the previous results
        // stay in place.
        if (value.length() == 0) {
            return;
        }

        //开始自动搜索
        search(value);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done or Enter only closes the keyboard and consumes the action, because searching
        // already runs as the text changes.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity.this);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (R.id.list_result == parent.getId()) {

            // Positions at or past the adapter's data count open nothing, but the keyword is still
            // saved and the keyboard closed.
            if (position < mResultAdapter.getCount()) {
                route(position, mResultAdapter.getData().get(position));
            }

            MapLocationStore.addSearchHistory(viewBinding.etSearch.getText().toString().trim());

            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity.this);
        } else if (R.id.list_history == parent.getId()) {
            //搜索的词
            String word = (String) viewBinding.listHistory.getAdapter().getItem(position);
            if (word == null || word.isEmpty()) {
                return;
            }

            //设置搜索的关键字
            viewBinding.etSearch.setText(word);
            // Puts the cursor after the inserted word.
            viewBinding.etSearch.setSelection(word.length());

            // setText has already fired afterTextChanged, which started a search. This call
            // replaces mSearchEvent, so only this second request's answer is shown.
            search(word);
            PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity.this);
        }

    }

    private void route(int position, PoiBean product) {

        PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity.this);

        // The scope flag travels with the place, so the street-view screen knows which search it
        // came from.
        PoiStreetViewActivity.startIntent(SearchActivity.this, product, isSearchWorld);
    }


    @Override
    public void onLoadMore() {

        // The page is raised before searching and isLoadMore is true, so it is not reset. Example:
        // after a first page of 20 rows, scrolling to the end requests page "2", and those rows
        // are appended.
        ++mPage;

        search(viewBinding.etSearch.getText().toString().trim(), true);

    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Only "type" is set here, so initData finds no "keyword" extra when the screen is opened
        // this way.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showBanner(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getIntent().getIntExtra("type", 0);
        // Type 1 hides the scope switch entirely. Types 2 and 3 set a fixed scope; onClick ignores
        // the switch for any type other than 0.
        if (type == 1) {
            viewBinding.tvChange.setText("搜家乡");
            viewBinding.layoutChange.setVisibility(View.GONE);
        } else if (type == 2) {
            viewBinding.tvChange.setText("世界");
            isSearchWorld = true;
        } else if (type == 3) {
            viewBinding.tvChange.setText("中国");
            isSearchWorld = false;
        }

        viewBinding.ivReturn.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.etSearch.setOnEditorActionListener(this);
        viewBinding.etSearch.addTextChangedListener(this);

        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);

        viewBinding.listHistory.setOnItemClickListener(this);
        viewBinding.tvClearAll.setOnClickListener(this);
        viewBinding.ivDeleteAll.setOnClickListener(this);
        viewBinding.change.setOnClickListener(this);
        viewBinding.ivClear.setOnClickListener(this);

        initData();
    }

    /**
     * 获取城市,搜索历史,搜索关键字
     */
    @Override
    public void initData() {
        String key = getIntent().getStringExtra("keyword");
        // The city is read from the store only when it is not already set.
        if (mCity == null || mCity.isEmpty()) {
            mCity = MapLocationStore.getCity();
        }

        getHistoryKeyword();

        // An optional "keyword" extra fills the box and searches at once.
        if (key != null && !key.isEmpty()) {
            viewBinding.etSearch.setText(key);
            viewBinding.etSearch.setSelection(key.length());
            search(key);
        }
    }


    /**
     * 搜索
     *
     * @param searchKey  关键字
     * @param isLoadMore 是否为加载更多操作
     */
    private void search(final String searchKey, boolean isLoadMore) {
        // Any search that is not a load-more starts again from page 1.
        if (!isLoadMore) {
            mPage = 1;
        }

        if (searchKey.isEmpty()) {
            ToastUtil.show("请输入关键字");
            return;
        }

        // A fresh event object becomes the request token. searchBaiduPoiEvent compares by
        // reference, so replies to any earlier call are ignored from here on.
        mSearchEvent = new SearchBaiduPoiEvent();
        // The page is sent as a decimal string, for example "1" for a new query.
        PoiSearcher.searchPoi(isSearchWorld, searchKey, "" + mPage, mSearchEvent);
        // Every searched keyword is stored, including ones started by typing.
        MapLocationStore.addSearchHistory(searchKey);
    }

    private void search(String searchKey) {
        search(searchKey, false);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void setSearchResult(DataResponse<List<PoiBean>> result) {
        List<PoiBean> list = result.getData();

        // If the box was emptied while the request was in flight, the answer is emptied too, so no
        // stale rows appear.
        if (viewBinding.etSearch.getText().toString().isEmpty()) {
            list.clear();
        }

        // Fewer than 20 rows is taken as the last page. Example: 20 rows keep load-more on, while
        // 7 rows turn it off.
        if (list.size() < 20) {
            viewBinding.listResult.setCanLoad(false);
        } else {
            viewBinding.listResult.setCanLoad(true);
        }

        // The first answer creates the adapter whatever the page.
        if (mResultAdapter == null) {
            mResultAdapter = new PoiResultAdapter(this, list, true);
            mResultAdapter.setOnSelectPoiListener(this);
            viewBinding.listResult.setAdapter(mResultAdapter);
        } else {
            // Later answers replace the data and scroll to the top on page 1, and append on higher
            // pages.
            if (1 == mPage) {
                mResultAdapter.setData(list);
                mResultAdapter.notifyDataSetChanged();
                viewBinding.listResult.setSelection(0);
            } else if (1 < mPage) {
                mResultAdapter.addData(list);
                mResultAdapter.notifyDataSetChanged();
            }
        }

        // The history panel is hidden only once there is at least one row to show.
        if (mResultAdapter.getCount() > 0) {
            showSearchResultView();
        }
    }

    /**
     * 显示搜索结果视图并取消历史搜索的视图
     */
    private void showSearchResultView() {
        viewBinding.llHistory.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                this.finish();
                break;
            case R.id.tvSearch:
                search(viewBinding.etSearch.getText().toString().trim());
                break;
            case R.id.ivClear:
                viewBinding.etSearch.setText("");
                break;
            case R.id.ivDeleteAll:
            case R.id.tvClearAll:

                final ConfirmDialog.MessageDialog dialog = new ConfirmDialog.MessageDialog(context, "删除提示", "确定要清空历史记录吗？", "确定");
                dialog.setCancelText("取消");
                dialog.setCallback(new ConfirmDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Saving null clears the history; getHistoryKeyword treats null as empty
                        // and shows the hint.
                        MapLocationStore.saveSearchHistory(null);
                        getHistoryKeyword();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(false);
                break;
            case R.id.change:

                // Only type 0 lets the user switch scope.
                if (type != 0) {
                    return;
                }

                // The label text itself holds the toggle state. Any label other than "国内" switches
                // to domestic, and the new scope applies from the next search.
                if (viewBinding.tvChange.getText().toString().equals("国内")) {
                    viewBinding.tvChange.setText("全球");
                    isSearchWorld = true;
                } else {
                    viewBinding.tvChange.setText("国内");
                    isSearchWorld = false;
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {
        // The list is reloaded from the store after deleting, so the adapter matches what is
        // saved.
        MapLocationStore.deleteSearchHistory(keyword);
        getHistoryKeyword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBaiduPoiEvent(SearchBaiduPoiEvent event) {
        // Compared by reference, so only the event object passed to the latest searchPoi call is
        // applied. MAIN delivery means the view updates below run on the UI thread.
        if (event != mSearchEvent) {
            return;
        }
        // A failed request is shown the same way as an empty one, through onNoData.
        if (event.success) {
            setSearchResult(event.response);
        } else {
            onNoData();
        }
    }
}
