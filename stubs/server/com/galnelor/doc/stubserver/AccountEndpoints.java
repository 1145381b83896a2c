/* Stub backend (stands in for the app's server): account, profile, settings and versions endpoints. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AccountEndpoints {
    private static final String PHONE = "1\\d{10}";
    private static final String[] PROFILE = {"doctorName", "doctorSex", "doctorIdNo", "hospitalName", "deptName",
            "titleName", "introduction", "goodAt"};

    static void register(StubServer s) {
        Store st = StubServer.store();
        // Each published version's package (seed: a stand-in of packageSize bytes).
        for (JsonElement e : st.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("packageSize")) {
                st.putFile(v.get("downloadUrl").getAsString().substring(6), new byte[v.get("packageSize").getAsInt()],
                        "application/vnd.android.package-archive");
            }
        }

        s.post("api/account/getVersion", req -> {
            String current = req.require("versionName", "缺少版本号");
            JsonObject latest = null;
            for (JsonElement e : st.list("versions")) {
                if (latest == null || e.getAsJsonObject().get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                    latest = e.getAsJsonObject();
                }
            }
            if (latest == null) throw new StubError("暂无版本信息");
            JsonObject r = latest.deepCopy();
            r.remove("packageSize");
            r.addProperty("isUpdate", compare(latest.get("versionName").getAsString(), current) > 0 ? "Yes" : "No");
            return r;
        });

        s.post("api/account/sendModifyPwdVerify", req -> {
            JsonObject d = me(st, req);
            if (!str(d, "doctorPhone").equals(req.form("mobile"))) throw new StubError("手机号与账号不符");
            st.newSmsCode(str(d, "doctorPhone"));
            return "验证码已发送";
        });

        s.post("api/account/modifyPassword", req -> {
            JsonObject d = me(st, req);
            String pwd = req.require("newPassword", "请输入新密码");
            if (pwd.length() < 6) throw new StubError("密码至少6位");
            if (!st.checkSmsCode(str(d, "doctorPhone"), req.form("verifyCode"))) throw new StubError("验证码错误");
            d.addProperty("password", pwd);
            st.revokeToken(req.token());
            return "密码修改成功";
        });

        s.post("api/account/sendModifyPhoneVerify", req -> {
            st.newSmsCode(newPhone(st, me(st, req), req));
            return "验证码已发送";
        });

        s.post("api/account/modifyPhone", req -> {
            JsonObject d = me(st, req);
            String phone = newPhone(st, d, req);
            if (!st.checkSmsCode(phone, req.form("verifyCode"))) throw new StubError("验证码错误");
            d.addProperty("doctorPhone", phone);
            return "手机号修改成功";
        });

        s.post("api/account/getDensityFree", req -> {
            JsonObject p = opPwd(st, req);
            boolean on = exempt(p);
            JsonObject r = new JsonObject();
            r.addProperty("isDensityFree", on ? "Y" : "N");
            r.addProperty("finishTime", on ? time(p.get("exemptUntil").getAsLong()) : "");
            return r;
        });

        s.post("api/account/closeDensityFree", req -> {
            JsonObject p = opPwd(st, req);
            if (!exempt(p)) throw new StubError("当前未开启免密");
            p.addProperty("exemptUntil", 0);
            p.addProperty("pwdExempt", 0);
            return "已关闭免密";
        });

        s.post("api/account/getOpPasswordSms", req -> {
            // 4 digits: the app's code boxes hold 4.
            st.newSmsCode(str(me(st, req), "doctorPhone"), 4);
            return "验证码已发送";
        });

        s.post("api/account/saveOpPassword", req -> {
            JsonObject p = opPwd(st, req);
            String pwd = req.require("newPassword", "请输入密码");
            if (!decrypt(pwd).matches("\\d{4}")) throw new StubError("请输入4位数字密码");
            if (!st.checkSmsCode(str(me(st, req), "doctorPhone"), req.form("verifyCode"))) throw new StubError("验证码错误");
            // Kept encrypted as sent: the prescription screen's check compares the same form.
            p.addProperty("opPassword", pwd);
            return "设置成功";
        });

        s.post("api/account/getDoctorInfo", req -> AuthEndpoints.publicDoctor(me(st, req)));

        s.post("api/account/saveDoctorInfo", req -> {
            JsonObject d = me(st, req);
            if (req.form("doctorName") == null || req.form("doctorName").trim().isEmpty()) throw new StubError("请输入姓名");
            if (!"男".equals(req.form("doctorSex")) && !"女".equals(req.form("doctorSex"))) throw new StubError("请选择性别");
            String idNo = req.form("doctorIdNo");
            if (idNo != null && !idNo.isEmpty() && !idNo.matches("\\d{17}[\\dXx]")) throw new StubError("身份证号格式错误");
            for (String f : PROFILE) {
                String v = req.form(f);
                d.addProperty(f, v == null ? "" : v.trim());
            }
            return AuthEndpoints.publicDoctor(d);
        });

        s.post("api/account/uploadAvatar", req -> {
            JsonObject d = me(st, req);
            byte[] img = req.file("file");
            boolean png = img != null && img.length > 4 && (img[0] & 0xff) == 0x89 && img[1] == 'P';
            if (!png && !isJpeg(img)) throw new StubError("请选择图片文件");
            String name = "avatar-" + st.newFlow(str(d, "doctorFlow")) + (png ? ".png" : ".jpg");
            d.addProperty("avatarUrl", st.putFile(name, img, png ? "image/png" : "image/jpeg"));
            return AuthEndpoints.publicDoctor(d);
        });

        s.post("api/account/applyLicense", req -> {
            JsonObject d = me(st, req);
            if (str(d, "doctorName").isEmpty() || !str(d, "doctorIdNo").matches("\\d{17}[\\dXx]")) {
                throw new StubError("身份信息不完整，请先完善个人信息");
            }
            byte[] face = req.file("file");
            if (!isJpeg(face)) throw new StubError("人脸照片无效，请重新采集");
            JsonObject a = new JsonObject();
            a.addProperty("applyFlow", st.newFlow("LA"));
            a.addProperty("doctorFlow", str(d, "doctorFlow"));
            a.addProperty("photoUrl", st.putFile(a.get("applyFlow").getAsString() + ".jpg", face, "image/jpeg"));
            a.addProperty("status", "审核中");
            a.addProperty("applyTime", time(System.currentTimeMillis()));
            st.list("licenseApplies").add(a);
            return "申请已提交，请等待审核";
        });
    }

    /** The signed-in doctor; a doctorFlow sent with the request must be the same. */
    private static JsonObject me(Store st, Request req) throws StubError {
        String flow = req.doctorFlow();
        String sent = req.form("doctorFlow");
        if (sent != null && !sent.isEmpty() && !sent.equals(flow)) throw new StubError("无权操作");
        return st.find("doctors", "doctorFlow", flow);
    }

    /** The requested new phone of the doctor, checked. */
    private static String newPhone(Store st, JsonObject d, Request req) throws StubError {
        String phone = req.require("mobile", "请输入新手机号");
        if (!phone.matches(PHONE)) throw new StubError("请输入正确的手机号");
        if (phone.equals(str(d, "doctorPhone"))) throw new StubError("新手机号与当前手机号相同");
        if (st.find("doctors", "doctorPhone", phone) != null) throw new StubError("该手机号已被注册");
        return phone;
    }

    /**
     * The doctor's prescription password record, created when absent: opPassword (encrypted as the app sends it),
     * pwdExempt (last exemption choice 0-3), exemptUntil (end of the exemption, epoch ms; 0 = none).
     */
    static JsonObject opPwd(Store st, Request req) throws StubError {
        String flow = str(me(st, req), "doctorFlow");
        JsonObject p = st.find("opPasswords", "doctorFlow", flow);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("doctorFlow", flow);
            p.addProperty("opPassword", "");
            p.addProperty("pwdExempt", 0);
            p.addProperty("exemptUntil", 0);
            st.list("opPasswords").add(p);
        }
        return p;
    }

    /** True while the record's exemption period runs. */
    static boolean exempt(JsonObject p) {
        return p.has("exemptUntil") && p.get("exemptUntil").getAsLong() > System.currentTimeMillis();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isJpeg(byte[] b) {
        return b != null && b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                && (b[b.length - 2] & 0xff) == 0xFF && (b[b.length - 1] & 0xff) == 0xD9;
    }

    /** The app sends the prescription password AES/ECB/PKCS5-encrypted with its fixed key, Base64. */
    private static String decrypt(String base64) throws StubError {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new StubError("密码格式错误");
        }
    }

    /** Compares dotted version names by their numbers ("1.10.0" > "1.9.2"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
