/*
 * JSON reply holding a code and a list of entries, each a value and a time, both kept as strings.
 */
package com.talvalix.healthyexercise.bean;

import java.util.List;

/**
 * The water server's list: today's records, each a value in ml and the time it was added.
 */
public class DrinkBean {
    private int code;
    /**
     * Null when the reply has no data array, so callers must check before iterating.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String value;
        private String time;

        public String getValue() {
            return value;
        }

        public String getTime() {
            return time;
        }
    }
}
