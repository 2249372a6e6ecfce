/*
 * Main screen that starts a LocalWebServer on port 30000 during initView, stops it in onDestroy,
 * and places a HomeFragment in the content frame. It also checks that a WXPayEntryActivity class
 * exists under the app's package and shows a dialog if it does not. Leaving takes a double back
 * press, and an ad is shown on every resume.
 */
package com.dalmezo.streetview.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.server.LocalWebServer;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityMainBinding;
import com.dalmezo.streetview.fragment.HomeFragment;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.io.IOException;

public class MainActivity extends BaseActivity<ActivityMainBinding, EmptyModel> {
    private LocalWebServer mLocalWebServer;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long time;

    private void startWebServer() {
        this.mLocalWebServer = new LocalWebServer();
        try {
            // A start failure only shows a toast; the server object is kept, so onDestroy still
            // calls stop on it.
            this.mLocalWebServer.start(30000);
        } catch (IOException e) {
            ToastUtils.showShort("街景服务启动失败，请重启App");
        }
    }

    @Override
    protected void initView() {
        setTitle(PublicUtil.getAppName(this));
        startWebServer();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, new HomeFragment()).commitAllowingStateLoss();
        try {
            // Only the class's existence is checked, by a name built from the runtime package
            // name.
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage("还未添加微信支付WXPayEntryActivity").create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    // Requires a second back press within 1.5 seconds to leave.
    @Override
    public void onBackPressed() {
        // Example: with time at 10000, a press at 11000 (1000 ms later) exits, while one at 12000
        // (2000 ms later) shows the hint again and resets time.
        if (System.currentTimeMillis() - this.time > 1500) {
            ToastUtils.showShort("再按一次退出应用");
            this.time = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mLocalWebServer != null) {
            this.mLocalWebServer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showAd(this);
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
