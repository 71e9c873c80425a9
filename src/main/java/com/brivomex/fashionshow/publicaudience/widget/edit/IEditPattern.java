/*
 * Declares one callback that receives the changed text and the start position of the change.
 */
package com.brivomex.fashionshow.publicaudience.widget.edit;

public interface IEditPattern {
    void onEditTextChange(CharSequence s, int start);
}
