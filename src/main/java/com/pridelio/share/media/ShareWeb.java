package com.pridelio.share.media;

/**
 * A web link to share, with its title, description and thumbnail.
 */
public class ShareWeb {

    public final String url;
    public final String title;
    public final String desc;
    public final ShareImage thumb;

    public ShareWeb(String url, String title, String desc, ShareImage thumb) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.thumb = thumb;
    }
}
