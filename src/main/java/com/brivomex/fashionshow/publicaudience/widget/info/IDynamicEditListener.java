/*
 * Lets a form query each field's requirement, error prompt, key, value and id.
 */
package com.brivomex.fashionshow.publicaudience.widget.info;

public interface IDynamicEditListener {
    boolean isRequire();

    String getErrorTips();

    String getkeyWord();

    String getContent();

    String getContentId();
}
