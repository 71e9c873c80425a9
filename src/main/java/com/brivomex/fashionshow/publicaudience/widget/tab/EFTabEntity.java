/*
 * Contract for the title and the selected and unselected icon paths of a tab.
 */
package com.brivomex.fashionshow.publicaudience.widget.tab;

/**
 * @desc 定义Tab所需属性
 */

public interface EFTabEntity {
    String getTabTitle();
    String getTabSelectedIcon();
    String getTabUnselectedIcon();

}
