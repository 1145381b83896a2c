/* Stub backend (stands in for the app's server): prescriptions, recipe templates, diagnoses, phrases, the
 * prescription password check and the offline recipes' QR images. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

class RecipeEndpoints {
    private static final String TP = "recipeTemplates", RECIPES = "recipes", OFFLINE = "offlineRecipes", PWD = "opPasswords";

    static void register(StubServer s) {
        Store st = StubServer.store();

        s.post("api/recipe/getRecipeTpList", req -> {
            String key = req.form("key");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : select(st, TP, "doctorFlow", req.require("doctorFlow", "缺少医生"))) {
                if (contains(t, key, "templateTitle", "zd")) all.add(t);
            }
            return page(newestFirst(all), req, "recipeTpList");
        });

        s.post("api/recipe/getPatientRecipeList", req -> {
            String doc = req.require("doctorFlow", "缺少医生"), key = req.form("key");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : select(st, RECIPES, "patientLinkFlow", req.require("patientLinkFlow", "缺少就诊人"))) {
                if (!doc.equals(str(r, "doctorFlow")) || !contains(r, key, "zd", "zs")) continue;
                JsonObject t = r.deepCopy();
                t.addProperty("templateFlow", str(r, "adviceRecipeFlow"));
                t.addProperty("templateTitle", str(r, "createTime").split(" ")[0] + " " + str(r, "zd"));
                t.add("medItemList", wrap(r.getAsJsonArray("medItemList")));
                all.add(t);
            }
            return page(newestFirst(all), req, "recipeTpList");
        });

        s.post("api/recipe/getRecipeTpDetail", req -> owned(st, TP, "templateFlow", req.form("templateFlow"), req.form("doctorFlow"), "模板不存在"));

        s.post("api/recipe/addRecipeTp", req -> {
            JsonObject b = req.json(), t = new JsonObject();
            String doc = req.require("doctorFlow", "缺少医生");
            t.addProperty("templateFlow", st.newFlow("TP"));
            t.addProperty("doctorFlow", doc);
            t.addProperty("inputMod", str(config(st, doc, "Recipe"), "inputMod"));
            t.addProperty("createTime", now());
            fillTemplate(st, t, b);
            st.list(TP).add(t);
            return null;
        });

        s.post("api/recipe/modRecipeTp", req -> {
            JsonObject t = owned(st, TP, "templateFlow", req.form("templateFlow"), req.form("doctorFlow"), "模板不存在");
            fillTemplate(st, t, req.json());
            return t;
        });

        s.post("api/recipe/deleteRecipeTp", req -> {
            st.list(TP).remove(owned(st, TP, "templateFlow", req.form("templateFlow"), req.form("doctorFlow"), "模板不存在"));
            return null;
        });

        s.post("api/recipe/getRecipeConfig", req -> config(st, req.form("doctorFlow"), req.form("type")));

        s.post("api/recipe/submitRecipe", req -> {
            JsonObject b = req.json(), r = new JsonObject();
            String doc = req.require("doctorFlow", "缺少医生"), q = req.require("questionFlow", "缺少问诊");
            checkRecipe(b);
            checkPwd(st, doc, b);
            r.addProperty("adviceRecipeFlow", st.newFlow("AR"));
            r.addProperty("doctorFlow", doc);
            r.addProperty("questionFlow", q);
            r.addProperty("recipeNum", String.valueOf(select(st, RECIPES, "questionFlow", q).size() + 1));
            JsonObject reg = st.find("registers", "questionFlow", q);
            for (String f : new String[]{"patientLinkFlow", "patientLinkName", "patientLinkGender", "patientLinkAge"}) {
                r.addProperty(f, reg == null ? "" : str(reg, f));
            }
            r.addProperty("inputMod", str(config(st, doc, "Recipe"), "inputMod"));
            r.addProperty("createTime", now());
            fillRecipe(st, r, b);
            st.list(RECIPES).add(r);
            return null;
        });

        s.post("api/recipe/modRecipe", req -> {
            JsonObject b = req.json();
            JsonObject r = owned(st, RECIPES, "adviceRecipeFlow", req.form("adviceRecipeFlow"), req.form("doctorFlow"), "处方不存在");
            checkRecipe(b);
            checkPwd(st, str(r, "doctorFlow"), b);
            fillRecipe(st, r, b);
            return null;
        });

        s.post("api/recipe/getRecipeDetail", req -> owned(st, RECIPES, "adviceRecipeFlow", req.form("adviceRecipeFlow"), req.form("doctorFlow"), "处方不存在"));

        s.post("api/recipe/getOfflineRecipe", req -> owned(st, OFFLINE, "registerFlow", req.form("registerFlow"), req.doctorFlow(), "处方不存在"));

        s.post("api/recipe/submitOfflineRecipe", req -> {
            JsonObject b = req.json();
            String doc = req.require("doctorFlow", "缺少医生");
            req.require("patientLinkName", "请输入就诊人姓名");
            req.require("patientLinkGender", "请选择就诊人性别");
            req.require("zs", "主诉不能为空");
            req.require("zd", "诊断不能为空");
            checkRecipe(b);
            JsonObject r;
            if (str(b, "registerFlow").isEmpty()) {
                r = new JsonObject();
                r.addProperty("registerFlow", st.newFlow("OR"));
                r.addProperty("doctorFlow", doc);
                r.addProperty("patientLinkAge", "");
                r.addProperty("ifEdit", "Y");
                r.addProperty("inputMod", str(config(st, doc, "OfflineRecipe"), "inputMod"));
                r.addProperty("createTime", now());
            } else {
                r = owned(st, OFFLINE, "registerFlow", str(b, "registerFlow"), doc, "处方不存在");
                if (!"Y".equals(str(r, "ifEdit"))) throw new StubError("处方已不能修改");
            }
            checkPwd(st, doc, b);
            for (String f : new String[]{"patientLinkName", "patientLinkGender", "zs", "zd", "yz"}) r.addProperty(f, str(b, f));
            r.add("medItemList", wrap(lines(st, b.get("medItemList"))));
            if (st.find(OFFLINE, "registerFlow", str(r, "registerFlow")) == null) st.list(OFFLINE).add(r);
            qr(st, r, true);
            // The offline recipe is a register of the work list too.
            JsonObject reg = st.find("registers", "registerFlow", str(r, "registerFlow"));
            if (reg == null) {
                reg = new JsonObject();
                st.list("registers").add(reg);
            }
            for (String f : new String[]{"registerFlow", "doctorFlow", "patientLinkName", "patientLinkGender", "patientLinkAge"}) reg.add(f, r.get(f));
            reg.addProperty("registerTypeId", "OfflineRecipe");
            reg.addProperty("registerTypeName", "线下处方");
            reg.addProperty("launchPage", "OfflineRecipe");
            reg.addProperty("registerTime", str(r, "createTime"));
            JsonObject resp = new JsonObject();
            resp.add("registerFlow", r.get("registerFlow"));
            return resp;
        });

        s.post("api/recipe/getRecipeQr", req -> {
            JsonObject r = owned(st, OFFLINE, "registerFlow", req.form("registerFlow"), req.doctorFlow(), "处方不存在");
            JsonObject resp = new JsonObject();
            for (String f : new String[]{"patientLinkName", "patientLinkGender", "patientLinkAge"}) resp.add(f, r.get(f));
            resp.addProperty("recipeQrUrl", qr(st, r, false));
            return resp;
        });

        s.post("api/recipe/judgeHasOpPassword", req -> {
            JsonObject p = st.find(PWD, "doctorFlow", req.require("doctorFlow", "缺少医生")), resp = new JsonObject();
            resp.addProperty("needOpPwd", p != null && !str(p, "opPassword").isEmpty() ? "Y" : "N");
            resp.addProperty("hasOpPwd", exempt(p) ? "N" : "Y");
            resp.addProperty("pwdExempt", p == null || !p.has("pwdExempt") ? 0 : p.get("pwdExempt").getAsInt());
            return resp;
        });

        s.post("api/recipe/verifyOpPassword", req -> {
            JsonObject p = st.find(PWD, "doctorFlow", req.require("doctorFlow", "缺少医生"));
            if (p == null || str(p, "opPassword").isEmpty()) throw new StubError("请先设置开方密码");
            return str(p, "opPassword").equals(req.form("opPassword")) ? "Y" : "N";
        });

        s.post("api/recipe/searchDiag", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : st.list("diagnoses")) {
                if (contains(e.getAsJsonObject(), req.form("key"), "diagName", "diagId")) all.add(e.getAsJsonObject());
            }
            return page(all, req, "l").get("l");
        });

        s.post("api/recipe/getChatTpList", req -> {
            List<String> out = new ArrayList<>();
            for (JsonObject p : select(st, "phrases", "doctorFlow", req.require("doctorFlow", "缺少医生"))) {
                if (str(p, "type").equals(req.form("type"))) out.add(str(p, "content"));
            }
            return out;
        });
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> select(Store st, String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(coll)) {
            if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject owned(Store st, String coll, String field, String value, String doctorFlow, String missing) throws StubError {
        JsonObject o = st.find(coll, field, value);
        if (o == null || !str(o, "doctorFlow").equals(doctorFlow)) throw new StubError(missing);
        return o;
    }

    private static boolean contains(JsonObject o, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : fields) {
            if (str(o, f).toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.reverse(list); // same time: the later stored first
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return list;
    }

    private static JsonObject page(List<JsonObject> all, Request req, String key) {
        int size = Math.max(1, req.formInt("pageSize", 10)), index = Math.max(1, req.formInt("pageIndex", 1));
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) items.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("pageCount", (all.size() + size - 1) / size);
        r.add(key, items);
        return r;
    }

    private static JsonObject config(Store st, String doctorFlow, String type) throws StubError {
        for (JsonObject c : select(st, "recipeConfigs", "doctorFlow", doctorFlow)) {
            if (str(c, "type").equals(type)) return c;
        }
        throw new StubError("未找到处方配置");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonArray wrap(JsonArray models) {
        JsonArray out = new JsonArray();
        for (JsonElement m : models) {
            JsonObject w = new JsonObject();
            w.add("medItemModel", m);
            out.add(w);
        }
        return out;
    }

    /** Every medicine line the server knows (templates, recipes, offline recipes). */
    private static List<JsonObject> models(Store st) {
        List<JsonObject> all = new ArrayList<>();
        for (String c : new String[]{TP, RECIPES, OFFLINE}) {
            for (JsonElement r : st.list(c)) {
                for (JsonElement l : r.getAsJsonObject().getAsJsonArray("medItemList")) {
                    JsonObject o = l.getAsJsonObject();
                    all.add(o.has("medItemModel") ? o.getAsJsonObject("medItemModel") : o);
                }
            }
        }
        return all;
    }

    private static JsonObject known(List<JsonObject> models, String field, String value) {
        for (JsonObject m : models) {
            if (str(m, field).equals(value)) return m;
        }
        return null;
    }

    /** Full lines from the request's lines (itemFlow, amounts, route and frequency ids): the medicine and the
     * names come from a line already known with the same medicine / route / frequency, or from the catalogue. */
    private static JsonArray lines(Store st, JsonElement reqLines) throws StubError {
        List<JsonObject> models = models(st);
        JsonArray out = new JsonArray();
        for (JsonElement e : reqLines == null || !reqLines.isJsonArray() ? new JsonArray() : reqLines.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject(), m = known(models, "itemFlow", str(r, "itemFlow"));
            JsonObject med = st.find("medicines", "medFlow", str(r, "itemFlow"));
            if (m != null) {
                m = m.deepCopy();
            } else if (med != null) {
                m = new JsonObject();
                m.addProperty("itemFlow", str(med, "medFlow"));
                m.addProperty("itemName", str(med, "medName"));
                m.addProperty("itemSpec", str(med, "medSpec"));
                m.addProperty("doseUnitId", str(med, "doseUnitId"));
                m.addProperty("doseUnitName", str(med, "doseUnitName"));
                m.addProperty("totalUnitName", str(med, "packUnitName"));
            } else {
                throw new StubError("药品不存在");
            }
            for (String f : new String[]{"doseAmount", "totalAmount", "dosingRouteId", "adviceFreqId"}) m.addProperty(f, str(r, f));
            JsonObject route = known(models, "dosingRouteId", str(r, "dosingRouteId")), freq = known(models, "adviceFreqId", str(r, "adviceFreqId"));
            m.addProperty("dosingRouteName", route == null ? str(r, "dosingRouteId") : str(route, "dosingRouteName"));
            m.addProperty("adviceFreqName", freq == null ? str(r, "adviceFreqId") : str(freq, "adviceFreqName"));
            out.add(m);
        }
        return out;
    }

    /** The diagnosis text: the picked diagnoses' names and the typed diagnosis, joined with "；". */
    private static String zd(JsonObject b) {
        List<String> names = new ArrayList<>();
        if (b.has("zds") && b.get("zds").isJsonArray()) {
            for (JsonElement z : b.getAsJsonArray("zds")) names.add(str(z.getAsJsonObject(), "diagName"));
        }
        if (!str(b, "inputZd").trim().isEmpty()) names.add(str(b, "inputZd").trim());
        return String.join("；", names);
    }

    private static void fillTemplate(Store st, JsonObject t, JsonObject b) throws StubError {
        if (str(b, "templateTitle").trim().isEmpty()) throw new StubError("请输入模板名称");
        if (zd(b).isEmpty()) throw new StubError("诊断不能为空");
        for (String f : new String[]{"templateTitle", "inputZd", "yz"}) t.addProperty(f, str(b, f).trim());
        t.add("zds", b.has("zds") && b.get("zds").isJsonArray() ? b.get("zds") : new JsonArray());
        t.addProperty("zd", zd(b));
        t.add("medItemList", wrap(lines(st, b.get("medItemList"))));
    }

    private static void checkRecipe(JsonObject b) throws StubError {
        if (str(b, "zs").trim().isEmpty()) throw new StubError("主诉不能为空");
        if (zd(b).isEmpty() && str(b, "zd").trim().isEmpty()) throw new StubError("诊断不能为空");
        if (!b.has("medItemList") || b.getAsJsonArray("medItemList").size() == 0) throw new StubError("请添加药品");
    }

    /** Stores the recipe's content and audits it: every line needs a positive dose and total amount. */
    private static void fillRecipe(Store st, JsonObject r, JsonObject b) throws StubError {
        for (String f : new String[]{"zs", "yz", "inputZd"}) r.addProperty(f, str(b, f).trim());
        r.add("zds", b.has("zds") && b.get("zds").isJsonArray() ? b.get("zds") : new JsonArray());
        r.addProperty("zd", zd(b));
        JsonArray lines = lines(st, b.get("medItemList"));
        r.add("medItemList", lines);
        String bad = null;
        for (JsonElement e : lines) {
            JsonObject m = e.getAsJsonObject();
            if (bad == null && (num(m, "doseAmount") <= 0 || num(m, "totalAmount") <= 0)) bad = str(m, "itemName") + "：药品剂量或总量不正确";
        }
        r.addProperty("auditResultId", bad == null ? "Passed" : "Rejected");
        r.addProperty("auditResultName", bad == null ? "审核通过" : "审核不通过");
        r.addProperty("auditResultContent", bad == null ? "处方合格" : bad);
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean exempt(JsonObject p) {
        return p != null && p.has("exemptUntil") && p.get("exemptUntil").getAsLong() > System.currentTimeMillis();
    }

    /** The password must match unless an exemption runs; a right password starts the exemption chosen with it
     * (densityOption 1 today, 2 this week, 3 this month). */
    private static void checkPwd(Store st, String doctorFlow, JsonObject b) throws StubError {
        JsonObject p = st.find(PWD, "doctorFlow", doctorFlow);
        if (exempt(p)) return;
        if (p == null || str(p, "opPassword").isEmpty()) throw new StubError("请先设置开方密码");
        if (str(b, "opPasswrod").isEmpty()) throw new StubError("请输入开方密码");
        if (!str(p, "opPassword").equals(str(b, "opPasswrod"))) throw new StubError("开方密码错误");
        int option = b.has("densityOption") ? b.get("densityOption").getAsInt() : 0;
        LocalDate d = LocalDate.now();
        LocalDate end = option == 1 ? d.plusDays(1) : option == 2 ? d.plusDays(8 - d.getDayOfWeek().getValue())
                : option == 3 ? d.withDayOfMonth(1).plusMonths(1) : null;
        p.addProperty("pwdExempt", option);
        p.addProperty("exemptUntil", end == null ? 0 : end.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** The QR image's url: made from the recipe's content when it changed or there is none yet. */
    private static String qr(Store st, JsonObject r, boolean changed) {
        String name = "recipe-qr-" + str(r, "registerFlow") + ".png";
        if (changed || st.file(name) == null) {
            r.addProperty("recipeQrUrl", st.putFile(name, qrPng(r.toString()), "image/png"));
        }
        return str(r, "recipeQrUrl");
    }

    /** A QR-like PNG: three finder squares and 25x25 modules from the SHA-256 of the text. */
    static byte[] qrPng(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            int n = 25, s = 8;
            BufferedImage img = new BufferedImage((n + 4) * s, (n + 4) * s, BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int mx = x / s - 2, my = y / s - 2;
                    boolean dark;
                    if (mx < 0 || my < 0 || mx >= n || my >= n) {
                        dark = false;
                    } else if ((mx < 8 || mx >= n - 8) && (my < 8 || my >= n - 8) && !(mx >= n - 8 && my >= n - 8)) {
                        int dx = mx < 8 ? mx : mx - (n - 7), dy = my < 8 ? my : my - (n - 7), dist = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                        dark = dist != 2 && dist < 4;
                    } else {
                        int bit = (my * n + mx) % 256;
                        dark = (h[bit / 8] >> (bit % 8) & 1) == 1;
                    }
                    img.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
