/*
 * Adapts CourseGroupAdapter to broadcast data. Each BroadcastManager becomes a group headed by its
 * manager name, and its broadcasts become the rows. The four hooks below give the base class the
 * list, both names and the open state it needs to build and count rows.
 */
package com.torvetor.yunxuebao.ui.course.adapter;

import android.content.Context;

import com.torvetor.yunxuebao.base.listener.OnChildItemClickListener;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;

import java.util.List;

/**
 * A course's broadcasts by BroadcastManager; a broadcast is locked when it is not enabled.
 */
public class CourseBroadcastAdapter extends CourseGroupAdapter<BroadcastManager, Broadcast> {

    public CourseBroadcastAdapter(Context mContext, List<BroadcastManager> broadcastManagers, OnChildItemClickListener childItemClickListener) {
        super(mContext, broadcastManagers, childItemClickListener);
    }

    @Override
    protected List<Broadcast> children(BroadcastManager group) {
        // May return null; the base class's getChildrenCount counts that as zero rows, so the
        // group shows empty.
        return group.getBroadcastVoList();
    }

    @Override
    protected String groupName(BroadcastManager group) {
        return group.getManagerName();
    }

    @Override
    protected String childName(Broadcast child) {
        return child.getName();
    }

    @Override
    protected boolean isOpen(Broadcast child) {
        // The base class also keeps rows for disabled broadcasts clickable, because it marks every
        // child selectable.
        return child.isEnabled();
    }
}
