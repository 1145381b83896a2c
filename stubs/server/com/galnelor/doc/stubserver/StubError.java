/* Stub backend (stands in for the app's server): a failure answered as {"code":code,"msg":msg,"data":null}. */
package com.galnelor.doc.stubserver;

public class StubError extends Exception {
    private static final long serialVersionUID = 1L;
    public final int code;

    public StubError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Generic failure (code 1). */
    public StubError(String msg) {
        this(1, msg);
    }
}
