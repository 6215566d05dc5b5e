/*
 * Converts money amounts between yuan and fen (1 yuan = 100 fen) and formats yuan for display.
 * Fen-to-yuan results are rounded half-up to two decimals. Large yuan amounts are shortened with a
 * 万 (10,000) or 亿 (100,000,000) unit. Each method is static and independent, and several overloads
 * feed into the String-based parser.
 */
package com.elnelia.merchant_platform.utils;

import java.math.BigDecimal;

/**
 * 金额转换，元转分，分转元
 */


public class FenAndYuan {
    //元转成分
    public static long yuan2fengLng(double yuan) {
        // Goes through the decimal text of the double, so 12.34 becomes "12.34" and then 1234,
        // instead of using the double's binary value.
        return yuan2fengLng(String.valueOf(yuan));
    }

    //字符串转成分
    public static String yuan2fengStr(String yuan) {
        return String.valueOf(yuan2fengLng(yuan));
    }

    /**
     * 转成分的精确计算
     *
     * @param yuan 元
     * @return 分
     */
    public static long yuan2fengLng(String yuan) {
        if (yuan == null || yuan.trim().equals("")) {
            return 0L;
        }
        // longValue drops any fraction of a fen, for example "1.005" → 100.5 → 100. Non-numeric
        // text throws NumberFormatException.
        return new BigDecimal(yuan).multiply(new BigDecimal(100)).longValue();
    }

    //分转元精确计算
    public static double feng2yuan(long fen) {
        System.out.println("-1---");
        double yuan = fen / 100.0;
        // new BigDecimal(double) takes the exact binary value before rounding half-up to two
        // places, for example 1234 → 12.34.
        BigDecimal b = new BigDecimal(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    //分转元精确计算
    public static double feng2yuan(double fen) {
        System.out.println("-0---");
        double yuan = fen / 100.0;
        BigDecimal b = new BigDecimal(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    //分转元精确计算
    public static double feng2yuan(Object fen) {
        // The equals("") check matches only an empty String. Other objects go to toString and
        // parseLong.
        if (fen == null || fen.equals("")) {
            return 0;
        }
        // parseLong accepts only whole numbers, so a value such as "12.5" throws
        // NumberFormatException.
        double yuan = Long.parseLong(fen.toString());
        yuan = yuan / 100.0;
        BigDecimal b = new BigDecimal(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    //分转元精确计算
    public static String feng2yuanStr(Object fen) {
        if (fen == null || fen.equals("")) {
            return "";
        }
        double yuan = Long.parseLong(fen.toString());
        yuan = yuan / 100.0;
        BigDecimal b = new BigDecimal(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        // toString keeps the two-decimal scale, so 1200 gives "12.00".
        return b.toString();
    }

    //元保留两位小数
    public static double toYuan(Object fen) {
        if (fen == null || fen.equals("")) {
            return 0;
        }
        double yuan = Double.parseDouble(fen.toString() );
        // valueOf goes through Double.toString, so 2.675 is seen as "2.675" and rounds half-up to
        // 2.68.
        BigDecimal b = BigDecimal.valueOf(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    //元保留两位小数并带上“元”单位
    public static String toYuanUnit(Object fen) {
        if (fen == null || fen.equals("")) {
            return "0元";
        }
        double yuan = Double.parseDouble(fen.toString() );
        BigDecimal b = BigDecimal.valueOf(yuan).setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.toString() +"元";
    }


    /**
     * 输入元转万字，10000元及以上转成以万为单位
     * @param yuan 元
     * @return 带“万”单位的字符串
     */
    public static String yuan2Wan(String yuan){
        if( yuan==null || yuan.trim().equals("")) {
            return "";
        }
        BigDecimal b = new BigDecimal(yuan);
        // Only the integer part is compared. Dividing by 10000 always ends in a finite decimal, so
        // divide without a scale cannot throw here.
        if(b.intValue() >= 10000) {
            return b.divide(new BigDecimal(10000)).toString() + "万";
        }else return yuan;
    }

    //输入元转万，不带单位
    public static String yuan2WanUnit(String yuan){
        if( yuan==null || yuan.trim().equals("")) {
            return "";
        }
        BigDecimal b = new BigDecimal(yuan);
        if(b.intValue() >= 10000) {
            // Returns the same number as yuan2Wan, for example 5108012 → "510.8012", without the 万
            // unit.
            return b.divide(new BigDecimal(10000)).toString();
        }else return yuan;
    }

    /**
     * 输入元转成带单位（万或亿）的数字
     * @param yuan 元
     * @return 带单位的字符串
     */
    public static String yuan2Yi(String yuan){
        if( yuan==null || yuan.trim().equals("")) {
            return "";
        }
        String rst="";
        BigDecimal b = new BigDecimal(yuan);
        if(b.intValue() >= 10000) {
            rst= b.divide(new BigDecimal(10000)).toString() + "万";
            // When this holds, it replaces the 万 result, for example 150000000 → "1.5亿".
            if(b.intValue() >= 100000000) {
                rst= b.divide(new BigDecimal(100000000)).toString() + "亿";
            }
        }else rst=yuan;
        return rst;
    }


    public static void main(String[] args) {
        // Prints "510.8012万".
        String tm = yuan2Wan("5108012");
        System.out.println(tm);
    }

    //带单位展示
    public static String toWan(Object fen) {
        if (fen == null || fen.equals("")) {
            return "0";
        }
        BigDecimal b = new BigDecimal(fen.toString());
        if (b.intValue() >= 10000) {
            // Uses "w" as the unit, not 万. Empty input returns "0", not "".
            return b.divide(new BigDecimal(10000)).toString() + "w";
        } else return fen.toString();

    }
}
