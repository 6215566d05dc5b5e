/*
 * Holds one store's account record as public fields, with getters and setters that read and write
 * them directly, with no checks, conversion or side effects. Because the fields are public,
 * callers can also read or assign them without the accessors, and both routes reach the same
 * storage. Many members are typed Object, so a value comes back exactly as it was stored and the
 * reader must cast it. UserInfoResultBean holds an instance of this type in its storeInfo member.
 */
package com.elnelia.merchant_platform.bean;

/**
 * Distinct from StoreInfoResult.StoreInfoBean, which has the same simple name but other fields.
 * Inside StoreInfoResult the nested class shadows this one, so code there never reaches this type
 * by its short name.
 */
public class StoreInfoBean {

    public String account;
    /**
     * The Object-typed fields, starting with adminusername, begin as null and accept any object,
     * so a reader should check the runtime type before casting.
     */
    public Object adminusername;
    /**
     * Unset int fields such as areaId and auditstatus read 0, which can't be told apart from an
     * explicitly stored 0.
     */
    public int areaId;
    public int auditstatus;
    /**
     * This is the only double here, and it reads 0.0 until assigned.
     */
    public double balance;
    public Object bankId;
    public Object createTime;
    public String id;
    public String intro;
    public Object isAttestation;
    public Object isHot;
    public Object isInstall;
    public Object isSign;
    public Object location;
    public Object nId;
    public Object off;
    public Object paymentCode;
    public String phone;
    /**
     * Stored exactly as given; neither accessor changes the value on the way in or out.
     */
    public String pwd;
    public String sname;
    public Object storeType;
    public String storeurl;
    public Object uid;

    /**
     * Each getter returns its field as stored, with no default, so an unset String or Object comes
     * back null.
     */
    public String getAccount() {
        return account;
    }

    public Object getAdminusername() {
        return adminusername;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAuditstatus() {
        return auditstatus;
    }

    public double getBalance() {
        return balance;
    }

    public Object getBankId() {
        return bankId;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Object getIsAttestation() {
        return isAttestation;
    }

    public Object getIsHot() {
        return isHot;
    }

    public Object getIsInstall() {
        return isInstall;
    }

    public Object getIsSign() {
        return isSign;
    }

    public Object getLocation() {
        return location;
    }

    public Object getNId() {
        return nId;
    }

    public Object getOff() {
        return off;
    }

    public Object getPaymentCode() {
        return paymentCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSname() {
        return sname;
    }

    public Object getStoreType() {
        return storeType;
    }

    public String getStoreurl() {
        return storeurl;
    }

    public Object getUid() {
        return uid;
    }

    /**
     * Setters assign without validation: a null is kept as null, and a later call overwrites the
     * earlier value.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdminusername(Object adminusername) {
        this.adminusername = adminusername;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAuditstatus(int auditstatus) {
        this.auditstatus = auditstatus;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBankId(Object bankId) {
        this.bankId = bankId;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsAttestation(Object isAttestation) {
        this.isAttestation = isAttestation;
    }

    public void setIsHot(Object isHot) {
        this.isHot = isHot;
    }

    public void setIsInstall(Object isInstall) {
        this.isInstall = isInstall;
    }

    public void setIsSign(Object isSign) {
        this.isSign = isSign;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public void setNId(Object nId) {
        this.nId = nId;
    }

    public void setOff(Object off) {
        this.off = off;
    }

    public void setPaymentCode(Object paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStoreType(Object storeType) {
        this.storeType = storeType;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }
}
