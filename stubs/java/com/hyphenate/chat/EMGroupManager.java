// Stand-in for the Easemob chat service: groups (none kept in this stand-in).
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
