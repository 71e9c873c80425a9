/*
 * Holds the title and two icon paths passed to the constructor and returns them unchanged through
 * the EFTabEntity getters. No setters are shown, so the values stay as constructed.
 */
package com.brivomex.fashionshow.publicaudience.widget.tab;

/**
 * @desc 具体实现
 */

public class EFTabEntityImpl implements EFTabEntity {
    private String title;
    private String tabSelectIconPath;
    private String tabUnSelectIconPath;

    /**
     * Arguments are stored without checks, so a null passed here comes back from the matching
     * getter.
     */
    public EFTabEntityImpl(String title, String tabSelectIconPath, String tabUnSelectIconPath) {
        this.title = title;
        this.tabSelectIconPath = tabSelectIconPath;
        this.tabUnSelectIconPath = tabUnSelectIconPath;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getTabSelectedIcon() {
        return tabSelectIconPath;
    }

    @Override
    public String getTabUnselectedIcon() {
        return tabUnSelectIconPath;
    }
}
