/*
 * Holds an index together with a list of Question objects.
 */
package com.torvetor.yunxuebao.bean;

import java.util.List;

public class QuestionInfo {

    public int index;
    public List<Question> questionList;
}
