package com.elnelia.https.entity;

/**
 * <p>描述：服务器返回数据的统一格式</p>
 * Every reply is {"code": .., "message": .., "data": ..}. Code 1 is success; any other code is a
 * failure that HttpBaseApi.apply turns into an ApiException (ProgressSubscriber shows code 0 as a
 * toast and hands 2 and 3 to showErrorDialog).
 */
public class BaseResultEntity<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
