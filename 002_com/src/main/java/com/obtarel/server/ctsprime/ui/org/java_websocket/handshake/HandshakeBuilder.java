/*
 * Adds write access to handshake data: set the raw body bytes, and put a named field with its
 * value.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

public interface HandshakeBuilder
        extends Handshakedata {
    void setContent(byte[] content);

    void put(String name, String value);
}
