/*
 * Decides at launch whether to show the privacy prompt, then runs the startup requests and routes
 * to either the ad splash or the homepage. Results reach other screens through static fields of
 * BaseInfo and through the SharedPreferences keys written in saveInitData. Accepting the prompt
 * stores the agreement flag and checks the phone-state permission. init then runs whether that
 * permission is granted or refused. Later launches with the flag stored skip the prompt and call
 * init directly.
 */
package com.melteno.app.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.ArticlesData;
import com.melteno.app.base.net.model.BannersData;
import com.melteno.app.base.net.model.CategoriesData;
import com.melteno.app.base.net.model.CategoriesListData;
import com.melteno.app.base.net.model.InitContentData;
import com.melteno.app.base.net.model.InitData;
import com.melteno.app.base.net.model.InitPangolinConfigData;
import com.melteno.app.base.tools.PermissionsUtils;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.base.BaseInfo;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.app.driver.ui.TipsDialog;
import com.melteno.sdk.csj.chuanshanjiaSDK;
import com.google.gson.Gson;
import com.yunzhou.freeride.R;

/**
 * Splash screen. Startup runs as a chain: init, then banners, categories and articles, then either
 * the ad splash or the homepage. Each step starts only from the previous step's onSuccess. Any
 * onFailure logs and shows the error in a toast, and nothing later in the chain runs.
 */
public class SplashActivity extends Activity {
    /**
     * Milliseconds to wait before opening the homepage when the ad splash is switched off.
     */
    private int delayedTime = 1000;

    /**
     * Phone-state access is the only permission checked before startup.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Same object as this activity, kept in a field so the anonymous callbacks below can pass it
     * on.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.melteno_activity_splash);

        mActivity = SplashActivity.this;

        //  把Activity放入内存
        BaseContent.getInstance().setActivity(mActivity);

        ButterKnife.bind(this);

        // 已同意隐私政策时直接初始化，否则先弹出隐私政策
        if (SharedPreferencesUtil.GetString(mActivity, "is_agree_agreement").equals("NO")) {
            delayedInit();
        } else {
            showCustomizeDialog();
        }
    }

    private void delayedInit() {
                // Calls init straight away; no delay is applied here.
                init();
    }

    public void init() {
        LocalLogUtils.d("Init splash activity");

        // 首次启动时 type 为 1
        int type = SharedPreferencesUtil.GetString(mActivity, "melteno_device_id_cache", "is_first", "0").equals("1") ? 0 : 1;

        InitImpl.initSDK(mActivity, type, new BaseResponseCallback<BaseResponseModel<InitData>, InitData>() {
            @Override
            public void onSuccess(InitData mInitData) {
                // Written only on success, so a failed first init is sent as a first launch again
                // next time.
                SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache", "is_first", "1");

                saveInitData(mInitData);

                // todo 初始化穿山甲广告SDK
                chuanshanjiaSDK.getInstance().initSDK(mActivity);

                // todo 请求Banner图
                getBanners();
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get InitData error ,code=" + code + "," + "error_message=" + error_message);
                ToastUtil.showShort(mActivity, "加载失败，" + error_message);
            }
        });

    }

    /**
     * 存储初始化信息
     */
    private void saveInitData(InitData mInitData) {
        LocalLogUtils.d("InitData=" + mInitData.toString());

        BaseInfo.mInitData = mInitData;

        String b64Content = mInitData.getContent();

        // The init content arrives as Base64 text. It is decoded with the default flags and the
        // result is parsed as JSON into InitContentData.
        String jsonContent = new String(Base64.decode(b64Content.getBytes(), Base64.DEFAULT));

        InitContentData mInitContentData = new Gson().fromJson(jsonContent, InitContentData.class);

        LocalLogUtils.d("InitContentData=" + mInitContentData);

        BaseInfo.mInitContentData = mInitContentData;

        // todo 热云 key 接口
        String reyun_key = mInitContentData.getReyun_app_id();
        // Each setting below is copied into SharedPreferences under a key of its own.
        SharedPreferencesUtil.AddString(mActivity, "reyun_key", reyun_key);

        InitPangolinConfigData mInitPangolinConfigData = mInitContentData.getPangolin_config();

        // todo 穿山甲key
        String abu_ad_appid = mInitPangolinConfigData.getAbu_ad_appid();
        SharedPreferencesUtil.AddString(mActivity, "abu_ad_appid", abu_ad_appid);

        //  todo 穿山甲开屏id
        String abu_splash_id = mInitPangolinConfigData.getAbu_splash_id();
        SharedPreferencesUtil.AddString(mActivity, "abu_splash_id", abu_splash_id);

        // todo 穿山甲文章页Banner图适配的广告id
        String article_banner_id = mInitPangolinConfigData.getArticle_banner_id();
        SharedPreferencesUtil.AddString(mActivity, "article_banner_id", article_banner_id);

        // todo 穿山甲首页Banner图适配的广告id
        String home_banner_id = mInitPangolinConfigData.getHome_banner_id();
        SharedPreferencesUtil.AddString(mActivity, "home_banner_id", home_banner_id);

        // todo 开关
        String third_party_config = mInitContentData.getThird_party_config();
        SharedPreferencesUtil.AddString(mActivity, "third_party_config", third_party_config);
    }

