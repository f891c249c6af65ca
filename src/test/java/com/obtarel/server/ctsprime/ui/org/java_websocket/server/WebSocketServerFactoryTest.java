/*
 * Checks that each of the library's server factories, plain and SSL, can serve a working WebSocket
 * echo server, and that ByteBufferUtils.transferByteBuffer copies part of a buffer. echo starts a
 * server on a free loopback port with the given factory and waits for it to start. It then
 * connects a client over ws or wss, sends "hello" and returns whatever comes back, stopping both
 * ends afterwards. sslContext builds the server and client contexts from one self-signed PKCS12
 * key store, so the client trusts the server's certificate. That store is made once with the JDK's
 * keytool in a class-wide temporary folder.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtarel.server.ctsprime.ui.org.java_websocket.util.ByteBufferUtils;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketServerFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class WebSocketServerFactoryTest {

  /**
   * A class rule keeps one folder for all tests, so the key store made by the first sslContext
   * call is reused by later calls instead of running keytool again.
   */
  @ClassRule
  public static final TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void plainFactoryServesAnEchoServer() throws Exception {
    assertEquals("hello", echo(new DefaultWebSocketServerFactory(), null));
  }

  @Test
  public void sslFactoriesServeAnEchoServer() throws Exception {
    SSLContext context = sslContext("TLS");
    SSLParameters parameters = context.getDefaultSSLParameters();
    // The client keeps to TLS 1.2: the library's non-blocking channel can stall a TLS 1.3 handshake.
    SSLContext client = sslContext("TLSv1.2");
    // All three factories wrap the same server context. The custom one also limits the server's
    // enabled protocols to TLSv1.2.
    WebSocketServerFactory[] factories = {
        new DefaultSSLWebSocketServerFactory(context),
        new CustomSSLWebSocketServerFactory(context, new String[]{"TLSv1.2"}, null),
        new SSLParametersWebSocketServerFactory(context, parameters),
    };
    for (WebSocketServerFactory factory : factories) {
      assertEquals("hello", echo(factory, client));
    }
  }

  @Test
  public void aPartialTransferCopiesFromThePositionAndLeavesTheRestReadable() {
    // Starting at position 2 with room for only 4 bytes in out, "cdef" is copied, the call returns
    // 4, and "gh" stays readable in in.
    ByteBuffer in = ByteBuffer.wrap("abcdefgh".getBytes());
    in.position(2);
    ByteBuffer out = ByteBuffer.allocate(4);
    assertEquals(4, ByteBufferUtils.transferByteBuffer(in, out));
    assertEquals("cdef", new String(out.array()));
    assertEquals(2, in.remaining());
  }

  private static String echo(WebSocketServerFactory factory, SSLContext clientContext)
      throws Exception {
    CountDownLatch started = new CountDownLatch(1);
    // Port 0 lets the system choose a free port. getPort reports the port actually bound, and the
    // client URI uses it.
    WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
      @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
      @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
      @Override public void onMessage(WebSocket conn, String message) { conn.send(message); }
      @Override public void onError(WebSocket conn, Exception ex) { }
      @Override public void onStart() { started.countDown(); }
    };
    server.setWebSocketFactory(factory);
    server.start();
    // The wait's result is not checked. A server that never starts shows up as the failed connect
    // below.
    started.await(10, TimeUnit.SECONDS);
    // One slot is enough because only one echo is expected.
    BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
    String scheme = clientContext == null ? "ws" : "wss";
    WebSocketClient client = new WebSocketClient(new URI(scheme + "://127.0.0.1:" + server.getPort())) {
      @Override public void onOpen(ServerHandshake handshake) { }
      @Override public void onMessage(String message) { received.add(message); }
      @Override public void onClose(int code, String reason, boolean remote) { }
      @Override public void onError(Exception ex) { }
    };
    if (clientContext != null) {
      // The client's socket factory comes from a context that trusts the generated certificate,
      // which the JVM's default trust store would reject.
      client.setSocketFactory(clientContext.getSocketFactory());
    }
    try {
      assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
      client.send("hello");
      // poll gives null after 10 s without a reply, and that null then fails the caller's
      // comparison with "hello".
      return received.poll(10, TimeUnit.SECONDS);
    } finally {
      // Both ends are shut down even when the connect or the wait fails, so the next factory in
      // the loop starts after the old server has stopped. stop waits up to 1 s.
      client.close();
      server.stop(1000);
    }
  }

  /** A key store made by the JDK's keytool for 127.0.0.1, trusted by the client. */
  private static SSLContext sslContext(String protocol) throws Exception {
    File store = new File(folder.getRoot(), "server.p12");
    if (!store.exists()) {
      Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
          "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret",
          "-keypass", "secret", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost",
          "-ext", "SAN=ip:127.0.0.1").inheritIO().start();
      // A nonzero exit from keytool fails the test here rather than at the load below.
      assertEquals(0, keytool.waitFor());
    }
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(store)) {
      keyStore.load(in, "secret".toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, "secret".toCharArray());
    TrustManagerFactory trust =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // Trusting the same key store that holds the server's key makes the self-signed certificate
    // trusted by every context built here.
    trust.init(keyStore);
    SSLContext context = SSLContext.getInstance(protocol);
    context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
    return context;
  }
}
