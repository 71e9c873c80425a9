/*
 * One to-do line that holds only its content text.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class NoticeTodoData {

    private String content;

    public String getContent() {
        return content;
    }
}
