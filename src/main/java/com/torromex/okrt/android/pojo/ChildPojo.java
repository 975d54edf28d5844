/*
 * One goal aligned below another goal, with its id, content, owner's name and avatar, alignment
 * flag, status and progress, read and written through plain getters and setters.
 */
package com.torromex.okrt.android.pojo;

/**
 * 对齐到目标的下级目标
 */
public class ChildPojo {

    /**
     * The String fields stay null until they are set, and the int and double fields default to 0,
     * so an unset isAlign reads as not aligned.
     */
    private String id;

    private String content;

    private String userName;

    private String userAvatar;

    /** 1 已对齐 */
    private int isAlign;

    private int status;

    /**
     * A double with no range enforced here; the setter stores whatever it is given.
     */
    private double progressRete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsAlign() {
        return isAlign;
    }

    public void setIsAlign(int isAlign) {
        this.isAlign = isAlign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getProgressRete() {
        return progressRete;
    }

    public void setProgressRete(double progressRete) {
        this.progressRete = progressRete;
    }
}
