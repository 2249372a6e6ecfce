/*
 * Gathers the search screen's views: the query EditText with its clear and search controls, a
 * history block with its ListView and clear-all controls, and a LoadMoreListView for results. All
 * thirteen fields are resolved once from the root view in the constructor.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.dalmezo.streetview.view.LoadMoreListView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivitySearchBinding extends StaticViewDataBinding {
    public final TextView ivReturn;
    public final LinearLayout layoutChange;
    public final LinearLayout change;
    public final TextView tvChange;
    public final EditText etSearch;
    public final TextView ivClear;
    public final TextView tvSearch;
    public final LinearLayout llHistory;
    public final TextView ivDeleteAll;
    public final TextView tvClearAll;
    public final TextView tvNoHistory;
    /**
     * Looked up through the snake_case id list_history, unlike most fields here, whose ids match
     * their field names.
     */
    public final ListView listHistory;
    /**
     * Typed as LoadMoreListView, so the view with id list_result must be that class; otherwise the
     * cast inserted at this assignment throws a ClassCastException.
     */
    public final LoadMoreListView listResult;

    protected ActivitySearchBinding(View root) {
        super(root);
        ivReturn = root.findViewById(R.id.ivReturn);
        layoutChange = root.findViewById(R.id.layoutChange);
        change = root.findViewById(R.id.change);
        tvChange = root.findViewById(R.id.tvChange);
        etSearch = root.findViewById(R.id.etSearch);
        ivClear = root.findViewById(R.id.ivClear);
        tvSearch = root.findViewById(R.id.tvSearch);
        llHistory = root.findViewById(R.id.llHistory);
        ivDeleteAll = root.findViewById(R.id.ivDeleteAll);
        tvClearAll = root.findViewById(R.id.tvClearAll);
        tvNoHistory = root.findViewById(R.id.tvNoHistory);
        listHistory = root.findViewById(R.id.list_history);
        listResult = root.findViewById(R.id.list_result);
    }
}
