package com.torvetor.yunxuebao.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseRecyclerViewAdapter;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;

/**
 * A list of categories by name; a tap on a row goes to the item click listener. The subclasses
 * give the row layout and may mark a row.
 */
public abstract class CategoryNameAdapter extends BaseRecyclerViewAdapter<Category> {

    private final int layoutId;

    public CategoryNameAdapter(Context mContext, OnItemClickListener itemClickListener, int layoutId) {
        super(mContext, itemClickListener);
        this.layoutId = layoutId;
    }

    /**
     * Marks a row after its name is set; by default rows are not marked.
     */
    protected void mark(ViewHolder viewHolder, Category category) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(get(position).name);
        mark(viewHolder, get(position));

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
        @BindView(R.id.tv_name)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
