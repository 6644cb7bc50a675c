/*
 * Lists a course's broadcasts, grouped by BroadcastManager, in an ExpandableListView with every
 * group expanded. newInstance packs the course and the group list into the arguments, and initView
 * unpacks them, builds the adapter and handles child clicks. A click on an enabled broadcast opens
 * MyProductVideoActivity with the whole list, the chosen broadcast and the course. A click on a
 * disabled one asks the user to buy, and on confirm opens OrderPayActivity with the course turned
 * into goods.
 */
package com.torvetor.yunxuebao.ui.course.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.OnChildItemClickListener;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.ui.course.adapter.CourseBroadcastAdapter;
import com.torvetor.yunxuebao.ui.main.activity.MyProductVideoActivity;
import com.torvetor.yunxuebao.ui.main.activity.OrderPayActivity;

import java.util.ArrayList;

public class CoursePlayListFragment extends BaseFragment {

    /**
     * Keys shared by newInstance and initView; reading under any other key gives null.
     */
    private static final String ARG_BROADCASTS = "arg_broadcasts";
    private static final String ARG_COURSE = "arg_course";


    @BindView(R.id.elv_play)
    ExpandableListView playElv;

    CourseBroadcastAdapter courseBroadcastAdapter;
    Course course;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_play;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Declared final so the click listener below can keep it; the same list feeds both the
        // adapter and the video screen.
        final ArrayList<BroadcastManager> broadcastManagers = getArguments().getParcelableArrayList(ARG_BROADCASTS);
        course = getArguments().getParcelable(ARG_COURSE);
        // The listener reads courseBroadcastAdapter, which this statement assigns before any click
        // can arrive.
        courseBroadcastAdapter = new CourseBroadcastAdapter(getContext(), broadcastManagers, new OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int parentPosition, int position) {
                // Children are cast straight to Broadcast, so the adapter must return only
                // Broadcast children, or a click throws ClassCastException.
                Broadcast broadcast = (Broadcast) courseBroadcastAdapter.getChild(parentPosition, position);
                if (broadcast.isEnabled()) {
                    MyProductVideoActivity.startAction(getActivity(), broadcastManagers, broadcast, course);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("亲，您还没有购买相关课程哦")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderPayActivity.startAction(getActivity(), course.toGoods());
                        }
                    }).create().show();
                }
            }
        });
        playElv.setAdapter(courseBroadcastAdapter);
        // This runs right after setAdapter, while every group is still collapsed, so the visible
        // item count equals the group count. With 3 groups the loop expands groups 0, 1 and 2.
        int groupCount = playElv.getCount();//获取分组数
        for (int i = 0; i < groupCount; i++) {
            playElv.expandGroup(i);  //展开分组
        }
    }

    /**
     * The broadcast list goes in as a Parcelable list and the course as Parcelable. initView reads them
     * back with the matching getters under the same keys.
     */
    public static CoursePlayListFragment newInstance(Course course, ArrayList<BroadcastManager> broadcastManagers) {
        CoursePlayListFragment coursePlayListFragment = new CoursePlayListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_BROADCASTS, broadcastManagers);
        bundle.putParcelable(ARG_COURSE, course);
        coursePlayListFragment.setArguments(bundle);
        return coursePlayListFragment;
    }

}
