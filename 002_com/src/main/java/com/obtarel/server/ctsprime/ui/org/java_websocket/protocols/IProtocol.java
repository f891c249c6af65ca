/*
 * Describes a subprotocol that can judge whether a protocol string offered by a peer is
 * acceptable, report the one it provides, and make a copy of itself.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.protocols;

public interface IProtocol {
    boolean acceptProvidedProtocol(String protocol);

    String toString();

    String getProvidedProtocol();

    IProtocol copyInstance();
}
