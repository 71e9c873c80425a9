/*
 * Declares an empty contract class with no members for messages.
 */
package com.brivomex.fashionshow.publicaudience.message;

public class MessageContract {
}
