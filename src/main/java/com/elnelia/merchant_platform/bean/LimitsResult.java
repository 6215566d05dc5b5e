/*
 * A group's firstName and its splist of permissions. Each entry carries id, spname and state,
 * which match the idX, spname and state of LimitsBean's permission rows; firstName matches its
 * header rows.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One permission group (employee/selectEmpoyeeJurisdiction returns a list of them).
 */
public class LimitsResult {
    public String firstName;
    public List<SplistBean> splist;

    public String getFirstName() {
        return firstName;
    }

    public List<SplistBean> getSplist() {
        return splist;
    }

    public static class SplistBean {
        public String id;
        public String spname;
        public int state;

        public String getId() {
            return id;
        }

        public String getSpname() {
            return spname;
        }

        public int getState() {
            return state;
        }
    }
}
