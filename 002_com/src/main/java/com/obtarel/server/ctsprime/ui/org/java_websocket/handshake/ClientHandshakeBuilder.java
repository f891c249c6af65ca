/*
 * Lets a client handshake be filled in, adding a setter for its resource descriptor to the field
 * and body setters.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

public interface ClientHandshakeBuilder
        extends HandshakeBuilder, ClientHandshake {
    void setResourceDescriptor(String resourceDescriptor);
}
