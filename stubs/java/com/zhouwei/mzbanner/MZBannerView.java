// Stand-in for the banner carousel library's view: one child page per item, only the current one visible, turning on a timer.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * Pages are stacked children shown one at a time by toggling visibility, so there is no swiping or
 * slide animation as in the library's pager-based view, and every page is built up front in
 * setPages.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final String TAG = "MZBannerView";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerPageClickListener pageClickListener;
    private int delayedTime = 3000;
    private int current;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getChildCount();
            if (count > 1) {
                getChildAt(current).setVisibility(GONE);
                current = (current + 1) % count;
                getChildAt(current).setVisibility(VISIBLE);
            }
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator creator) {
        removeAllViews();
        current = 0;
        for (int i = 0; i < datas.size(); i++) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, datas.get(i));
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                }
            });
            addView(page);
        }
        Log.d(TAG, "setPages count=" + datas.size());
    }

    public void start() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayedTime);
    }

    public void pause() {
        handler.removeCallbacks(turnPage);
    }
}
