package com.elnelia.https.exception;

/**
 * <p>描述：服务器返回的错误</p>
 * Carries the reply's code and message; ProgressSubscriber decides by the code how to show it.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.displayMessage = msg;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
