/*
 * Runs the launch sequence: privacy consent, SDK setup, a splash ad, an optional automatic login,
 * then MainActivity. onCreate shows PrivacyDialog until IS_READ_PRIVACY is stored; agreeing, or a
 * flag already stored, leads to initAll, which sets up Umeng, Bugly and the application and then
 * fetches remote configs. When that request finishes, the ad SDK is initialized on a worker thread
 * and the splash ad is shown back on the UI thread, or login runs at once if no ad is ready. Ad
 * dismissal, repeated ad failure, the 10-second timer and returning from a clicked ad all lead to
 * login, which isToMain limits to one run ending in jump.
 */
package com.dalmezo.streetview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.gdt.config.AdConfig;
import com.dalmezo.gdt.interfaces.AdListener;
import com.dalmezo.network.BaseDto;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.network.util.SharePreferenceUtils;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.ActivityWelcomeBinding;
import com.dalmezo.streetview.dialog.PrivacyDialog;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.viewmodel.EmptyModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, EmptyModel> implements View.OnClickListener {
    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
    }

    /**
     * The empty body makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * The timer starts alongside the splash ad so login still happens if the ad never reports
     * back; onAdLoaded cancels it.
     */
    private void showAdOrLogin() {
        if (AdConfig.isAdReady()) {
            adControl.showSplashAd(this, viewBinding.adsLayout, null, listener);
            countDownInMain();
        } else {
            login();
        }
    }

    AdListener listener = new AdListener() {
        @Override
        public void onAdDismissed() {
            // After a click, login is left to onResume instead of happening on dismissal.
            if (!isClickAd) {
                login();
            }
        }

        @Override
        public void onAdClicked() {
            Log.i("RSplashActivity", "");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String error) {
            // Failures 1 to 3 retry the splash ad and the fourth gives up and logs in, so at most
            // four attempts are made unless the timer fires first.
            failCount++;
            if (failCount > 3) {
                login();
            } else {
                // Retries only while the activity is alive, since a failure callback can arrive
                // after the screen has finished.
                if (adControl != null && !isFinishing() && !isDestroyed()) {
                    adControl.showSplashAd(WelcomeActivity.this, viewBinding.adsLayout, null, listener);
                }
            }
        }

        @Override
        public void onAdLoaded() {
            // Once an ad has loaded, the 10-second fallback is cancelled, leaving the ad callbacks
            // to decide when to move on.
            cancelCountDown();
        }

        @Override
        public void onCountdown(long countdown) {
        }
    };
    private int failCount;

    // 是否从广告点击回来的，
    private boolean isClickAd = false;

    /**
     * Handle for the fallback timer, null when none is pending. cancelCountDown clears it, and
     * onDestroy calls that method.
     */
    private Disposable disposable;

    private void cancelCountDown() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    // 10秒后仍未结束广告则直接进入
    private void countDownInMain() {
        // Fires once on the main thread after 10 seconds. Because login checks isToMain, a timer
        // firing after the ad has already led to login has no effect.
        disposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) {
                        login();
                    }
                });
    }

    private void initAdSdk() {
        // Runs on the worker thread started by showAd. showAdOrLogin is posted to the UI thread
        // because it shows the ad into a view or starts an activity.
        AdConfig.init(this);
        runOnUiThread(() -> showAdOrLogin());
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file is NUL-separated, and trim also
     * strips trailing NUL characters because they fall below the space character. Returns null if
     * the file cannot be read.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initAds() {
        // showAd is triggered from onFinish, not onSuccess, while the configs are cached only in
        // onSuccess.
        ApiClient.request(context, true, ApiClient.getApi().configs(new BaseDto()), new ApiCallback<DataResponse<Map<String, String>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                showAd();
            }

            @Override
            public void onSuccess(DataResponse<Map<String, String>> dataResponse) {
                CacheUtils.setConfigs(dataResponse.getData());
            }
        });
    }

    private void initAll() {
        // The channel returned by initUmeng, including its 360 substitution, is reused for Bugly.
        String channel = initUmeng();
        initBugly(getApplicationContext(), channel);
        MyApplication.getInstance().init();
        initAds();
    }

    private void initBugly(Context context, String channel) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppPackageName(context.getPackageName());
        // Crash upload is enabled when the process name matches the package name or cannot be
        // read; any other process of the app gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "", false, strategy);
    }

    private String initUmeng() {
        String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // Channel 360 is passed on as an empty string to both Umeng and Bugly.
        if ("360".equals(channel)) {
            channel = "";
        }
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 页面采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        return channel;
    }

    private void jump() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Set on the first login call and never reset, so every entry point can call login without
     * starting MainActivity twice.
     */
    private boolean isToMain;

    private void login() {
        if (isToMain)
            return;
        isToMain = true;
        String userName = CacheUtils.getUserPassword().getUserName();
        String password = CacheUtils.getUserPassword().getPassword();
        // With no stored credentials, MainActivity opens at once; otherwise the stored pair is
        // sent to the login API again.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            jump();
        } else {
            ApiClient.request(context, true, ApiClient.getApi().login(new RegisterUserDto(userName, password)),
                    new ApiCallback<DataResponse<LoginVO>>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // jump sits in onFinish and not onSuccess, so opening MainActivity
                            // does not depend on onSuccess running.
                            jump();
                        }

                        @Override
                        public void onSuccess(DataResponse<LoginVO> response) {
                            CacheUtils.setLoginData(response.getData());
                            // The credentials are written back together with the returned login
                            // data only in the success callback.
                            CacheUtils.setUserNamePassword(userName, password);
                        }
                    });
        }
    }

    private void showAd() {
        // Keeps AdConfig.init off the main thread; initAdSdk hands control back through
        // runOnUiThread.
        new Thread(() -> initAdSdk()).start();
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(context);
        dialog.setListener(new PrivacyDialog.PrivacyPolicyListener() {
            @Override
            public void onAgree() {
                // Stored before initAll so later launches skip the dialog.
                SharePreferenceUtils.put("IS_READ_PRIVACY", true);
                initAll();
            }

            @Override
            public void onDisagree() {
                // On refusal, the Baidu map SDK is told consent was not given and the screen
                // closes without any SDK setup.
                SDKInitializer.setAgreePrivacy(getApplicationContext(), false);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        TextView tvAppName = findViewById(R.id.tvAppName);
        tvAppName.setText(PublicUtil.getAppName(context));
        ImageView imageView = findViewById(R.id.ivIcon);
        imageView.setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon);
        // IS_READ_PRIVACY defaults to false, so a first launch shows the dialog before any SDK
        // starts.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("IS_READ_PRIVACY", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposes the pending 10-second timer so it cannot call login after the activity is gone.
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * from广告点击回到应用刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isClickAd is set only by onAdClicked, so this path matters only after the user tapped
        // the splash ad; isToMain prevents a second login.
        if (isClickAd) {
            login();
        }
    }

}
