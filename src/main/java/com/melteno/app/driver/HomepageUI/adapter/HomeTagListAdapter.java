/*
 * Shows category tabs in a row, each a quarter of the display wide. One tab is marked selected
 * through the item's selected state and a visible underline. The selection starts from
 * HomepageActivity.tagId, read once when the adapter is created. A tap reports the tab's position,
 * its views in a Bean and its category data to the OnItemListener, then moves the selection to
 * that tab and rebinds every tab.
 */
package com.melteno.app.driver.HomepageUI.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteno.app.base.net.model.CategoriesListData;
import com.melteno.app.driver.HomepageActivity;
import com.melteno.sdk.csj.Tools.DensityUtil;
import com.yunzhou.freeride.R;

import java.util.List;

public class HomeTagListAdapter extends RecyclerView.Adapter<HomeTagListAdapter.ViewHolder> {

    private Context context;

    /**
     * May be null, in which case no tabs are shown.
     */
    private List<CategoriesListData> Items;


    //初始化和绑定都需要
    public HomeTagListAdapter(Context context, List<CategoriesListData> Items) {
        this.context = context;
        this.Items = Items;
    }


    //自定义接口，用于回调按钮点击事件到Activity
    public interface OnItemListener {
        void onItemClick(int position, Bean bean, CategoriesListData items);
    }


    OnItemListener onItemListener;

    public void setItemClickListener(OnItemListener mOnItemListener){
        // Must be set before any tab is tapped, since the click handler calls it directly.
        this.onItemListener = mOnItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.melteno_activity_homepage_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CategoriesListData Item = Items.get(position);
        String name = Item.getName();
        holder.tagName.setText(name);

        // Lets any state-based background or text colour in the item layout follow the selection,
        // alongside the underline below.
        holder.itemView.setSelected(selectedPosition == position);

        // Both branches are needed because a recycled holder may still show another tab's
        // underline.
        if (selectedPosition == position){
            holder.tagLine.setVisibility(View.VISIBLE);
        }else {
            holder.tagLine.setVisibility(View.GONE);
        }

        // The whole display width, not the parent's, is divided by four. On a 1080 px wide screen
        // each tab is 270 px, so four tabs fill the width and any more need scrolling. The height
        // is 40 dp converted to pixels.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = DensityUtil.dip2px(context , 40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, height);
        holder.itemView.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                Bean bean = new Bean();
                bean.setTagName(holder.tagName);
                bean.setTagLine(holder.tagLine);
                // 实现点击事件的回调
                onItemListener.onItemClick(adapterPosition, bean , Item);
                // 改变点击时候的选中选项
                selectedPosition = position;

                // Rebinding all tabs clears the old tab's underline and selected state and sets
                // them on the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return Items == null ? 0 : Items.size();
    }

    /**
     * Field initialisers run at construction, so later changes to HomepageActivity.tagId do not
     * move the highlight.
     */
    private int selectedPosition = HomepageActivity.tagId;

    class ViewHolder extends RecyclerView.ViewHolder {

        //内部类
        TextView tagName;

        View tagLine;

        ViewHolder(View view) {
            super(view);
            tagName =  view.findViewById(R.id.melteno_home_tagname);
            tagLine = view.findViewById(R.id.melteno_home_tagline);
        }

    }

    /**
     * Holds the tapped tab's live views so the listener can change them directly.
     */
    public class Bean {
        TextView tagName;
        View tagLine;

        public TextView getTagName() {
            return tagName;
        }

        public void setTagName(TextView tagName) {
            this.tagName = tagName;
        }

        public View getTagLine() {
            return tagLine;
        }

        public void setTagLine(View tagLine) {
            this.tagLine = tagLine;
        }
    }
}
