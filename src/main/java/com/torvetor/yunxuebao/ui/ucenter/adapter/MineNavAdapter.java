/*
 * Shows the user-center navigation entries in a RecyclerView. Each row is inflated from
 * item_mine_nav and its ViewHolder fields are filled through ButterKnife. Binding sets the entry's
 * name text and loads its icon resource with Glide. When a listener was supplied, binding also
 * reports row clicks with the row's position. The constructors pass the items and the listener to
 * BaseRecyclerViewAdapter, and its get(position) supplies each entry.
 */
package com.torvetor.yunxuebao.ui.ucenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.MineNavItem;

import java.util.List;

public class MineNavAdapter extends BaseRecyclerViewAdapter<MineNavItem> {


    public MineNavAdapter(Context mContext, OnItemClickListener itemClickListener) {
        super(mContext, itemClickListener);
    }

    public MineNavAdapter(Context mContext, List<MineNavItem> data, OnItemClickListener itemClickListener) {
        super(mContext, data, itemClickListener);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_nav_container)
        View container;

        @BindView(R.id.tv_nav_name)
        TextView nameTv;

        @BindView(R.id.iv_nav_icon)
        ImageView iconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets all three fields before the holder is returned from
            // onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing yet, because the RecyclerView adds the row itself, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_nav, parent, false);
        return new ViewHolder(view);
    }

    private void imageBind(Context context, int resId, ImageView imageView) {
        // Caches on disk with strategy ALL, shows the loading drawable until the icon arrives and
        // shows the empty-picture drawable if the load fails.
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .crossFade()
                .into(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(get(position).name);
        imageBind(mContext, get(position).resId, viewHolder.iconIv);
        if (null != itemClickListener) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured when this row was last bound.
                    itemClickListener.onItemClick(view, position);
                }
            });
        }
    }
}
