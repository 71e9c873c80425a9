// Stand-in for the Easemob chat service: client events the app listens to.
package com.hyphenate;

public interface EMClientListener {
    void onMigrate2x(boolean success);
}
