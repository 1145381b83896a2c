/* Stub backend (stands in for the app's server): prescriptions, recipe templates and recipe QR endpoints. */
package com.galnelor.doc.stubserver;

class RecipeEndpoints {
    static void register(StubServer s) {
    }
}
