package com.elnelia.merchant_platform.bean;

import java.util.List;

/**
 * One page of an employee's online times.
 */
public class EmployeeTimeBean {
    public int totalPage;
    public List<BeanBean> bean;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    /**
     * cha is the online duration between createTime and endTime.
     */
    public static class BeanBean {
        public String createTime;
        public String endTime;
        public String cha;

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCha() {
            return cha;
        }
    }
}
