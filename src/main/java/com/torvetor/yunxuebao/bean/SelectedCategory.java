/*
 * Plain holder for the chosen category path: ids for the first, second and final level, plus a
 * name. All are strings with getters and setters, and nothing checks that the ids belong together.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 用户选定的考试分类（三级 id 和名称）
 */
public class SelectedCategory {

    private String firstCategoryId;
    private String secondCategoryId;
    private String categoryId;
    private String categoryName;

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
