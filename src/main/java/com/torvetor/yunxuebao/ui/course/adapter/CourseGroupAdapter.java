/*
 * Base ExpandableListView adapter that keeps a list of groups and asks subclasses for four things
 * through abstract hooks: a group's children, the group title, a child's title and whether a child
 * is open. Group rows are a single TextView. Child rows use a ViewHolder that is bound once and
 * cached in the row's tag. Positions serve as ids. The group list is kept as given, so its
 * contents are read afresh on every call.
 */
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

import java.util.List;

/**
 * Groups of a course's items (G a group, C an item). A child row shows the item's name and a lock
 * when it is not open; a tap on it goes to the child click listener.
 */
public abstract class CourseGroupAdapter<G, C> extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The caller's list, not a copy; getGroupCount treats null as no groups.
     */
    private List<G> groups;
    /**
     * May be null, in which case child rows get no click listener.
     */
    private OnChildItemClickListener childItemClickListener;

    public CourseGroupAdapter(Context mContext, List<G> groups, OnChildItemClickListener childItemClickListener) {
        this.mContext = mContext;
        this.groups = groups;
        this.childItemClickListener = childItemClickListener;
    }

    protected abstract List<C> children(G group);

    protected abstract String groupName(G group);

    protected abstract String childName(C child);

    protected abstract boolean isOpen(C child);

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The server may send a group without its list.
        List<C> children = children(groups.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so hasStableIds returns false: an id names a slot, not an item,
        // and it moves when the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in every group; for example, the first child of group 0 and
        // the first child of group 3 both get id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent supplies layout params, and false leaves attaching the row to the list
            // view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_group, parent, false);
        }
        ((TextView) convertView).setText(groupName(groups.get(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // For a new row, inflate it and bind a ViewHolder once, then keep the holder in the tag so
        // recycled rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_child, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled child rows come from this method, so their tag holds a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        C child = children(groups.get(groupPosition)).get(childPosition);
        viewHolder.nameTv.setText(childName(child));
        // Both branches set visibility, because a recycled row keeps the previous lock state.
        if (isOpen(child)) {
            viewHolder.lockIv.setVisibility(View.GONE);
        } else {
            viewHolder.lockIv.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, so a recycled row reports the positions of the child
        // it shows now, not the one it showed before.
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
        // Every child row counts as selectable, locked or not; the lock only changes the icon.
        return true;
    }

    public class ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_lock)
        ImageView lockIv;

        /**
         * ButterKnife.bind fills the three fields through
         * CourseGroupAdapter$ViewHolder_ViewBinding. The Unbinder it returns is not kept.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
