/*
 * Groups empty subclasses of the base event, one per result kind, so subscribers tell them apart
 * by type; only the street view list adds a flag.
 */
package com.dalmezo.streetview.event;

/**
 * 街景Event
 */

public class StreetMessageEvent {

    public static class BaiduLocationMessageEvent extends BaseMessageEvent {

    }
    public static class StreetViewListMessageEvent extends BaseMessageEvent {

        public boolean international;
    }
    public static class PanoramaListMessageEvent extends BaseMessageEvent {

    }
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {

    }
    public static class SearchOverseasListMessageEvent extends BaseMessageEvent {

    }
}
