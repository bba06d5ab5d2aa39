/*
 * Feeds a vertical article list with one row per ArticlesListData plus a single footer row that
 * always sits last. The footer shows the load state set through setLoadState. Binding the footer
 * while the state is STATE_NULL asks the OnLoadMoreListener for more data, so setting STATE_NULL
 * after a page arrives is what lets the next page be requested. Article taps go to the
 * OnItemListener with the row's position, its views wrapped in a Bean, and its data. updateData
 * swaps the list and appendData grows it in place, and both rebind every row.
 */
package com.melteno.app.driver.HomepageUI.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melteno.app.base.net.model.ArticlesListData;
import com.yunzhou.freeride.R;

import java.util.List;

public class HomeContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Context context;

    /**
     * May be null, in which case the list shows nothing, not even the footer. appendData adds into
     * this same object, so it must be a mutable list, and the caller's list changes with it.
     */
    private List<ArticlesListData> Items;

    private static final int TYPE_ITEM = 1;

    /**
     * The footer type is 0 and articles are 1; getItemViewType chooses between them by position
     * alone.
     */
    private static final int TYPE_FOOTER = 0;  //脚布局

    /**
     * These four values are the states the footer can display; callers pass one of them to
     * setLoadState.
     */
    public static final int STATE_NULL = 0;  //空状态

    public static final int STATE_LOADING = 1;//上拉加载状态

    public static final int STATE_LASTED = 2; //到底状态

    public static final int STATE_ERROR = 3;  //错误状态

    /**
     * Starts at 0, which is STATE_NULL, so the first bind of the footer already calls loadMore.
     */
    private int loadState;
    private static final String STR_LOADING = "正在加载中";

    private static final String STR_ERROR = "加载失败";

    private static final String STR_LASTED = "已经到底了";

    //初始化和绑定都需要
    public HomeContentListAdapter(Context context, List<ArticlesListData> Items) {
        this.context = context;
        this.Items = Items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer type gets the bottom layout; every other type gets the article row
        // layout.
        if(viewType==TYPE_FOOTER){
            View footerView = LayoutInflater.from(context).inflate(R.layout.melteno_activity_homepage_content_item_bottom, parent, false);
            return new FootViewHolder(footerView);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.melteno_activity_homepage_content_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof FootViewHolder){
            FootViewHolder vh = (FootViewHolder) holder;
            switch (loadState) {
                case STATE_LOADING:  //正在加载
                    vh.tvTips.setText(STR_LOADING);
                    // Each branch clears any click listener, so tapping the footer does nothing in
                    // any state.
                    vh.itemView.setOnClickListener(null);
                    break;
                case STATE_ERROR:    //加载失败
                    vh.tvTips.setText(STR_ERROR);
                    vh.itemView.setOnClickListener(null);
                    break;
                case STATE_LASTED:   //没有更多
                    vh.tvTips.setText(STR_LASTED);
                    vh.itemView.setOnClickListener(null);
                    break;
                // An unrecognised state value falls through to here and is handled like
                // STATE_NULL: blank text and a load request.
                case STATE_NULL:     //不加载
                default:
                    vh.tvTips.setText("");
                    vh.itemView.setOnClickListener(null);
                    // Runs on every bind of the footer in STATE_NULL or an unknown state. The home
                    // screen holds STATE_LOADING while a category's first page is on its way.
                    // mOnLoadMoreListener must be set before the footer is first shown.
                    mOnLoadMoreListener.loadMore();   //加载状态  调用加载更多数据的回调

                    break;
            }
        }else {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Cannot run past the list, because the footer holds position Items.size() and every
            // article position is below it.
            final ArticlesListData Item = Items.get(position);
            String title = Item.getTitle();
            String tags =Item.getTags();
            int is_top = Item.getIs_top();
            int is_hot = Item.getIs_hot();
            myViewHolder.tvTitle.setText(title);
            myViewHolder.tvThetag.setText(tags);
            // Only exactly 1 shows the badge; any other value hides it with GONE, so it takes no
            // space. Both branches are needed because a recycled holder may still show the
            // previous row's badge.
            if (is_top==1){
                myViewHolder.tvIstop.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.tvIstop.setVisibility(View.GONE);
            }
            if (is_hot==1){
                myViewHolder.tvIshot.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.tvIshot.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time rather than captured at bind time, so it gives the row's
                    // current place after inserts or removals.
                    int position = myViewHolder.getAdapterPosition();
                    // The Bean carries references to this holder's live TextViews, letting the
                    // listener change what the tapped row shows.
                    Bean bean = new Bean();
                    bean.setTvTitle(myViewHolder.tvTitle);
                    bean.setTvIshot(myViewHolder.tvIshot);
                    bean.setTvIstop(myViewHolder.tvIstop);
                    bean.setTvThetag(myViewHolder.tvThetag);
                    // 实现点击事件的回调
                    onItemListener.onItemClick(position, bean , Item);
                }
            });
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        TextView tvTips;

        public FootViewHolder(View view) {
            super(view);
            tvTips = itemView.findViewById(R.id.melteno_list_bottom);
        }

    }

    @Override
    public int getItemCount() {
        // One extra position for the footer: 10 articles give a count of 11, while a null list
        // gives 0 and no footer.
        return Items == null ? 0 : Items.size() + 1;   //多一个footView
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 10 articles, position 10 gives 10 + 1 == 11
        // and returns TYPE_FOOTER.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    //自定义接口，用于回调按钮点击事件到Activity
    public interface OnItemListener {
        void onItemClick(int position, Bean bean, ArticlesListData items);
    }


    OnItemListener onItemListener;

    /**
     * Must be set before any article row is tapped, since the click handler calls it directly.
     */
    public void setItemClickListener(OnItemListener mOnItemListener){
        this.onItemListener = mOnItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        //内部类
        TextView tvTitle;

        TextView tvIstop;

        TextView tvIshot;

        TextView tvThetag;

        MyViewHolder(View view) {
            super(view);
            tvTitle =  view.findViewById(R.id.melteno_home_title);
            tvIstop = view.findViewById(R.id.melteno_home_istop);
            tvIshot = view.findViewById(R.id.melteno_home_ishot);
            tvThetag = view.findViewById(R.id.melteno_home_thetag);
        }

    }

    /**
     * Non-static inner class, so each instance is tied to this adapter. It holds the views
     * themselves, not copies of their text.
     */
    public class Bean {
        TextView tvTitle;

        TextView tvIstop;

        TextView tvIshot;

        TextView tvThetag;

        public TextView getTvTitle() {
            return tvTitle;
        }

        public void setTvTitle(TextView tvTitle) {
            this.tvTitle = tvTitle;
        }

        public TextView getTvIstop() {
            return tvIstop;
        }

        public void setTvIstop(TextView tvIstop) {
            this.tvIstop = tvIstop;
        }

        public TextView getTvIshot() {
            return tvIshot;
        }

        public void setTvIshot(TextView tvIshot) {
            this.tvIshot = tvIshot;
        }

        public TextView getTvThetag() {
            return tvThetag;
        }

        public void setTvThetag(TextView tvThetag) {
            this.tvThetag = tvThetag;
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Must be set before the footer is first bound, which happens as soon as the list shows its
     * last position.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Keeps the given reference rather than copying it, so later appendData calls add to this
     * list.
     */
    public void updateData (List<ArticlesListData> items){
        this.Items = items;
        notifyDataSetChanged();

    }

    /**
     * Adds in place and rebinds everything; the footer rebind runs its state branch again.
     */
    public void appendData(List<ArticlesListData> items) {
        this.Items.addAll(items);
        notifyDataSetChanged();
    }

    public int getLoadState() { return loadState; }

    /**
     * The full rebind redraws the footer with the new text. Setting STATE_NULL therefore triggers
     * another loadMore as soon as the footer is rebound.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

}
