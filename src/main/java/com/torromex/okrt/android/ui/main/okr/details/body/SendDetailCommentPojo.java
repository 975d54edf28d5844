/*
 * Mutable holder of four values, an int type that starts at 0 and three strings that start null,
 * each read and written through a plain getter and setter with no checks.
 */
package com.torromex.okrt.android.ui.main.okr.details.body;

public class SendDetailCommentPojo {

    private int type = 0;
    private String objComment;
    private String collaboratorStr;
    private String parentId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObjComment() {
        return objComment;
    }

    public void setObjComment(String objComment) {
        this.objComment = objComment;
    }

    public String getCollaboratorStr() {
        return collaboratorStr;
    }

    public void setCollaboratorStr(String collaboratorStr) {
        this.collaboratorStr = collaboratorStr;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
