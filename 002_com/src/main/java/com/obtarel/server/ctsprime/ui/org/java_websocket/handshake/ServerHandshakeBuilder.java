/*
 * Mutable server response handshake, adding setters for the HTTP status code and its message to
 * the field and body setters.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

public interface ServerHandshakeBuilder
        extends HandshakeBuilder, ServerHandshake {
    void setHttpStatusMessage(String message);

    void setHttpStatus(short status);
}
