/*
 * Outer holder for the nested UserInfo type, which declares no fields.
 */
package com.talvalix.healthyexercise.bean;

/**
 * The stored user; LocalData parses UserInfo from the "RLUserInfo" setting.
 */
public class UserBean {
    public static class UserInfo {
    }
}
