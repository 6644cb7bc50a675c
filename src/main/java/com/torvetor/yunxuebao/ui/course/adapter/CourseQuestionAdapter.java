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
import com.torvetor.yunxuebao.bean.QuestionDetail;
import com.torvetor.yunxuebao.bean.QuestionManager;

import java.util.List;

/**
 * Groups a course's question sets by QuestionManager. A child row shows the set's category name and
 * a lock when it is not free; a tap on it goes to the child click listener.
 */
public class CourseQuestionAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<QuestionManager> questionManagers;
    private OnChildItemClickListener childItemClickListener;

    public CourseQuestionAdapter(Context mContext, List<QuestionManager> questionManagers, OnChildItemClickListener childItemClickListener) {
        this.mContext = mContext;
        this.questionManagers = questionManagers;
        this.childItemClickListener = childItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return questionManagers == null ? 0 : questionManagers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The server may send a group without its list.
        List<QuestionDetail> details = questionManagers.get(groupPosition).getQuestionDetailList();
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return questionManagers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return questionManagers.get(groupPosition).getQuestionDetailList().get(childPosition);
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
        QuestionManager manager = (QuestionManager) getGroup(groupPosition);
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

        QuestionDetail detail = (QuestionDetail) getChild(groupPosition, childPosition);
        viewHolder.nameTv.setText(detail.getCategoryName());
        // Both branches set visibility, because a recycled row keeps the previous lock state.
        if (detail.isFree()) {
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
