/*
 * Holds one node of a community's building tree. Each node keeps its own children in sub, so one
 * list of roots carries the whole tree. The pickers read each node's label through
 * getPickerViewText.
 */
package com.garvoto.homestead.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

/**
 * A level of a community's building tree (building, unit, room) for the pickers.
 */
public class CommunityPropertyBean implements Serializable, IPickerViewData {
    private int id;
    private String name;
    /**
     * Kept as the int it is given; this class neither checks its value nor compares it with
     * whether sub is empty.
     */
    private int if_parent;
    /**
     * Children of this node, of this same type; stays null until set, so a walk of the tree has to
     * check for null before reading it.
     */
    private List<CommunityPropertyBean> sub;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIf_parent() {
        return if_parent;
    }

    public void setIf_parent(int if_parent) {
        this.if_parent = if_parent;
    }

    public List<CommunityPropertyBean> getSub() {
        return sub;
    }

    public void setSub(List<CommunityPropertyBean> sub) {
        this.sub = sub;
    }

    /**
     * The picker label is the name alone, so two nodes with the same name show the same text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
