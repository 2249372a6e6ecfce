package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK, which is not served here: a plain view that holds the BaiduMap and hands taps to it.
 * It draws no tiles, only a plain background for the map type and each marker's icon at its point.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF34495E : 0xFFEDE7D9);
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            Drawable icon = getContext().getDrawable(marker.options.icon.resourceId);
            Point point = projection.toScreenLocation(marker.getPosition());
            int halfWidth = icon.getIntrinsicWidth() / 2;
            int halfHeight = icon.getIntrinsicHeight() / 2;
            icon.setBounds(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
            icon.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.onTap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
