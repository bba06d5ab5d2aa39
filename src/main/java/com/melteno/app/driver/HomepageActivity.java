/*
 * Runs the home screen: an auto-rotating banner carousel, a row of three configurable shortcut
 * buttons, a horizontal category tab list and a paged article list. onCreate binds the views
 * through the generated binding class, then builds each section from data already held in BaseInfo
 * and starts network requests through InitImpl whose callbacks fill or hide the sections. The
 * static tagId and the pageId counter are shared by the tab clicks, the first-page load and the
 * load-more path, so together they decide which category and page the next request asks for.
 * Banner and list taps either open a URL in ShowWebActivity or fetch an article and open
 * ShowHtmlActivity.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.ArticleData;
import com.melteno.app.base.net.model.ArticlesData;
import com.melteno.app.base.net.model.ArticlesListData;
import com.melteno.app.base.net.model.BannersListData;
import com.melteno.app.base.net.model.CategoriesListData;
import com.melteno.app.base.net.model.IndexConfigData;
import com.melteno.app.driver.HomepageUI.adapter.HomeContentListAdapter;
import com.melteno.app.driver.HomepageUI.adapter.HomeTagListAdapter;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.base.BaseInfo;
import com.melteno.app.driver.ui.ShowHtmlActivity;
import com.melteno.app.driver.ui.ShowWebActivity;
import com.melteno.sdk.csj.PangleBannerAd;
import com.melteno.sdk.csj.chuanshanjiaSDK;
import com.melteno.sdk.tracking.TrackingSDK;
import com.yunzhou.freeride.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomepageActivity extends Activity {

    /**
     * Same object as this; kept so the anonymous callbacks below can pass the activity as a
     * Context without writing HomepageActivity.this.
     */
    private Activity mActivity;

    /**
     * These view fields are package-private and carry no annotations because
     * HomepageActivity_ViewBinding assigns them directly when ButterKnife.bind runs.
     */
    MZBannerView rv_photolist;
    RecyclerView rv_taglist;
    RecyclerView rv_contentlist;
    LinearLayout but_car;
    Button but_car_01;
    Button but_car_02;
    Button but_car_03;
    View list_buttom_view;

    /**
     * Taken from the first entry of BaseInfo.mArticlesDataList and handed to the content adapter
     * at build time; later pages reach the adapter through updateData and appendData instead.
     */
    List<ArticlesListData> showContentList;
    HomeContentListAdapter rpContentAdapter;

    /**
     * Index of the selected tab in BaseInfo.mCategoriesData's list, not a category id; getArticles
     * and addArticles turn it into the id. Being static, it keeps its value across instances of
     * this activity.
     */
    public static int tagId = 0;
    /**
     * Next page to request. It starts at 1, is reset to 1 on a tab click and goes up by one after
     * every successful fetch, e.g. the first load gets page 1 and leaves 2, the next load-more
     * asks for 2 and leaves 3.
     */
    private int pageId = 1;

    /**
     * The last article fetched by getArticle, set just before ShowHtmlActivity is started; the
     * article is handed over through this static field instead of an Intent extra.
     */
    public static ArticleData articleData;

    /**
     * Config type and link of each shortcut button, filled by setCarText and read by butCar01 to
     * butCar03; the links stay null until the config request succeeds, which keeps the buttons
     * inert until then.
     */
    private int stType1;
    private int stType2;
    private int stType3;

    private String stUrl1;
    private String stUrl2;
    private String stUrl3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view, and initUI needs those views bound.
        setContentView(R.layout.melteno_activity_homepage);
        mActivity = this;
        BaseContent.getInstance().setActivity(mActivity);

        ButterKnife.bind(this);
        initUI();
        initSDK();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalLogUtils.d("onStart");
        // Shows the ad banner and restarts carousel autoplay each time the screen becomes visible;
        // onStop pauses autoplay so it does not keep running while hidden.
        chuanshanjiaSDK.getInstance().showBanner(mActivity, PangleBannerAd.bannerTypeCustom);
        rv_photolist.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        rv_photolist.pause();
    }

    //初始化工作
    private void initUI() {
        //初始化页面UI
        showPhotolistUI();
        //初始化车行Config_UI
        showIndexConfigUI();
        //初始化内容页面标签
        showTaglistUI();
        //初始化内容页面内容列表
        showContentlistUI();
    }
    //初始化sdk
    private void initSDK() {
        TrackingSDK.getInstance().initSDK(BaseContent.getInstance().getApplication(), BaseInfo.Channel);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity only closes when the confirm button
        // is pressed; the cancel button just dismisses the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("需要退出吗？");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing
            }
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LocalLogUtils.d("Click finish");
                // Exit of the tracking SDK is tied to this confirmed exit, not to onStop or
                // onDestroy.
                TrackingSDK.getInstance().exitSdk();
                finish();
            }
        });
        dialog.show();
        return;
    }

    //底部栏_“我的”
    public void bottomMy() {
        Intent intent = new Intent(mActivity, MyActivity.class);
        startActivity(intent);
    }

    //Banner图广告_初始化：UI显示
    private void showPhotolistUI() {
        // showList is captured once so a click position indexes the same list that is passed to
        // setPages below.
        final List<BannersListData> showList = BaseInfo.mBannersData.getList();
        rv_photolist.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                BannersListData data = showList.get(position);
                LocalLogUtils.d("position="+position+",data="+data);
                // The click is reported by banner id before navigating; the report's result is
                // only logged and does not change where the tap goes.
                upBanner("" + data.getId());
                // An article_id of 0 means the banner links to a web page; any other value is
                // fetched as an article and shown as HTML.
                if(data.getArticle_id() == 0) {
                    //网页加载url
                    gotoWeb(data.getJump_link());
                } else {
                    getArticle(data.getArticle_id());
                }
            }
        });
        // Carousel pages advance every 5000 ms while autoplay runs.
        rv_photolist.setDelayedTime(5000);
        rv_photolist.setPages(showList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }
    /**
     * Fire-and-forget click report; both outcomes are only written to the log.
     */
    private void upBanner(String bannerId) {
        InitImpl.upBannerClick(mActivity, bannerId, new HttpCallback<BaseResponseModel>() {
            @Override
            public void onResolve(BaseResponseModel mBaseResponse) {
                LocalLogUtils.d("code: " + mBaseResponse.getCode() +
                        "\nmsg: " + mBaseResponse.getMsg() +
                        "\ndata:" + mBaseResponse.getData());
                return;
            }

            @Override
            public void onFailed(int code, String msg) {
                LocalLogUtils.d("err_code: " + code +
                        "\nerror_message: " + msg);
                return;
            }
        });
    }


    //Banner图广告_初始化（下）：UI显示
    private void showIndexConfigUI() {
        // When this flag is 1, the whole shortcut row and the view below it are hidden and no
        // config request is made.
        if(BaseInfo.mInitContentData.getReview() == 1) {
            // 过审配置
            LocalLogUtils.d("Is review,gone index config UI");
            but_car.setVisibility(View.GONE);
            but_car_01.setVisibility(View.GONE);
            list_buttom_view.setVisibility(View.GONE);
            return;
        }

        // Otherwise the row is shown right away; setCarText fills in the labels once the request
        // answers, or hides the row again if the data cannot fill all three buttons.
        but_car.setVisibility(View.VISIBLE);

        InitImpl.getIndexConfig(mActivity, new BaseResponseCallback<BaseResponseModel<List<IndexConfigData>>, List<IndexConfigData>>() {
            @Override
            public void onSuccess(List<IndexConfigData> mIndexConfigData) {
                LocalLogUtils.d("Get IndexConfig success ,data=" + mIndexConfigData.toString());
                BaseInfo.mIndexConfigData = mIndexConfigData;
                setCarText(mIndexConfigData);
            }

            @Override
            public void onFailure(int err_code, String msg) {
                LocalLogUtils.d("Get IndexConfig error ,code=" + err_code + ",error_message=" + msg);
            }
        });
    }

    /**
     * Maps the config list onto the three buttons. Button 1 gets the entry with config_type 2 (the
     * last one if there are several); among the other entries, the first goes to button 2 and the
     * last to button 3. With fewer than 3 entries, or when a slot stays empty and the resulting
     * NullPointerException is caught, the row is hidden.
     */
    private void setCarText(List<IndexConfigData> mIndexConfigData) {
        try {
            if(mIndexConfigData.size() >= 3) {
                IndexConfigData data1 = null;
                IndexConfigData data2 = null;
                IndexConfigData data3 = null;
                // E.g. entries with types [1, 2, 3, 4] give button 1 the type-2 entry, button 2
                // the type-1 entry and button 3 the type-4 entry, since type 3 is overwritten.
                for (int i = 0; i < mIndexConfigData.size(); i++) {
                    if (mIndexConfigData.get(i).getConfig_type() == 2) {
                        data1 = mIndexConfigData.get(i);
                    } else {
                        if (null == data2) {
                            data2 = mIndexConfigData.get(i);
                        } else {
                            data3 = mIndexConfigData.get(i);
                        }
                    }
                }
                String strName = data1.getName();
                but_car_01.setText(strName);
                stUrl1 = data1.getLink();
                stType1 = data1.getConfig_type();
                // 名称超过4个字时换行显示
                strName = data2.getName();
                // Names longer than 4 characters get a newline after the fourth character, e.g. a
                // 7-character name becomes 4 characters, a newline, then 3; button 1's name is
                // never split.
                if (strName.length() > 4) {
                    strName = strName.substring(0, 4) + "\n" + strName.substring(4);
                }
                but_car_02.setText(strName);
                stUrl2 = data2.getLink();
                stType2 = data2.getConfig_type();
                strName = data3.getName();
                if (strName.length() > 4) {
                    strName = strName.substring(0, 4) + "\n" + strName.substring(4);
                }
                but_car_03.setText(strName);
                stUrl3 = data3.getLink();
                stType3 = data3.getConfig_type();
            } else {
                but_car.setVisibility(View.GONE);
                but_car_01.setVisibility(View.GONE);
                list_buttom_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while filling the buttons, such as an empty slot, falls back to the same
            // hidden state as having too few entries.
            LocalLogUtils.e("setCarText error,e=" + e);
            but_car.setVisibility(View.GONE);
            but_car_01.setVisibility(View.GONE);
            list_buttom_view.setVisibility(View.GONE);
        }
    }

    //Banner图广告_初始化（下）：url显示
    public void butCar01() {
        // Nothing happens until setCarText has stored a non-empty link for this button; then the
        // click is reported with the entry's config type before the page opens.
        String url = stUrl1;
        if(url != null && !url.isEmpty()) {
            upCarClick(""+stType1);
            gotoWeb(url);
        }
    }
    public void butCar02() {
        String url = stUrl2;
        if(url != null && !url.isEmpty()) {
            upCarClick(""+stType2);
            gotoWeb(url);
        }
    }
    public void butCar03() {
        String url = stUrl3;
        if(url != null && !url.isEmpty()) {
            upCarClick(""+stType3);
            gotoWeb(url);
        }
    }
    /**
     * Sends the event "fr_driver_index_button" with the given value; the butCar methods pass the
     * config type here. The result is only logged.
     */
    private void upCarClick(String appId) {
        InitImpl.EventLog(mActivity, "fr_driver_index_button", appId, new HttpCallback<BaseResponseModel>() {
            @Override
            public void onResolve(BaseResponseModel mBaseResponse) {
                LocalLogUtils.d("upCarClick,code: " + mBaseResponse.getCode() +
                        "\nmsg: " + mBaseResponse.getMsg() +
                        "\ndata:" + mBaseResponse.getData());
                return;
            }

            @Override
            public void onFailed(int code, String msg) {
                LocalLogUtils.d("upCarClick,err_code: " + code +
                        "\nerror_message: " + msg);
                return;
            }
        });
    }

    //内容页面_标签初始化：UI显示
    private void showTaglistUI() {
        // Tabs are built from the categories already held in BaseInfo; a tab's position is later
        // used as the index into this same list.
        final List<CategoriesListData> showList = BaseInfo.mCategoriesData.getList();

        LinearLayoutManager tagManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_taglist.setLayoutManager(tagManager);
        HomeTagListAdapter mAdapter = new HomeTagListAdapter(mActivity, showList);
        mAdapter.setItemClickListener(new HomeTagListAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, HomeTagListAdapter.Bean item, CategoriesListData data) {
                LocalLogUtils.d("onItemClick,CategoriesListData=" + data.toString());
                rv_taglist.scrollToPosition(position);
                // Selecting a tab stores its position, rewinds paging to page 1 and shows the
                // loading state, so getArticles replaces the list with the new category's first
                // page.
                tagId = position;
                pageId = 1;
                rpContentAdapter.setLoadState(HomeContentListAdapter.STATE_LOADING);
                getArticles();
            }
        });

        rv_taglist.setAdapter(mAdapter);
    }

    //内容页面_内容列表初始化：UI显示
    private void showContentlistUI() {
        // The first-page request is started here; until its answer arrives, the adapter shows the
        // entry at index 0 of BaseInfo.mArticlesDataList in the loading state.
        getArticles();
        showContentList = BaseInfo.mArticlesDataList.get(0).getList();
        LinearLayoutManager cntManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,false);
        rv_contentlist.setLayoutManager(cntManager);
        rpContentAdapter = new HomeContentListAdapter(mActivity, showContentList);
        rpContentAdapter.setLoadState(HomeContentListAdapter.STATE_LOADING);
        rpContentAdapter.setItemClickListener(new HomeContentListAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, HomeContentListAdapter.Bean item, ArticlesListData data) {
                LocalLogUtils.d("onItemClick,ArticlesListData=" + data.toString());
                getArticle(data.getId());
            }
        });

        // Called by the adapter when more items are wanted; fetches whichever page pageId
        // currently points at.
        rpContentAdapter.setOnLoadMoreListener(new HomeContentListAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                LocalLogUtils.d("loadMore");
                addArticles();
            }
        });

        rv_contentlist.setAdapter(rpContentAdapter);
    }

    //获取页面显示内容列表
    public void getArticles() {
        // Turns the tab index into a category id; an index past the end of the categories list
        // throws here.
        int category_id = BaseInfo.mCategoriesData.getList().get(tagId).getId();
        LocalLogUtils.d("category_id=" + category_id);
        InitImpl.getArticles(mActivity, category_id, pageId, new BaseResponseCallback<BaseResponseModel<ArticlesData>, ArticlesData>() {
            @Override
            public void onSuccess(ArticlesData mArticlesData) {
                LocalLogUtils.d("ArticlesData=" + mArticlesData.toString());
                // Paging advances only on success, so after a failed request the next call asks
                // for the same page again.
                pageId++;

                // Clears the loading state and replaces the list contents; the page is also stored
                // at index 0 of BaseInfo.mArticlesDataList, the same slot showContentlistUI reads
                // at start-up.
                rpContentAdapter.setLoadState(HomeContentListAdapter.STATE_NULL);
                rpContentAdapter.updateData(mArticlesData.getList());
                BaseInfo.mArticlesDataList.set(0, mArticlesData);
            }

            @Override
            public void onFailure(int err_code, String msg) {
                LocalLogUtils.d("Get ArticlesData error ,code=" + err_code + ",error_message=" + msg);
            }
        });
    }

    //获取页面更多显示内容列表
    public void addArticles() {
        // Same request as getArticles, but the result is appended rather than replacing the list,
        // and BaseInfo is left untouched.
        int category_id = BaseInfo.mCategoriesData.getList().get(tagId).getId();
        InitImpl.getArticles(mActivity, category_id, pageId, new BaseResponseCallback<BaseResponseModel<ArticlesData>, ArticlesData>() {
            @Override
            public void onSuccess(ArticlesData mArticlesData) {
                LocalLogUtils.d("ArticlesData=" + mArticlesData.toString());
                // pageId advances on every success, an empty page included.
                pageId++;

                List<ArticlesListData> lists = mArticlesData.getList();
                // An empty page marks the list as complete with STATE_LASTED; otherwise the items
                // are appended after the current ones.
                if(lists.size() < 1) {
                    rpContentAdapter.setLoadState(HomeContentListAdapter.STATE_LASTED);
                } else {
                    rpContentAdapter.appendData(lists);
                }
            }

            @Override
            public void onFailure(int err_code, String msg) {
                LocalLogUtils.d("Get ArticlesData error ,code=" + err_code + ",error_message=" + msg);
            }
        });
    }

    /**
     * Fetches one article by id and opens it in ShowHtmlActivity on success; a failure is only
     * logged, so the tap has no visible effect.
     */
    public void getArticle(int iArticleId) {
        InitImpl.getArticle(mActivity, iArticleId, new BaseResponseCallback<BaseResponseModel<ArticleData>, ArticleData>() {
            @Override
            public void onSuccess(ArticleData mArticleData) {
                LocalLogUtils.d("ArticleData=" + mArticleData.toString());
                gotoHtml(mArticleData);
            }

            @Override
            public void onFailure(int err_code, String msg) {
                LocalLogUtils.d("Get ArticleData error ,code=" + err_code + ",error_message=" + msg);
            }
        });
    }


    private void gotoWeb(String webStr) {
        // The page address travels to ShowWebActivity as the "url" extra.
        Intent intent =new Intent(mActivity,ShowWebActivity.class);
        intent.putExtra("url", webStr);
        startActivity(intent);
    }
    private void gotoHtml(ArticleData mArticleData) {
        articleData = mArticleData;
        Intent intent =new Intent(mActivity,ShowHtmlActivity.class);
        startActivity(intent);
    }

    /**
     * Builds one carousel page: createView inflates the item layout once per holder and keeps its
     * ImageView, and onBind loads the banner image URL into that view with Glide.
     */
    public static class BannerViewHolder implements MZViewHolder<BannersListData> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.melteno_activity_homepage_photo_item, null);
            mImageView = view.findViewById(R.id.melteno_home_photo);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannersListData data) {
            // 数据绑定
            Glide.with(context).load(data.getBanner_url()).into(mImageView);
        }
    }
}
