package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Stand-in for the Baidu panorama SDK, a renderer, which is not served here: a plain view that looks the point up
 * through PanoramaRequest and tells its listener, later on the main thread as the SDK does, that
 * the panorama loaded or failed.
 */
public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanorama(double longitude, double latitude) {
        if (listener == null) {
            return;
        }
        listener.onLoadPanoramaBegin();
        BaiduPanoData data = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(longitude, latitude);
        PanoramaViewListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data.hasStreetPano()) {
                current.onLoadPanoramaEnd("{\"pid\":\"" + data.getPid() + "\"}");
            } else {
                current.onLoadPanoramaError("no panorama");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
