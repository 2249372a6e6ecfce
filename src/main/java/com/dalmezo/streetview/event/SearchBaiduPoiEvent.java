/*
 * Adds a POI list to the base event's response, result and success fields.
 */
package com.dalmezo.streetview.event;

import com.dalmezo.streetview.ui.map.model.PoiBean;

import java.util.List;

public class SearchBaiduPoiEvent extends BaseMessageEvent{
    private List<PoiBean> list;

    public List<PoiBean> getList() {
        return list;
    }

    /**
     * Returns this event so the list can be set in a chained call.
     */
    public SearchBaiduPoiEvent setList(List<PoiBean> list) {
        this.list = list;
        return this;
    }
}
