/*
 * Hosts a single PoiStreetViewFragment for one point of interest. A caller starts it for a result
 * with a PoiBean and a world-search flag. initView reads both values back from the launching
 * Intent and passes them unchanged into the fragment it places in lay_content.
 */
package com.dalmezo.streetview.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityPoiStreetviewBinding;
import com.dalmezo.streetview.ui.map.model.PoiBean;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class PoiStreetViewActivity extends BaseActivity<ActivityPoiStreetviewBinding, EmptyModel> {
    public static final int REQUEST_SETTING_HOME = 124;
    private PoiStreetViewFragment mPoiStreetViewFragment;
    private PoiBean mPoi;
    private boolean isSearchWorld;

    /**
     * Starts the activity for a result under REQUEST_SETTING_HOME (124), so the caller's
     * onActivityResult receives that code. The extra keys must match the ones initView reads.
     */
    public static void startIntent(Activity activity, PoiBean poi, boolean isSearchWorld) {
        Intent intent = new Intent(activity, PoiStreetViewActivity.class);
        intent.putExtra("poiBean", poi);
        intent.putExtra("isSearchWorld", isSearchWorld);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);

    }
    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poi_streetview;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("poiBean");
            isSearchWorld = getIntent().getBooleanExtra("isSearchWorld",false);
        }
        // If there is no Intent, the fragment receives a null poi and false.
        mPoiStreetViewFragment = PoiStreetViewFragment.newInstance(mPoi, isSearchWorld);
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, mPoiStreetViewFragment).commit();
    }

    public Bundle getExtras() {
        return getIntent() != null ? getIntent().getExtras() : null;
    }
}
