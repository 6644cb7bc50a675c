package com.torvetor.yunxuebao.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.listener.OnChildItemClickListener;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;

import java.util.List;

/**
 * Groups a course's broadcasts by BroadcastManager. A child row shows the broadcast's name and a
 * lock when it is not enabled; a tap on it goes to the child click listener.
 */
public class CourseBroadcastAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<BroadcastManager> broadcastManagers;
    private OnChildItemClickListener childItemClickListener;

    public CourseBroadcastAdapter(Context mContext, List<BroadcastManager> broadcastManagers, OnChildItemClickListener childItemClickListener) {
        this.mContext = mContext;
        this.broadcastManagers = broadcastManagers;
        this.childItemClickListener = childItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return broadcastManagers == null ? 0 : broadcastManagers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The server may send a group without its list.
        List<Broadcast> broadcasts = broadcastManagers.get(groupPosition).getBroadcastVoList();
        return broadcasts == null ? 0 : broadcasts.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return broadcastManagers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return broadcastManagers.get(groupPosition).getBroadcastVoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_group, parent, false);
        }
        BroadcastManager manager = (BroadcastManager) getGroup(groupPosition);
        ((TextView) convertView).setText(manager.getManagerName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_child, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Broadcast broadcast = (Broadcast) getChild(groupPosition, childPosition);
        viewHolder.nameTv.setText(broadcast.getName());
        // Both branches set visibility, because a recycled row keeps the previous lock state.
        if (broadcast.isEnabled()) {
            viewHolder.lockIv.setVisibility(View.GONE);
        } else {
            viewHolder.lockIv.setVisibility(View.VISIBLE);
        }

        if (childItemClickListener != null) {
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childItemClickListener.onItemClick(view, groupPosition, childPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_lock)
        ImageView lockIv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
