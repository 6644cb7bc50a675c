/*
 * Lists a course's questions, grouped by QuestionManager, in an ExpandableListView with every
 * group expanded. newInstance packs the course and the groups into the arguments, and initView
 * unpacks them, builds the adapter and handles child clicks. Only QuestionDetail children react. A
 * free one copies its category ids and name into loginUser, saves that user with LoginUserUtils
 * and opens MainActivity. A paid one shows a buy prompt that leads to OrderPayActivity for the
 * course.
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
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.QuestionDetail;
import com.torvetor.yunxuebao.bean.QuestionManager;
import com.torvetor.yunxuebao.ui.course.adapter.CourseQuestionAdapter;
import com.torvetor.yunxuebao.ui.main.activity.MainActivity;
import com.torvetor.yunxuebao.ui.main.activity.OrderPayActivity;
import com.torvetor.yunxuebao.utils.LoginUserUtils;

import java.util.ArrayList;

public class CourseQuestionFragment extends BaseFragment {

    /**
     * Keys shared by newInstance and initView; they must match, or the reads below return null.
     */
    private static final String ARG_QUESTIONS = "arg_questions";
    private static final String ARG_COURSE = "arg_course";


    @BindView(R.id.elv_question)
    ExpandableListView questionElv;

    CourseQuestionAdapter courseQuestionAdapter;
    Course course;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_question;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Declared final so the listener can capture it along with the adapter.
        final ArrayList<QuestionManager> questionManagers = getArguments().getParcelableArrayList(ARG_QUESTIONS);
        course = getArguments().getParcelable(ARG_COURSE);
        courseQuestionAdapter = new CourseQuestionAdapter(getContext(), questionManagers, new OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int parentPosition, int position) {
                // getChild can return other kinds of object; the instanceof check filters them
                // out, so clicks on those children do nothing.
                Object object = courseQuestionAdapter.getChild(parentPosition, position);
                if (object instanceof QuestionDetail) {
                    QuestionDetail detail = (QuestionDetail) object;
                    if (detail.isFree()) {
                        // All four category fields are set before setLoginUser, so the saved user
                        // already carries the chosen category when MainActivity opens.
                        loginUser.firstCategoryId = detail.getFirstCategoryId();
                        loginUser.secondCategoryId = detail.getSecondCategoryId();
                        loginUser.categoryId = detail.getCategoryId();
                        loginUser.categoryName = detail.getCategoryName();
                        LoginUserUtils.setLoginUser(getContext(), loginUser);
                        MainActivity.startAction(getActivity());
                    } else {
                        // course is filled from the arguments in initView, so by the time a dialog
                        // button is pressed it holds the course given to newInstance.
                        new AlertDialog.Builder(getActivity()).setTitle("亲，您还没有购买相关试题哦")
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
            }
        });
        questionElv.setAdapter(courseQuestionAdapter);
        // Called right after setAdapter, while every group is collapsed, so the count here equals
        // the number of groups.
        int groupCount = questionElv.getCount();//获取分组数
        for (int i = 0; i < groupCount; i++) {
            questionElv.expandGroup(i);  //展开分组
        }
    }

    /**
     * The question list is stored as a Parcelable list and the course as Parcelable, under the keys
     * initView reads.
     */
    public static CourseQuestionFragment newInstance(Course course, ArrayList<QuestionManager> questions) {
        CourseQuestionFragment courseQuestionFragment = new CourseQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_QUESTIONS, questions);
        bundle.putParcelable(ARG_COURSE, course);
        courseQuestionFragment.setArguments(bundle);
        return courseQuestionFragment;
    }

}
