/*
 * TLS WebSocket server factory that sets up each new server-mode SSLEngine from one SSLParameters
 * object given at construction, instead of the parent's cipher filtering. The parent's constructor
 * checks the context and executor first, and then this constructor rejects null parameters.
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
import javax.net.ssl.SSLParameters;

public class SSLParametersWebSocketServerFactory
        extends DefaultSSLWebSocketServerFactory {
    private final SSLParameters sslParameters;

    public SSLParametersWebSocketServerFactory(SSLContext sslContext, SSLParameters sslParameters) {
        // Creates its own single-thread executor, which the parent's close shuts down.
        this(sslContext, Executors.newSingleThreadScheduledExecutor(), sslParameters);
    }

    /**
     * Replaces the parent's wrapChannel, so the parent's cipher-suite removal does not apply.
     * Protocols, suites and the other options come from sslParameters.
     */
    @Override
    public ByteChannel wrapChannel(SocketChannel channel, SelectionKey key)
            throws IOException {
        SSLEngine engine = this.sslcontext.createSSLEngine();
        engine.setUseClientMode(false);
        // The same parameters object is applied to every engine this factory creates.
        engine.setSSLParameters(this.sslParameters);
        return new SSLSocketChannel2(channel, engine, this.exec, key);
    }

    public SSLParametersWebSocketServerFactory(SSLContext sslContext, ExecutorService exec, SSLParameters sslParameters) {
        super(sslContext, exec);
        if (sslParameters == null) {
            throw new IllegalArgumentException();
        }
        this.sslParameters = sslParameters;
    }
}
