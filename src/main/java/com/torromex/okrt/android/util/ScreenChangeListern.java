/*
 * Abstract callback with two empty hooks; subclasses override only the ones they need.
 */
package com.torromex.okrt.android.util;

public abstract class ScreenChangeListern {


    public void hengping(){}
    public void shuping(){}

}
