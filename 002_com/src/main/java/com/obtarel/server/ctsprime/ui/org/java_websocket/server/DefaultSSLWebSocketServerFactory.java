/*
 * Builds WebSocket connections over TLS. wrapChannel gives each accepted socket its own
 * server-mode SSLEngine, with one cipher suite removed from the enabled list, and wraps socket and
 * engine in an SSLSocketChannel2 together with the shared executor and selection key. The
 * createWebSocket methods build the connection object from an adapter and one draft or a list of
 * drafts. The SSLContext and executor are public fields, set once by the constructor, which
 * refuses null, and subclasses read both. close only shuts the executor down.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.server;

import org.java_websocket.SSLSocketChannel2;
import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.WebSocketServerFactory;
import org.java_websocket.drafts.Draft;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class DefaultSSLWebSocketServerFactory
        implements WebSocketServerFactory {
    public SSLContext sslcontext;

    public DefaultSSLWebSocketServerFactory(SSLContext sslContext) {
        // Creates a new single-thread scheduled executor that belongs to this factory.
        this(sslContext, Executors.newSingleThreadScheduledExecutor());
    }

    public ExecutorService exec;

    @Override
    public ByteChannel wrapChannel(SocketChannel channel, SelectionKey key)
            throws IOException {
        SSLEngine engine = this.sslcontext.createSSLEngine();
        // take this suite out of the engine's default list
        List<String> ciphers = new ArrayList<>(Arrays.asList(engine.getEnabledCipherSuites()));
        ciphers.remove("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
        // The remaining suites keep their original order when turned back into an array.
        engine.setEnabledCipherSuites(ciphers.toArray(new String[ciphers.size()]));
        engine.setUseClientMode(false);
        return new SSLSocketChannel2(channel, engine, this.exec, key);
    }

    public DefaultSSLWebSocketServerFactory(SSLContext sslContext, ExecutorService exec) {
        // Both checks run before any field is set, so a rejected call leaves no half-built
        // factory; the exception carries no message.
        if ((sslContext == null) || (exec == null)) {
            throw new IllegalArgumentException();
        }
        this.sslcontext = sslContext;
        this.exec = exec;
    }

    @Override
    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, Draft draft) {
        return new WebSocketImpl(adapter, draft);
    }

    @Override
    public WebSocketImpl createWebSocket(WebSocketAdapter adapter, List<Draft> drafts) {
        return new WebSocketImpl(adapter, drafts);
    }

    @Override
    public void close() {
        // shutdown lets tasks already submitted finish but accepts no new ones.
        this.exec.shutdown();
    }
}
