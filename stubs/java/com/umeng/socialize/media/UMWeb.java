// Stand-in for the share service's media.UMWeb (com.umeng.socialize), which no registry serves:
// a web page to share; nothing is shared, so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
