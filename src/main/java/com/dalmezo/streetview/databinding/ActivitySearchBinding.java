package com.dalmezo.streetview.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.dalmezo.streetview.view.LoadMoreListView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_search.xml, as the data-binding compiler makes it.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivReturn;

    @NonNull
    public final LinearLayout layoutChange;

    @NonNull
    public final LinearLayout change;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TextView ivDeleteAll;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView tvNoHistory;

    @NonNull
    public final ListView listHistory;

    @NonNull
    public final LoadMoreListView listResult;

    protected ActivitySearchBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView ivReturn, LinearLayout layoutChange, LinearLayout change, TextView tvChange, EditText etSearch, TextView ivClear, TextView tvSearch, LinearLayout llHistory, TextView ivDeleteAll, TextView tvClearAll, TextView tvNoHistory, ListView listHistory, LoadMoreListView listResult) {
        super(bindingComponent, root, localFieldCount);
        this.ivReturn = ivReturn;
        this.layoutChange = layoutChange;
        this.change = change;
        this.tvChange = tvChange;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvSearch = tvSearch;
        this.llHistory = llHistory;
        this.ivDeleteAll = ivDeleteAll;
        this.tvClearAll = tvClearAll;
        this.tvNoHistory = tvNoHistory;
        this.listHistory = listHistory;
        this.listResult = listResult;
    }
}
