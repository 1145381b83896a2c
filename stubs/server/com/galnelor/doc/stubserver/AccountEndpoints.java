/* Stub backend (stands in for the app's server): account, profile, settings and versions endpoints. */
package com.galnelor.doc.stubserver;

class AccountEndpoints {
    static void register(StubServer s) {
    }
}
