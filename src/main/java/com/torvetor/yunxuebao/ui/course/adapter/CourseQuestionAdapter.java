/*
 * Adapts CourseGroupAdapter to question data. Each QuestionManager becomes a group headed by its
 * manager name, and its QuestionDetail list supplies the rows. The hooks below hand the base class
 * the names and open state it draws.
 */
package com.torvetor.yunxuebao.ui.course.adapter;

import android.content.Context;

import com.torvetor.yunxuebao.base.listener.OnChildItemClickListener;
import com.torvetor.yunxuebao.bean.QuestionDetail;
import com.torvetor.yunxuebao.bean.QuestionManager;

import java.util.List;

/**
 * A course's question sets by QuestionManager, each shown by its category name; a set is locked
 * when it is not free.
 */
public class CourseQuestionAdapter extends CourseGroupAdapter<QuestionManager, QuestionDetail> {

    public CourseQuestionAdapter(Context mContext, List<QuestionManager> questionManagers, OnChildItemClickListener childItemClickListener) {
        super(mContext, questionManagers, childItemClickListener);
    }

    @Override
    protected List<QuestionDetail> children(QuestionManager group) {
        // The base class counts a null list as no rows.
        return group.getQuestionDetailList();
    }

    @Override
    protected String groupName(QuestionManager group) {
        return group.getManagerName();
    }

    @Override
    protected String childName(QuestionDetail child) {
        return child.getCategoryName();
    }

    @Override
    protected boolean isOpen(QuestionDetail child) {
        // Sets that are not free show the lock icon but stay clickable, since the base class marks
        // every child selectable.
        return child.isFree();
    }
}
