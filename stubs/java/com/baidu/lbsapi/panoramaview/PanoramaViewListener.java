package com.baidu.lbsapi.panoramaview;

/**
 * Stand-in for the Baidu panorama SDK, which is not served here: the callbacks of a PanoramaView.
 */
public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onMessage(String msgName, int msgType);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
