package com.weibo.wbalk.mvp.model.entity;

/**
 * A page thumbnail of the PDF preview strip; lock marks a page without image. Client-built.
 */
public class PDFPreview {

    private String url;
    private boolean lock;
    private boolean selected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
