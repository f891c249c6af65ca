/*
 * Adds the requested resource descriptor to the shared handshake data, for the client's side of
 * the handshake.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

public interface ClientHandshake
        extends Handshakedata {
    String getResourceDescriptor();
}
