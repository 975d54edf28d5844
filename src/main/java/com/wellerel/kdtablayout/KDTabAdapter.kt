/*
 * Supplies the tab count, the tab for each position and an indicator; by default these are zero
 * and null.
 */
package com.wellerel.kdtablayout

import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator

abstract class KDTabAdapter {
    open fun getTabCount(): Int = 0

    open fun createTab(position: Int): KDTab? = null

    open fun createIndicator(): KDTabIndicator? = null

}
