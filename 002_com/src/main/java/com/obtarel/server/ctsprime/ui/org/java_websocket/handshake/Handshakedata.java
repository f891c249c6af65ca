package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

import java.util.Iterator;

/**
 * Read-only view of a handshake: named HTTP fields plus raw content bytes.
 */
public interface Handshakedata {
    public abstract Iterator<String> iterateHttpFields();

    public abstract String getFieldValue(String name);

    public abstract byte[] getContent();

    public abstract boolean hasFieldValue(String name);
}
