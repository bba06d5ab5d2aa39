/*
 * Hosts a screen whose buttons each send one network request through InitImpl and only log the
 * outcome. onCreate sets the layout, records this activity with the BaseContent instance and binds
 * views, which attaches click handlers that call init(), getArticles(), getBanners(),
 * getArticle(), getCategories() and feedback(). Every request passes fixed arguments with the
 * activity as context. The success and failure callbacks write to LocalLogUtils and keep no state,
 * so nothing returned is stored or shown.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.ArticleData;
import com.melteno.app.base.net.model.ArticlesData;
import com.melteno.app.base.net.model.BannersData;
import com.melteno.app.base.net.model.CategoriesData;
import com.melteno.app.base.net.model.InitContentData;
import com.melteno.app.base.net.model.InitData;
import com.melteno.app.driver.base.BaseContent;
import com.google.gson.Gson;
import com.yunzhou.freeride.R;

public class MainActivity extends Activity {

    /**
     * Same object as this; it is handed to InitImpl and BaseContent as the context.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mActivity = this;
        // Registers this activity with the shared BaseContent instance; the other activities here
        // do the same in their onCreate.
        BaseContent.getInstance().setActivity(mActivity);

        // Binding must follow setContentView, because the binder looks the buttons up in the
        // window's view tree and throws if any is missing.
        ButterKnife.bind(this);
    }

    /**
     * 初始化
     */
    public void init() {
        LocalLogUtils.d("初始化");
        // The argument 0 is passed through unchanged. The callback's type parameters make
        // onSuccess receive the InitData payload unwrapped from BaseResponseModel.
        InitImpl.initSDK(mActivity, 0, new BaseResponseCallback<BaseResponseModel<InitData>, InitData>() {
            @Override
            public void onSuccess(InitData data) {
                LocalLogUtils.d("InitData=" + data.toString());
                //base64解码
                String contentData = new String(Base64.decode(data.getContent().getBytes(), Base64.DEFAULT));
                // The parsed object is used only for this log line and is then discarded.
                LocalLogUtils.d("contentData=" + new Gson().fromJson(contentData, InitContentData.class));
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get InitData error ,code=" + code + "," + "error_message=" + error_message);
            }
        });
    }

    /**
     * 获取文章列表
     */
    public void getArticles() {
        LocalLogUtils.d("获取文章列表");
        // The fixed arguments 1 and 1 go to InitImpl unchanged; the log shows whatever
        // ArticlesData.toString() produces.
        InitImpl.getArticles(mActivity, 1, 1, new BaseResponseCallback<BaseResponseModel<ArticlesData>, ArticlesData>() {
            @Override
            public void onSuccess(ArticlesData data) {
                LocalLogUtils.d("ArticlesData=" + data.toString());
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get ArticlesData error ,code=" + code + "," + "error_message=" + error_message);
            }
        });
    }

    /**
     * @Description: 获取Banner图列表
     * **/
    public void getBanners() {
        LocalLogUtils.d("Banner 图列表");
        InitImpl.getBanners(mActivity, new BaseResponseCallback<BaseResponseModel<BannersData>, BannersData>() {
            @Override
            public void onSuccess(BannersData data) {
                LocalLogUtils.d("BannersData=" + data.toString());
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get BannersData error ,code=" + code + "," + "error_message=" + error_message);
            }

        });
    }

    /**
     * 获取文章详情
     */
    public void getArticle() {
        LocalLogUtils.d("获取文章详情");
        // Requests a single article with the fixed argument 8.
        InitImpl.getArticle(mActivity, 8, new BaseResponseCallback<BaseResponseModel<ArticleData>, ArticleData>() {
            @Override
            public void onSuccess(ArticleData data) {
                LocalLogUtils.d("ArticleData=" + data.toString());
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get ArticleData error ,code=" + code + "," + "error_message=" + error_message);
            }
        });
    }

    /**
     * 获取栏目列表
     */
    public void getCategories() {
        LocalLogUtils.d("获取栏目列表");
        InitImpl.getCategories(mActivity, new BaseResponseCallback<BaseResponseModel<CategoriesData>, CategoriesData>() {
            @Override
            public void onSuccess(CategoriesData data) {
                LocalLogUtils.d("CategoriesData=" + data.toString());
            }

            @Override
            public void onFailure(int code, String error_message) {
                LocalLogUtils.d("Get CategoriesData error ,code=" + code + "," + "error_message=" + error_message);
            }
        });
    }

    /**
     * @Description: 添加反馈
     * **/
    public void feedback() {
        LocalLogUtils.d("添加反馈");
        // Uses HttpCallback instead of BaseResponseCallback, so onResolve gets the whole
        // BaseResponseModel with code, message and data rather than an unwrapped payload. The two
        // strings fill the same slots that MsgActivity.feedbackOk uses for phone and content.
        InitImpl.feedback(mActivity, "123", "算了", new HttpCallback<BaseResponseModel>() {
            @Override
            public void onResolve(BaseResponseModel result) {
                LocalLogUtils.d("code: " + result.getCode() + "\n" + "msg: " + result.getMsg() + "\n" + "data:" + result.getData());
            }

            @Override
            public void onFailed(int err_code, String errmsg) {
                LocalLogUtils.d("err_code: " + err_code + "\n" + "error_message: " + errmsg);
            }
        });
    }
}
