// Part of the replacement backend (see ShowServer): the app's configuration.
package com.brivomex.fashionshow.server;

class ConfigRoutes {

    static void register(final ShowServer server) {
        server.route("api/app/config", request -> server.state().get("config"));
    }
}
