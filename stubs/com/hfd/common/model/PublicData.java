// Stand-in for the maker's base library (com.hfd.common), which no registry serves.
package com.hfd.common.model;

/**
 * The servers' plain answer: a code and a message.
 */
public class PublicData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
