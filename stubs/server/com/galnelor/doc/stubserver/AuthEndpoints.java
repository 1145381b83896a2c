/* Stub backend (stands in for the app's server): sign-in endpoints (SMS code, password, token exchange). */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonObject;

class AuthEndpoints {
    static void register(StubServer s) {
        Store st = StubServer.store();

        s.post("api/login/sendVerify", req -> {
            st.newSmsCode(req.require("mobile", "请输入手机号"));
            return "验证码已发送";
        });

        s.post("api/login/verifyLogin", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            String code = req.require("verifyCode", "请输入验证码");
            if (!st.checkSmsCode(mobile, code)) throw new StubError(1, "验证码错误");
            JsonObject d = st.find("doctors", "doctorPhone", mobile);
            if (d == null) throw new StubError(1, "该手机号未注册");
            return signedIn(st, d);
        });

        s.post("api/login/login", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            String password = req.require("password", "请输入密码");
            JsonObject d = st.find("doctors", "doctorPhone", mobile);
            if (d == null || !d.has("password") || !password.equals(d.get("password").getAsString())) {
                throw new StubError(1, "账号或密码错误");
            }
            return signedIn(st, d);
        });

        s.post("api/login/changeToken", req -> {
            String old = req.token();
            String doctorFlow = st.doctorOfToken(old);
            if (doctorFlow == null || !doctorFlow.equals(req.form("doctorFlow"))) throw new StubError(1, "登录已过期");
            st.revokeToken(old);
            JsonObject r = new JsonObject();
            r.addProperty("token", st.issueToken(doctorFlow));
            return r;
        });
    }

    /** A copy of the doctor as the app sees it: no password. */
    static JsonObject publicDoctor(JsonObject doctor) {
        JsonObject d = doctor.deepCopy();
        d.remove("password");
        return d;
    }

    private static JsonObject signedIn(Store st, JsonObject doctor) {
        JsonObject d = publicDoctor(doctor);
        d.addProperty("token", st.issueToken(doctor.get("doctorFlow").getAsString()));
        return d;
    }
}
