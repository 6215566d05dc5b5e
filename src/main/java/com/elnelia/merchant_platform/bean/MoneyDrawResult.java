/*
 * Holds four booleans, band, isDrawal, isPwd and isWithdrawal, each false until set. It also holds
 * the amount as a string and the user's nikeName in a nested bean. The getters are named
 * isIsDrawal and the like because the fields already begin with is.
 */
package com.elnelia.merchant_platform.bean;

/**
 * Withdrawal home: the withdrawable amount and the checks before withdrawing (bound card, password,
 * withdrawal allowed).
 */
public class MoneyDrawResult {
    public String resultPrice;
    public boolean band;
    public boolean isDrawal;
    public boolean isPwd;
    public boolean isWithdrawal;
    public UserInfoBean userInfo;

    public String getResultPrice() {
        return resultPrice;
    }

    public boolean isBand() {
        return band;
    }

    public boolean isIsDrawal() {
        return isDrawal;
    }

    public boolean isIsPwd() {
        return isPwd;
    }

    public boolean isIsWithdrawal() {
        return isWithdrawal;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        public String nikeName;

        public String getNikeName() {
            return nikeName;
        }
    }
}
