/* Part of the stand-in for the app's REST backend: an answer with a status other than 200. */
package com.torromex.okrt.stubserver;

/** Thrown by a handler to answer {status, message, data} with a status other than 200. */
final class Fail extends RuntimeException {
    final int status;
    final Object data;

    Fail(int status, String message) { this(status, message, null); }

    Fail(int status, String message, Object data) {
        super(message, null, false, false);
        this.status = status;
        this.data = data;
    }
}
