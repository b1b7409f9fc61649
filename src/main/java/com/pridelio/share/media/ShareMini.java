package com.pridelio.share.media;

import lombok.Data;

/**
 * A WeChat mini program card: the program (userName), the page in it (path), and the web page
 * that WeChat versions without mini programs open.
 */
@Data
public class ShareMini {

    private String webpageUrl;
    private int type;
    private String title;
    private ShareImage thum;
    private String desc;
    private String userName;
    private String path;
}
