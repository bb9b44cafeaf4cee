/*
 * An immutable login result: all five values are fixed in the constructor and only read
 * afterwards.
 */
package com.fenmevel.core;

/**
 * A login result as YLAPI hands it on; code 0 is success.
 */
public class YLToken {

    private final int code;
    private final String userID;
    private final String username;
    /**
     * YLAPI fills this from the channel's token field, so it is empty text when that field is
     * missing and null for a failed login.
     */
    private final String sign;
    /**
     * For a successful login this is the channel's whole JSON as text; for a failure it is null.
     */
    private final String msg;

    public YLToken(int code, String userID, String username, String sign, String msg) {
        this.code = code;
        this.userID = userID;
        this.username = username;
        this.sign = sign;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public String getMsg() {
        return msg;
    }
}
