/*
 * Declares a setter and getter for a token string held by the implementing object.
 */
package com.torromex.okrt.android.https;

public interface TokenAware {

    public void setToken(String token);

    public String getToken();

}
