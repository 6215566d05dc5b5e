/*
 * One bean serves both row kinds of the sectioned list. isHeader tells the adapter which kind a
 * row is. Header rows use only firstName, and permission rows use idX, spname, state and selected.
 */
package com.elnelia.merchant_platform.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned permission list: a header with firstName, or a permission (idX, spname,
 * state 1 = granted).
 */
public class LimitsBean implements SectionEntity {
    public boolean header;
    public String firstName;
    public String idX;
    public String spname;
    /**
     * 1 means granted. A row that was never set holds 0.
     */
    public int state;
    /**
     * Kept apart from state: this mark changes only through setSelected, and nothing here keeps it
     * in step with state, so building a row means setting both.
     */
    public boolean selected;

    @Override
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
