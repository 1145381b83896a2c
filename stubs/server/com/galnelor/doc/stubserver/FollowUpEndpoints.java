/* Stub backend (stands in for the app's server): follow-up and schedules endpoints. */
package com.galnelor.doc.stubserver;

class FollowUpEndpoints {
    static void register(StubServer s) {
    }
}
