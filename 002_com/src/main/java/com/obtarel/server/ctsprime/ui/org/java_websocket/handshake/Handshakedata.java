/*
 * Read access to handshake data: named HTTP fields, which can be iterated, looked up or tested by
 * name, plus the raw body bytes.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.handshake;

import java.util.Iterator;

public interface Handshakedata {
    Iterator<String> iterateHttpFields();

    String getFieldValue(String name);

    byte[] getContent();

    boolean hasFieldValue(String name);
}
