package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * What the server answers for a play id: where the player opens the media.
 */
public class PlayInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
