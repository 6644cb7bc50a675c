/*
 * Data node for a tree: childrenList nests further Collection nodes, each with its own id, name,
 * category and question counts.
 */
package com.torvetor.yunxuebao.bean;

import java.util.List;

public class Collection {

    public String id;
    public String chapterName;
    public int collectQuantity;
    public int questionQuantity;
    public String categoryId;
    public int failQuantity;
    public int childrenFlag;
    public int questionCount;
    public List<Collection> childrenList;
}
