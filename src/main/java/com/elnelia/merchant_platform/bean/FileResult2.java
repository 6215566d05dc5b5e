/*
 * Holds a status code, a file path, width and height as strings, a size of unspecified type and a
 * type code, each with a getter and setter.
 */
package com.elnelia.merchant_platform.bean;

public class FileResult2 {

    /**
     * code : 200
     * wide : 1
     * high : 1
     * size : null
     * type : 1
     */

    public int code;
    /**
     * path is not among the sample keys and stays null until set.
     */
    public String path;
    public String wide;
    public String high;
    /**
     * size is Object, and the sample value is null, so callers must check for null and its runtime
     * type before casting.
     */
    public Object size;
    public int type;

    public int getCode() {
        return code;
    }

    public String getHigh() {
        return high;
    }

    public String getPath() {
        return path;
    }

    public Object getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getWide() {
        return wide;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWide(String wide) {
        this.wide = wide;
    }
}
