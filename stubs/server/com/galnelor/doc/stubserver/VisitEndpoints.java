/* Stub backend (stands in for the app's server): consultation room (visit details, messages, audio) endpoints. */
package com.galnelor.doc.stubserver;

class VisitEndpoints {
    static void register(StubServer s) {
    }
}
