/*
 * Gives callers access to the SSLEngine that a channel uses.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.interfaces;

import javax.net.ssl.SSLEngine;

public interface ISSLChannel {
    SSLEngine getSSLEngine();
}
