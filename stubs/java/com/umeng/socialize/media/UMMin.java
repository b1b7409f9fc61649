/*
 * Stand-in for UMeng's UMMin (see ShareAction): a WeChat mini program card, with the web page
 * older WeChat versions open instead.
 */
package com.umeng.socialize.media;

public class UMMin extends UMWeb {

    public String path;
    public String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