    private void initControl() {
        // todo 开屏广告配置 1开 0关
        if (BaseInfo.mInitContentData.getScreen_config().equals("1")) {
            // todo 启动穿山甲开屏广告
            chuanshanjiaSDK.getInstance().goToSplashActivity(mActivity);

            // The splash finishes right after handing off, so back navigation does not return
            // here.
            this.finish();

            LocalLogUtils.d("Goto screen advert");
        } else {
            // 跳转到主页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalLogUtils.d("Goto homepage");

                    Intent gotoHomeIntent = new Intent(mActivity, HomepageActivity.class);
                    // If a HomepageActivity is already in the task, the activities above it are
                    // cleared.
                    gotoHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gotoHomeIntent);
                    finish();

                    LocalLogUtils.d("Goto screen homepage");
                }
            }, delayedTime);
        }
    }

    /**
     * 获取Banner数据
     */
    public void getBanners() {
        InitImpl.getBanners(mActivity, new BaseResponseCallback<BaseResponseModel<BannersData>, BannersData>() {
            @Override
            public void onSuccess(BannersData mBannersData) {
                LocalLogUtils.d("BannersData=" + mBannersData.toString());

                // Stored before the next request starts, so the chain only reaches the categories
                // step with banner data in place.
                BaseInfo.mBannersData = mBannersData;

                getCategoriesData();
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get BannersData error ,code=" + code + "," + "error_message=" + error_message);
                ToastUtil.showShort(mActivity, "加载失败，" + error_message);
            }
        });
    }

    /**
     * 获取分类数据
     */
    private void getCategoriesData() {
        InitImpl.getCategories(mActivity, new BaseResponseCallback<BaseResponseModel<CategoriesData>, CategoriesData>() {
            @Override
            public void onSuccess(CategoriesData mCategoriesData) {
                LocalLogUtils.d("CategoriesData=" + mCategoriesData.toString());

                BaseInfo.mCategoriesData = mCategoriesData;

                getArticles();
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get CategoriesData error ,code=" + code + "," + "error_message=" + error_message);
                ToastUtil.showShort(mActivity, "加载失败，" + error_message);
            }
        });
    }

    /**
     * 获取文章数据
     */
    public void getArticles() {
        // The first category's id, with page 1, fetches the initial article page. The category
        // list must hold at least one entry, or this throws before any request is made.
        int default_cid = BaseInfo.mCategoriesData.getList().get(0).getId();

        InitImpl.getArticles(mActivity, default_cid, 1, new BaseResponseCallback<BaseResponseModel<ArticlesData>, ArticlesData>() {
            @Override
            public void onSuccess(ArticlesData mArticlesData) {
                LocalLogUtils.d("ArticlesData=" + mArticlesData.toString());

                // Appended, not replaced, so each successful run adds another entry to the list.
                BaseInfo.mArticlesDataList.add(mArticlesData);

                initControl();
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get ArticlesData error ,code=" + code + "," + "error_message=" + error_message);
                ToastUtil.showShort(mActivity, "加载失败，" + error_message);
            }
        });
    }

    /**
     * 显示自定义弹框
     */
    private void showCustomizeDialog() {
        final TipsDialog dialog = new TipsDialog(mActivity);
        dialog.setTitle("隐私政策")
                .setMessage("本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确、更有个性化的服务。本应用会按照隐私政策的规定使用和披露您的个人信息，可阅读")
                .setPositive("同意")
                .setNegtive("不同意并退出APP")
                .setOnClickBottomListener(new TipsDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();

                        // The stored "NO" is what onCreate checks to skip this dialog on later
                        // launches.
                        SharedPreferencesUtil.AddString(mActivity, "is_agree_agreement", "NO");

                        // Startup continues from checkPermissons rather than from here.
                        checkPermissons(mActivity);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();

                        // Refusing closes the splash without sending any request.
                        finish();
                    }

                    @Override
                    public void onUserAgreementClick() {
                        // The two link handlers open a web page without dismissing the dialog, so
                        // the user comes back to it afterwards.
                        Intent agreementIntent = new Intent(mActivity, ShowOrdinaryWebActivity.class);

                        agreementIntent.putExtra("url", "https://cdn.app.example/doc/agreement.html");

                        startActivity(agreementIntent);
                    }

                    @Override
                    public void onAgreementClick() {
                        Intent agreementIntent = new Intent(mActivity, ShowOrdinaryWebActivity.class);

                        agreementIntent.putExtra("url", "https://cdn.app.example/doc/privacy.html");

                        startActivity(agreementIntent);
                    }
                }).show();
    }

    /**
     * 检测权限
     */
    private void checkPermissons(Activity mActivity) {
        LocalLogUtils.d("checkPermissons");

        // A request is made only when at least one listed permission is missing.
        if (PermissionsUtils.getInstance().lacksPermissions(mActivity, permissions)) {
            LocalLogUtils.d("need requestPermission");

            PermissionsUtils.getInstance().requestPermission(mActivity, permissions, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    LocalLogUtils.v("All permissons is pass");

                    init();
                }

                @Override
                public void forbitPermissons() {
                    LocalLogUtils.v("Permissons apply is fail");

                    // A refused permission still leads to init, so startup does not stop on it.
                    init();
                }
            });
        } else {
            LocalLogUtils.v("Have all permissons");

            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionsUtils can call passPermissons or forbitPermissons.
        PermissionsUtils.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }
}
