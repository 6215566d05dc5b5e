/*
 * Describes one app version record as public fields with getters and setters that pass values
 * straight through. Flags such as forcedUpdate and isLatest are ints rather than booleans, so the
 * meaning of each value is left to callers. versionNumber is an int kept apart from the String
 * detailedNumber. No method here compares versions or decides whether an update is needed.
 */
package com.elnelia.merchant_platform.bean;

public class VersionResult {

    public int applicationType;
    public String createTime;
    public String detailedNumber;
    public String fileUrl;
    /**
     * Unset ints read 0, so a record built without these values looks like forcedUpdate 0 and
     * isLatest 0.
     */
    public int forcedUpdate;
    public String id;
    public int isLatest;
    public int phoneType;
    /**
     * As an int, this compares numerically, so 12 is greater than 9. As text, "12" would sort
     * before "9" under String.compareTo.
     */
    public int versionNumber;
    public String versionsDescribe;

    public int getApplicationType() {
        return applicationType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailedNumber() {
        return detailedNumber;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public String getId() {
        return id;
    }

    public int getIsLatest() {
        return isLatest;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getVersionsDescribe() {
        return versionsDescribe;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailedNumber(String detailedNumber) {
        this.detailedNumber = detailedNumber;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLatest(int isLatest) {
        this.isLatest = isLatest;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setVersionsDescribe(String versionsDescribe) {
        this.versionsDescribe = versionsDescribe;
    }
}
