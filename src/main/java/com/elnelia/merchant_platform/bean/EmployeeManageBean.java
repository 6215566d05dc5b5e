/*
 * One page of employees. The store-wide employee and online counts come with the page, totalPage
 * bounds the paging, and bean holds that page's rows.
 */
package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of employees with the store counts.
 */
public class EmployeeManageBean {
    /**
     * Both counts are kept as strings, not numbers, so this class does no arithmetic on them.
     */
    public String employeeCount;
    public String onlineCount;
    public int totalPage;
    public List<BeanBean> bean;

    public String getEmployeeCount() {
        return employeeCount;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public static class BeanBean {
        public String id;
        public String employee_name;
        public String avatarUrl;
        public String endTime;

        public String getId() {
            return id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
