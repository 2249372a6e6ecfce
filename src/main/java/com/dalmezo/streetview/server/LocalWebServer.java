/*
 * NanoHTTPD server bound to localhost on port 8182 that serves files from the app's assets.
 * streetViewUrl builds the street view page address with coordinates as query parameters. No
 * request is answered until start() is called on an instance.
 */
package com.dalmezo.streetview.server;

import com.dalmezo.streetview.base.MyApplication;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * 本地网页服务：把 assets 里的街景页面提供给 WebView，地址如 http://localhost:8182/street_view.html
 */
public class LocalWebServer extends NanoHTTPD {
    public static final int PORT = 8182;

    public LocalWebServer() {
        super("localhost", PORT);
    }

    /**
     * 街景页面的地址，页面从参数里取经纬度
     */
    public static String streetViewUrl(double latitude, double longitude) {
        return "http://localhost:" + PORT + "/street_view.html?lat=" + latitude + "&lng=" + longitude;
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Drops the leading "/" so the URI becomes an asset path, e.g. "/js/a.js" becomes
        // "js/a.js".
        String path = session.getUri().substring(1);
        try {
            InputStream in = MyApplication.getInstance().getAssets().open(path);
            // HTML gets an explicit UTF-8 charset; other types come from NanoHTTPD's extension
            // table.
            String mime = path.endsWith(".html") ? "text/html; charset=utf-8" : getMimeTypeForFile(path);
            return newChunkedResponse(Response.Status.OK, mime, in);
        } catch (IOException e) {
            // Any asset that cannot be opened becomes a plain-text 404.
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
    }
}
