/*
 * Extends handshake data with the HTTP status code and its status message, for the server's
 * response.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

public interface ServerHandshake
        extends Handshakedata {
    short getHttpStatus();

    String getHttpStatusMessage();
}
