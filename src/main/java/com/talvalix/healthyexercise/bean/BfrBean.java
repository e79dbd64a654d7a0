/*
 * Holds a JSON reply: a numeric code and a nested Data of five strings. There are no setters or
 * constructors, so values arrive only from a parser that writes the fields directly.
 */
package com.talvalix.healthyexercise.bean;

/**
 * The BFR server's answer: body-fat rate, normal rate, ideal weight, normal weight and a health
 * word, all as text.
 */
public class BfrBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every value is text, so a caller must parse bfr or the weights before doing arithmetic; any
     * field missing from the reply stays null.
     */
    public static class Data {
        private String bfr;
        private String normbfr;
        private String idealweight;
        private String normweight;
        private String healthy;

        public String getBfr() {
            return bfr;
        }

        public String getNormbfr() {
            return normbfr;
        }

        public String getIdealweight() {
            return idealweight;
        }

        public String getNormweight() {
            return normweight;
        }

        public String getHealthy() {
            return healthy;
        }
    }
}
