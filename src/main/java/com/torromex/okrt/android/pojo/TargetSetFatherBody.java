/*
 * Plain holder for one fatherOid string, read and written through its getter and setter.
 */
package com.torromex.okrt.android.pojo;

public class TargetSetFatherBody {

    private String fatherOid;

    public String getFatherOid() {
        return fatherOid;
    }

    public void setFatherOid(String fatherOid) {
        this.fatherOid = fatherOid;
    }

}
