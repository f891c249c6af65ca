/*
 * Plain, non-TLS WebSocket server factory. It builds connection objects from an adapter and one
 * draft or a list of drafts, and wrapChannel hands back the socket channel unchanged. close does
 * nothing because the factory holds no executor or other resource.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.server;

import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.WebSocketServerFactory;
import org.java_websocket.drafts.Draft;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

public class DefaultWebSocketServerFactory
        implements WebSocketServerFactory {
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
    }

    /**
     * No wrapping takes place: bytes are read and written directly on the socket channel.
     */
    @Override
    public SocketChannel wrapChannel(SocketChannel channel, SelectionKey key) {
        return channel;
    }
}
