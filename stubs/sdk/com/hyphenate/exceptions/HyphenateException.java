// Stand-in for the Easemob chat SDK (com.hyphenate): a refused chat call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    /**
     * The real SDK keeps these codes in EMError, not here.
     */
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int ATTRIBUTE_NOT_FOUND = 500;

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
