/*
 * Creates server-mode TLS channels for WebSocket connections, limiting each new SSLEngine to
 * protocol versions and cipher suites the caller chose. The two lists are kept for the factory's
 * lifetime and applied on every wrapChannel call. The SSLContext and executor are held by the
 * parent, whose constructor rejects null for either. A null list leaves the engine's own default
 * for that setting.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.server;

import org.java_websocket.SSLSocketChannel2;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class CustomSSLWebSocketServerFactory
        extends DefaultSSLWebSocketServerFactory {
    /**
     * Names are passed to the engine exactly as given; null means the engine default is kept.
     */
    private final String[] enabledProtocols;
    private final String[] enabledCiphersuites;

    public CustomSSLWebSocketServerFactory(SSLContext sslContext, String[] enabledProtocols, String[] enabledCiphersuites) {
        // Creates a new single-thread executor that belongs to this factory and is shut down by
        // the parent's close.
        this(sslContext, Executors.newSingleThreadScheduledExecutor(), enabledProtocols, enabledCiphersuites);
    }

    /**
     * Replaces the parent's wrapChannel entirely, so the parent's removal of one cipher suite does
     * not happen here. Each call builds a new engine from the shared context.
     */
    @Override
    public ByteChannel wrapChannel(SocketChannel channel, SelectionKey key)
            throws IOException {
        SSLEngine engine = this.sslcontext.createSSLEngine();
        if (this.enabledProtocols != null)
            engine.setEnabledProtocols(this.enabledProtocols);
        if (this.enabledCiphersuites != null)
            engine.setEnabledCipherSuites(this.enabledCiphersuites);
        engine.setUseClientMode(false);
        return new SSLSocketChannel2(channel, engine, this.exec, key);
    }

    public CustomSSLWebSocketServerFactory(SSLContext sslContext, ExecutorService exec, String[] enabledProtocols, String[] enabledCiphersuites) {
        super(sslContext, exec);
        this.enabledProtocols = enabledProtocols;
        this.enabledCiphersuites = enabledCiphersuites;
    }
}
