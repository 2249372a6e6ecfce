/*
 * A list screen that reuses StreetViewListActivity as is, changing only three hooks: the title
 * text, the spot type string "vr", and the event object made by newEvent. start opens it from any
 * Context.
 */
package com.dalmezo.streetview.ui.vr;

import android.content.Context;
import android.content.Intent;

import com.dalmezo.streetview.event.BaseMessageEvent;
import com.dalmezo.streetview.event.StreetMessageEvent;
import com.dalmezo.streetview.ui.street.StreetViewListActivity;

/**
 * VR 全景搜索
 */
public class VRListActivity extends StreetViewListActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VRListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "VR全景";
    }

    @Override
    protected String getSpotType() {
        return "vr";
    }

    @Override
    protected BaseMessageEvent newEvent() {
        // A new event object is returned on each call, so no instance is shared between calls.
        return new StreetMessageEvent.PanoramaListMessageEvent();
    }
}
