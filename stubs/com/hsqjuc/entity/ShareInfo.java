package com.hsqjuc.entity;

/** Stand-in for the channel SDK's share request. */
public class ShareInfo {
    private String title;
    private String content;
    private String imgPath;
    private String imgUrl;
    private String url;
    private String type;
    private String shareTo;
    private String extenal;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShareTo(String shareTo) {
        this.shareTo = shareTo;
    }

    public void setExtenal(String extenal) {
        this.extenal = extenal;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getShareTo() {
        return shareTo;
    }
}
