/*
 * Mutable holder for one scrolling text entry: a title, a subtitle and a link. Each can be
 * replaced after construction, and none is checked for null.
 */
package com.evredor.jxmall.view;

public class ScrollTextItem {
    private String title;
    private String subtitle;
    /**
     * Value that ScrollItemClickListener hands to onTextClick when this item is tapped.
     */
    private String link;

    public ScrollTextItem(String title, String subtitle, String link) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
