package com.pridelio.mall.user;

import com.pridelio.mall.http.bean.UserBean;

/**
 * Hears the stored user change or go.
 */
public interface UserObserver {

    void onChange(UserBean user);

    void onDelete();
}
