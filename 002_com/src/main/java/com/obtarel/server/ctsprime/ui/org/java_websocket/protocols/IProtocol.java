package com.obtarel.server.ctsprime.ui.org.java_websocket.protocols;

/**
 * A subprotocol that can be checked against a protocol string and copied through copyInstance.
 */
public interface IProtocol {
    public abstract boolean acceptProvidedProtocol(String protocol);

    public abstract String toString();

    public abstract String getProvidedProtocol();

    public abstract IProtocol copyInstance();
}
