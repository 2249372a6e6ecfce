/*
 * Shows a bottom sheet offering to open a place in Tencent Maps, Amap or Baidu Maps. Callers
 * create the dialog, pass the place with setPoiBean and show it. init builds the full-width bottom
 * window and wires every button to onClick. A tap on a map option checks through
 * MapNavigationUtils whether that app is installed, then either opens it with the place's
 * coordinates and name or shows a toast. Any tap then dismisses the dialog.
 */
package com.dalmezo.streetview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.naming.MapNavigationUtils;
import com.dalmezo.streetview.ui.map.model.PoiBean;

public class MapTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the install checks, navigation calls and toasts in onClick.
     */
    private Context context;
    /**
     * Must be set before a map option is tapped, since onClick reads its latitude, longitude and
     * name without a null check.
     */
    private PoiBean poiBean;

    TextView tvTencent;
    TextView tvAmap;
    TextView tvBaidu;

    public MapTipsDialog(@NonNull Context context) {
        // Defaults to dialogTheme. The other constructors take the caller's theme or cancel
        // settings instead.
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    public MapTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected MapTipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_map_tips);
        setCanceledOnTouchOutside(true);
        // getWindow can return null, in which case the animation, gravity and size are left
        // unchanged.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
            window.setGravity(Gravity.BOTTOM);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width fills the screen and height fits the content, so the sheet spans the bottom
            // edge.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        // These lookups must follow setContentView, which supplies the views.
        tvTencent = findViewById(R.id.tvTencent);
        tvAmap = findViewById(R.id.tvAmap);
        tvBaidu = findViewById(R.id.tvBaidu);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        tvTencent.setOnClickListener(this);
        tvAmap.setOnClickListener(this);
        tvBaidu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Close, cancel and any unknown view fall through to the dismiss below without opening
        // anything.
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.tvCancel:
            default:
                break;
            case R.id.tvTencent:
                if (MapNavigationUtils.isTencentInstalled(context)) {
                    // Baidu's LatLng takes latitude first, then longitude.
                    MapNavigationUtils.openTencent(context, new LatLng(poiBean.getLatitude(), poiBean.getLongitude()), poiBean.getName());
                } else {
                    Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvAmap:
                if (MapNavigationUtils.isAmapInstalled(context)) {
                    MapNavigationUtils.openAmap(context, new LatLng(poiBean.getLatitude(), poiBean.getLongitude()), poiBean.getName());
                } else {
                    Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvBaidu:
                if (MapNavigationUtils.isBaiduInstalled(context)) {
                    MapNavigationUtils.openBaidu(context, new LatLng(poiBean.getLatitude(), poiBean.getLongitude()), poiBean.getName());
                } else {
                    Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Runs for every branch, including after a map app is launched or a toast is shown.
        this.dismiss();
    }

    /**
     * Returns this so that creation, setPoiBean and show can be chained.
     */
    public MapTipsDialog setPoiBean(PoiBean poiBean) {
        this.poiBean = poiBean;
        return this;
    }
}
