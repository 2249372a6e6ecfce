package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Stand-in for the Baidu panorama SDK, a renderer, which is not served here: a plain view that looks the point up
 * through PanoramaRequest and tells its listener, later on the main thread as the SDK does, that
 * the panorama loaded or failed. A loaded panorama shows as a plain placeholder with its id.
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
        // With no listener this stub loads nothing, unlike the SDK, which shows the panorama with
        // or without one.
        if (listener == null) {
            return;
        }
        listener.onLoadPanoramaBegin();
        BaiduPanoData data = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(longitude, latitude);
        PanoramaViewListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            if (data.hasStreetPano()) {
                TextView placeholder = new TextView(getContext());
                placeholder.setBackgroundColor(0xFF2E4057);
                placeholder.setTextColor(0xFFFFFFFF);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setText(data.getPid());
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
