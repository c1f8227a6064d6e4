/*
 * Identifies one reply in a comment thread by two positions, the parent index and the index among
 * its siblings. It compares by value, so it can serve as a map or set key.
 */
package com.garvoto.homestead.bean;

import java.util.Objects;

// 评论回复索引
public class CommentReplyIndexBean {
    private int parentIndex;
    private int broIndex;

    public CommentReplyIndexBean() {
    }

    /**
     * Copies both indices; a null argument throws NullPointerException.
     */
    public CommentReplyIndexBean(CommentReplyIndexBean indexBean) {
        this(indexBean.parentIndex, indexBean.broIndex);
    }

    public CommentReplyIndexBean(int parentIndex, int broIndex) {
        this.parentIndex = parentIndex;
        this.broIndex = broIndex;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getBroIndex() {
        return broIndex;
    }

    public void setBroIndex(int broIndex) {
        this.broIndex = broIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentReplyIndexBean that = (CommentReplyIndexBean) o;
        return parentIndex == that.parentIndex &&
                broIndex == that.broIndex;
    }

    /**
     * The hash depends on both mutable fields, so changing one through a setter while the object
     * sits in a HashMap or HashSet makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(parentIndex, broIndex);
    }
}
