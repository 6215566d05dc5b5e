/*
 * Holds one employee's profile: identity, contact, department, job and permission text, plus codes
 * for employment and online state. Each value can be read through its public field or its getter
 * and set through its setter. Nothing is validated or derived; every value is stored exactly as
 * given.
 */
package com.elnelia.merchant_platform.bean;

//员工信息
public class EmployeeInfoBean {
    /**
     * address : 寒冷冰冷
     * employeeState : 0
     * departmentName : 操作部
     * jurisdiction : 权限名称1,权限名称2,权限名称3,权限名称4
     * employeeName : 张三
     * jobName : 操作员3
     * job_number : 1
     */

    public String avatarUrl;
    /**
     * identityCard, phone and avatarUrl are not among the sample keys and stay null unless set.
     */
    public String identityCard;
    public String address;
    /**
     * employeeState and onlineState are ints, so an unset value reads 0, the same as the sample
     * employeeState.
     */
    public int employeeState;
    public String phone;
    public String departmentName;
    /**
     * In the sample, jurisdiction is one comma-joined string rather than a list, so splitting it
     * on commas is left to the caller.
     */
    public String jurisdiction;
    public String employeeName;
    public String jobName;
    /**
     * job_number (int) and jobNumber (String) are independent fields; setting one never updates
     * the other, so callers must read whichever one was filled.
     */
    public int job_number;
    public String jobNumber;
    public int onlineState; //在线状态

    public String getAddress() {
        return address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public int getEmployeeState() {
        return employeeState;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public int getJob_number() {
        return job_number;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeState(int employeeState) {
        this.employeeState = employeeState;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setJob_number(int job_number) {
        this.job_number = job_number;
    }

    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
