/*
 * Shows articles in a list, one row each. The title is always shown; the banner image appears only
 * when the article says to show one and is loaded from a fixed host plus the article's path. Rows
 * are built from one layout and bound by position, and a row tap goes to the item click listener
 * with that position.
 */
package com.torvetor.yunxuebao.ui.strategy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Article;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;

/**
 * Binds one article per row: its banner, when the article shows one, its title, and a row click.
 */
public class ArticleAdapter extends BaseRecyclerViewAdapter<Article> {

    public ArticleAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Article article = get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTv.setText(article.title);
        // Same image host as the detail screen.
        if (article.isBannerShow()) {
            viewHolder.bannerIv.setVisibility(View.VISIBLE);
            // The path is appended as it is to the host prefix, with no separator added.
            ImageLoaderUtils.display(mContext, viewHolder.bannerIv, "http://image.example" + article.bannerPath);
        } else {
            viewHolder.bannerIv.setVisibility(View.GONE);
        }

        // The listener gets the position captured at bind time. With no listener, no handler is
        // attached.
        if (itemClickListener != null) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        View container;
        @BindView(R.id.iv_banner)
        ImageView bannerIv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
