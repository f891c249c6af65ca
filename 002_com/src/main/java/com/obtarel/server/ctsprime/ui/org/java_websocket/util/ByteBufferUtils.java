/*
 * Static helpers for ByteBuffer copying. transferByteBuffer moves as many bytes as fit from one
 * buffer into another and returns the count, and getEmptyByteBuffer gives a zero-capacity buffer.
 */
package com.obtarel.server.ctsprime.ui.org.java_websocket.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferUtils {

    private ByteBufferUtils() {}

    /**
     * Both buffers' positions advance by the returned count. Example: with 10 bytes left in in and
     * room for 4 in out, 4 bytes are copied, 4 is returned, and 6 bytes stay readable in in.
     */
    public static int transferByteBuffer(ByteBuffer in, ByteBuffer out) {
        if ((in == null) || (out == null)) {
            throw new IllegalArgumentException();
        }
        int remainingIn = in.remaining();
        int remainingOut = out.remaining();
        if (remainingIn > remainingOut) {
            // Only reached when in has more left than out, so this always equals remainingOut.
            int minRemaining = Math.min(remainingIn, remainingOut);
            // The limit is relative to the position, and restored so the rest of in stays readable.
            int limit = in.limit();
            ((Buffer) in).limit(in.position() + minRemaining);
            out.put(in);
            ((Buffer) in).limit(limit);
            return minRemaining;
        }
        // Everything left in in fits, so it is copied whole and in ends with nothing remaining.
        out.put(in);
        return remainingIn;
    }

    public static ByteBuffer getEmptyByteBuffer() {
        // Each call returns a new buffer rather than a shared one.
        return ByteBuffer.allocate(0);
    }
}
