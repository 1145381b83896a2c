/* Stub backend (stands in for the app's server): medicine search and catalogue endpoints. */
package com.galnelor.doc.stubserver;

class MedicineEndpoints {
    static void register(StubServer s) {
    }
}
