package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

/**
 * Writable server handshake, with setters for the HTTP status and its message.
 */
public interface ServerHandshakeBuilder
        extends HandshakeBuilder, ServerHandshake {
    public abstract void setHttpStatusMessage(String message);

    public abstract void setHttpStatus(short status);
}
