/*
 * Callback for a toolbar action that carries a tag, an id and a result string.
 */
package com.brivomex.fashionshow.publicaudience.main;

public interface IOnToolbarActionListener {
    void onAction(String tag, int id, String result);
}
