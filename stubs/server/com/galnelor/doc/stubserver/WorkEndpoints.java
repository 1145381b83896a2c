/* Stub backend (stands in for the app's server): work list (workstation registers) endpoints. */
package com.galnelor.doc.stubserver;

class WorkEndpoints {
    static void register(StubServer s) {
    }
}
