/*
 * Receptionist entry that holds only a name.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class ReceptionistData {

    private String name;

    public String getName() {
        return name;
    }
}
