/*
 * Member profile fields with a nested User for the login account. There are no methods, so callers
 * read and write the public fields directly.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 会员信息（登录、注册的返回）
 */
public class Member {

    public String name;
    /**
     * 二级分类 id
     */
    public String categoryIds;
    public String firstCategoryId;
    public String categoryName;
    public int goldAmount;
    public String headImg;
    public int practiceQuestionsCount;
    public User sysLogin;

    /**
     * 登录账号
     */
    public static class User {
        public String id;
        public String mobile;
        public String type;
    }
}
