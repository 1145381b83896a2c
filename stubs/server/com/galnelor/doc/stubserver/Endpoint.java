/* Stub backend (stands in for the app's server): one handler per Api method. */
package com.galnelor.doc.stubserver;

@FunctionalInterface
public interface Endpoint {
    /** Returns the envelope's data (JsonElement, Map, List, String, POJO; null = no data); throw StubError to fail. */
    Object handle(Request req) throws StubError;
}
