/*
 * Pages question fragments and returns the CommonQuestion shown on a given page. getFragmentData
 * takes the fragment from getItem. If it is one of the four question fragment classes, it returns
 * that fragment's own question.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torvetor.yunxuebao.base.BaseFragmentStateAdapter;
import com.torvetor.yunxuebao.bean.CommonQuestion;
import com.torvetor.yunxuebao.ui.main.fragment.ChoiceQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.FillinQuestionFragment;
import com.torvetor.yunxuebao.ui.main.fragment.ShortAnswerFragment;
import com.torvetor.yunxuebao.ui.main.fragment.TrueOrFalseQuestionFragment;

import java.util.List;

/**
 * 类描述：回答问题的时候的 Adapter
 */

public class QuestionFragmentStateAdapter extends BaseFragmentStateAdapter
{
    public QuestionFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }

    public QuestionFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm, fragmentList, mTitles);
    }

    public CommonQuestion getFragmentData(int position){
        Fragment fragment = getItem(position);
        if(fragment instanceof ChoiceQuestionFragment){
            return ((ChoiceQuestionFragment) fragment).getQuestion();
        }else if(fragment instanceof FillinQuestionFragment){
            return ((FillinQuestionFragment) fragment).getQuestion();
        }else if(fragment instanceof ShortAnswerFragment){
            return ((ShortAnswerFragment) fragment).getQuestion();
        }else if(fragment instanceof TrueOrFalseQuestionFragment){
            return ((TrueOrFalseQuestionFragment) fragment).getQuestion();
        }

        // A fragment of any other class yields null, so callers must handle a null question.
        return null;
    }

}
