package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

/**
 * Writable handshake: put sets a named HTTP field and setContent sets the body bytes.
 */
public interface HandshakeBuilder
        extends Handshakedata {
    public abstract void setContent(byte[] content);

    public abstract void put(String name, String value);
}
