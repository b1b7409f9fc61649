/*
 * Holds the logged-in user in one process-wide instance, saved as JSON in shared preferences under
 * "user" so it survives restarts. set is the only writer: it saves the user, then notifies every
 * registered observer with onChange or onDelete. refresh fetches the user again in the background
 * and passes the answer back through set on the main thread.
 */
package com.pridelio.mall.user;

import com.alibaba.fastjson.JSON;
import com.pridelio.http.HttpApi;
import com.pridelio.mall.BaseMallApp;
import com.pridelio.mall.http.UserApi;
import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged-in user, kept across starts; null while nobody is logged in. Observers hear each
 * change.
 */
public class UserManager {

    private static final String KEY_USER = "user";
    private static UserManager instance;

    /**
     * An observer stays here until it is unregistered; one added twice is notified twice.
     */
    private final List<UserObserver> observers = new ArrayList<>();
    private UserBean user;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
            // The first access restores the saved user, which needs BaseMallApp.init to have run.
            String json = SharedPreferenceUtils.get(BaseMallApp.getApp(), KEY_USER);
            if (json != null) {
                instance.user = new UserBean(JSON.parseObject(json, Map.class));
            }
        }
        return instance;
    }

    public UserBean get() {
        return user;
    }

    public boolean isLogin() {
        return user != null;
    }

    /**
     * Stores the user; null logs out.
     */
    public void set(UserBean user) {
        this.user = user;
        SharedPreferenceUtils.put(BaseMallApp.getApp(), KEY_USER, user == null ? null : JSON.toJSONString(user));
        // Walks a copy of the list, so an observer may register or unregister during its callback
        // without breaking the loop.
        for (UserObserver observer : new ArrayList<>(observers)) {
            if (user == null) {
                observer.onDelete();
            } else {
                observer.onChange(user);
            }
        }
    }

    /**
     * Reloads the user from the server and tells the observers, unless the user has logged out or
     * changed meanwhile.
     */
    public void refresh() {
        // Remembers who asked: an answer arriving after a logout, or after a login with another
        // token, is dropped, and a failed request leaves the user unchanged.
        UserBean asked = user;
        HttpApi.get(UserApi.class).userInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess() && user != null && asked != null && user.getToken().equals(asked.getToken())) {
                        set(new UserBean(JSON.parseObject(response.getData(), Map.class)));
                    }
                }, error -> {
                });
    }

    public void delete() {
        set(null);
    }

    public void register(UserObserver observer) {
        observers.add(observer);
    }

    public void unregister(UserObserver observer) {
        observers.remove(observer);
    }
}
