/*
 * A HashMap of the server's user data whose getters read fixed keys, turning the values into text
 * or ints as needed.
 */
package com.pridelio.mall.http.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user: the server's user map, read by key or through these getters.
 */
public class UserBean extends HashMap<String, Object> {

    public UserBean() {
    }

    /**
     * Copies any map with each key turned into its string form, so an Integer key 5 becomes "5".
     */
    public UserBean(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }

    /**
     * A missing key or a null value gives null; any other value gives its toString.
     */
    private String string(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    private int number(String key) {
        Object value = get(key);
        // Numbers are truncated to int (1.0 gives 1) and null gives 0. Other values are parsed as
        // text, so "2" gives 2, while non-numeric text throws NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
    }

    public String getId() {
        return string("id");
    }

    public String getUserId() {
        return string("userId");
    }

    public String getToken() {
        return string("token");
    }

    public String getPhone() {
        return string("phone");
    }

    public String getNickName() {
        return string("nickName");
    }

    public String getHeadIconUrl() {
        return string("headIconUrl");
    }

    public String getUnionId() {
        return string("unionId");
    }

    public int getIsBind() {
        return number("isBind");
    }

    /**
     * 0 not submitted, 1 under review, 2 verified, 3 refused.
     */
    public int isRealName() {
        return number("isRealName");
    }

    public String getBalance() {
        return string("balance");
    }

    public String getTicket() {
        return string("ticket");
    }
}
