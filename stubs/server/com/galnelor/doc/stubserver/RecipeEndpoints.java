/* Stub backend (stands in for the app's server): prescriptions, recipe templates, diagnoses, phrases, the
 * prescription password check and the offline recipes' QR images. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class RecipeEndpoints {
    private static final String TP = "recipeTemplates", RECIPES = "recipes", OFFLINE = "offlineRecipes", PWD = "opPasswords";

    static void register(StubServer s) {
        Store st = StubServer.store();

        s.post("api/recipe/getRecipeTpList", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : select(st, TP, "doctorFlow", doc(req))) {
                if (contains(t, req.form("key"), "templateTitle", "zd")) all.add(t);
            }
            return page(newestFirst(all), req, "recipeTpList");
        });

        // the patient's earlier recipes, shaped as templates to import
        s.post("api/recipe/getPatientRecipeList", req -> {
            String doc = doc(req);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : select(st, RECIPES, "patientLinkFlow", req.form("patientLinkFlow"))) {
                if (!doc.equals(str(r, "doctorFlow")) || !contains(r, req.form("key"), "zd", "zs")) continue;
                JsonObject t = r.deepCopy();
                t.addProperty("templateFlow", str(r, "adviceRecipeFlow"));
                t.addProperty("templateTitle", str(r, "createTime").split(" ")[0] + " " + str(r, "zd"));
                t.add("medItemList", wrap(r.getAsJsonArray("medItemList")));
                all.add(t);
            }
            return page(newestFirst(all), req, "recipeTpList");
        });

        s.post("api/recipe/getRecipeTpDetail", req -> owned(st, TP, "templateFlow", req.form("templateFlow"), doc(req)));

        s.post("api/recipe/addRecipeTp", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("templateFlow", st.newFlow("TP"));
            t.addProperty("doctorFlow", doc(req));
            t.addProperty("inputMod", str(config(st, doc(req), "Recipe"), "inputMod"));
            t.addProperty("createTime", now());
            fillTemplate(st, t, req.json());
            st.list(TP).add(t);
            return null;
        });

        s.post("api/recipe/modRecipeTp", req -> {
            JsonObject t = owned(st, TP, "templateFlow", req.form("templateFlow"), doc(req));
            fillTemplate(st, t, req.json());
            return t;
        });

        s.post("api/recipe/deleteRecipeTp", req -> {
            st.list(TP).remove(owned(st, TP, "templateFlow", req.form("templateFlow"), doc(req)));
            return null;
        });

        s.post("api/recipe/getRecipeConfig", req -> config(st, doc(req), req.form("type")));

        s.post("api/recipe/submitRecipe", req -> {
            JsonObject b = req.json(), r = new JsonObject();
            String q = req.require("questionFlow", "缺少问诊");
            JsonArray lines = checkRecipe(st, b);
            checkPwd(st, doc(req), b);
            r.addProperty("adviceRecipeFlow", st.newFlow("AR"));
            r.addProperty("recipeNum", String.valueOf(select(st, RECIPES, "questionFlow", q).size() + 1));
            r.addProperty("inputMod", str(config(st, doc(req), "Recipe"), "inputMod"));
            r.addProperty("createTime", now());
            copy(r, b, "doctorFlow", "questionFlow");
            JsonObject reg = st.find("registers", "questionFlow", q);
            copy(r, reg == null ? new JsonObject() : reg, "patientLinkFlow");
            patient(st, r);
            fillRecipe(r, b, lines);
            st.list(RECIPES).add(r);
            // the prescription reaches the patient as the doctor's message in the consultation room
            JsonObject room = st.find("visitQuestions", "questionFlow", q);
            if (room != null) room.getAsJsonArray("details").add(adviceMessage(st, r));
            return null;
        });

        s.post("api/recipe/modRecipe", req -> {
            JsonObject b = req.json(), r = owned(st, RECIPES, "adviceRecipeFlow", req.form("adviceRecipeFlow"), doc(req));
            JsonArray lines = checkRecipe(st, b);
            checkPwd(st, doc(req), b);
            fillRecipe(r, b, lines);
            syncRoom(st, r);
            return null;
        });

        s.post("api/recipe/getRecipeDetail", req -> owned(st, RECIPES, "adviceRecipeFlow", req.form("adviceRecipeFlow"), doc(req)));

        s.post("api/recipe/getOfflineRecipe", req -> owned(st, OFFLINE, "registerFlow", req.form("registerFlow"), req.doctorFlow()));

        // a registerFlow updates that offline recipe (while ifEdit is "Y"), none creates one
        s.post("api/recipe/submitOfflineRecipe", req -> {
            JsonObject b = req.json(), r = new JsonObject();
            String doc = doc(req), flow = str(b, "registerFlow");
            req.require("patientLinkName", "请输入就诊人姓名");
            req.require("patientLinkGender", "请选择就诊人性别");
            JsonArray lines = checkRecipe(st, b);
            if (flow.isEmpty()) {
                r.addProperty("registerFlow", st.newFlow("OR"));
                r.addProperty("doctorFlow", doc);
                r.addProperty("patientLinkAge", "");
                r.addProperty("ifEdit", "Y");
                r.addProperty("inputMod", str(config(st, doc, "OfflineRecipe"), "inputMod"));
            } else if (!"Y".equals(str(r = owned(st, OFFLINE, "registerFlow", flow, doc), "ifEdit"))) {
                throw new StubError("处方已不能修改");
            }
            checkPwd(st, doc, b);
            copy(r, b, "patientLinkName", "patientLinkGender", "zs", "zd", "yz");
            r.add("medItemList", wrap(lines));
            if (flow.isEmpty()) {
                st.list(OFFLINE).add(r);
                // a new offline recipe is a register of the doctor's work list
                JsonObject reg = copy(new JsonObject(), r, "registerFlow", "doctorFlow", "patientLinkName", "patientLinkGender");
                reg.addProperty("registerTypeId", "OfflineRecipe");
                reg.addProperty("registerTime", now().substring(0, 16));
                reg.addProperty("statusName", "待审核");
                st.list("registers").add(reg);
            }
            return copy(new JsonObject(), r, "registerFlow");
        });

        s.post("api/recipe/getRecipeQr", req -> {
            String flow = req.form("registerFlow");
            JsonObject r = st.find(OFFLINE, "registerFlow", flow);
            if (r == null) {
                // a clinic register of the work list: its patient's recipes
                r = patient(st, owned(st, "registers", "registerFlow", flow, req.doctorFlow()).deepCopy());
            } else if (!str(r, "doctorFlow").equals(req.doctorFlow())) {
                throw new StubError("处方不存在");
            }
            JsonObject resp = copy(new JsonObject(), r, "patientLinkName", "patientLinkGender", "patientLinkAge");
            resp.addProperty("recipeQrUrl", st.putFile("recipe-qr-" + str(r, "registerFlow") + ".png", qrPng(r.toString()), "image/png"));
            return resp;
        });

        s.post("api/recipe/judgeHasOpPassword", req -> {
            JsonObject p = st.find(PWD, "doctorFlow", doc(req)), resp = new JsonObject();
            resp.addProperty("needOpPwd", exempt(p) ? "N" : "Y");
            resp.addProperty("hasOpPwd", p != null && !str(p, "opPassword").isEmpty() ? "Y" : "N");
            resp.addProperty("pwdExempt", p == null || !p.has("pwdExempt") ? 0 : p.get("pwdExempt").getAsInt());
            return resp;
        });

        s.post("api/recipe/verifyOpPassword", req -> {
            JsonObject p = st.find(PWD, "doctorFlow", doc(req));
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
            for (JsonObject p : select(st, "phrases", "doctorFlow", doc(req))) {
                if (str(p, "type").equals(req.form("type"))) out.add(str(p, "content"));
            }
            return out;
        });
    }

    /** The signed-in doctor; a doctorFlow the request names must be that doctor. */
    private static String doc(Request req) throws StubError {
        String doc = req.doctorFlow(), named = req.form("doctorFlow");
        if (named != null && !named.isEmpty() && !named.equals(doc)) throw new StubError("无权操作");
        return doc;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject copy(JsonObject to, JsonObject from, String... fields) {
        for (String f : fields) to.addProperty(f, str(from, f).trim());
        return to;
    }

    private static List<JsonObject> select(Store st, String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(coll)) {
            if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject owned(Store st, String coll, String field, String value, String doctorFlow) throws StubError {
        JsonObject o = st.find(coll, field, value);
        if (o == null || !str(o, "doctorFlow").equals(doctorFlow)) throw new StubError(TP.equals(coll) ? "模板不存在" : "处方不存在");
        return o;
    }

    private static boolean contains(JsonObject o, String key, String... fields) {
        for (String f : fields) {
            if (key == null || str(o, f).toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT))) return true;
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

    /** The name, sex and age (a number) of the register's patient. */
    private static JsonObject patient(Store st, JsonObject r) {
        JsonObject pat = st.find("patients", "patientLinkFlow", str(r, "patientLinkFlow"));
        copy(r, pat == null ? new JsonObject() : pat, "patientLinkName", "patientLinkGender");
        r.addProperty("patientLinkAge", pat == null ? "" : str(pat, "patientLinkAge").replace("岁", ""));
        return r;
    }

    /** The consultation room's copy of a recipe follows the record. */
    private static void syncRoom(Store st, JsonObject r) {
        JsonObject room = st.find("visitQuestions", "questionFlow", str(r, "questionFlow"));
        for (JsonElement m : room == null ? new JsonArray() : room.getAsJsonArray("details")) {
            JsonObject advice = m.getAsJsonObject().getAsJsonObject("advice");
            for (JsonElement e : advice == null ? new JsonArray() : advice.getAsJsonArray("adviceRecipeList")) {
                if (str(e.getAsJsonObject(), "adviceRecipeFlow").equals(str(r, "adviceRecipeFlow"))) {
                    e.getAsJsonObject().addProperty("auditResultName", str(r, "auditResultName"));
                    e.getAsJsonObject().add("medItemList", r.get("medItemList").deepCopy());
                }
            }
        }
    }

    private static JsonObject adviceMessage(Store st, JsonObject r) {
        JsonObject recipe = copy(new JsonObject(), r, "adviceRecipeFlow", "recipeNum", "auditResultName");
        recipe.addProperty("recipeTypeName", "西药处方");
        recipe.addProperty("allowRevoke", "Y");
        recipe.add("medItemList", r.get("medItemList").deepCopy());
        JsonArray recipes = new JsonArray();
        recipes.add(recipe);
        JsonObject advice = copy(new JsonObject(), r, "zs", "zd", "yz");
        advice.addProperty("allowRevoke", "Y");
        advice.add("adviceRecipeList", recipes);
        JsonObject m = new JsonObject();
        m.addProperty("questionDetailFlow", st.newFlow("QD"));
        m.addProperty("senderTypeId", "Doctor");
        m.addProperty("detailTypeId", "Advice");
        m.addProperty("detailDatetime", now().substring(0, 16));
        m.add("advice", advice);
        return m;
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

    private static JsonObject known(Store st, String field, String value) {
        for (String c : new String[]{TP, RECIPES, OFFLINE}) {
            for (JsonElement r : st.list(c)) {
                for (JsonElement l : r.getAsJsonObject().getAsJsonArray("medItemList")) {
                    JsonObject m = l.getAsJsonObject().has("medItemModel") ? l.getAsJsonObject().getAsJsonObject("medItemModel") : l.getAsJsonObject();
                    if (str(m, field).equals(value)) return m;
                }
            }
        }
        return null;
    }

    /** Whole lines from the sent ones: names from a known line of the same medicine / route / frequency; a medicine the catalogue lacks is refused. */
    private static JsonArray lines(Store st, JsonElement reqLines) throws StubError {
        JsonArray out = new JsonArray();
        for (JsonElement e : reqLines.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject(), m = known(st, "itemFlow", str(r, "itemFlow"));
            JsonObject med = st.find("medicines", "medFlow", str(r, "itemFlow"));
            if (med == null) throw new StubError("药品不存在");
            if (m == null) {
                // a medicine of the catalogue that no line holds yet
                m = new JsonObject();
                m.addProperty("itemName", str(med, "medName"));
                m.addProperty("itemSpec", str(med, "medSpec"));
                m.addProperty("factoryName", str(med, "manufacturer"));
                m.addProperty("medPackPrice", str(med, "medPackPrice"));
                m.addProperty("totalUnitName", str(med, "packUnitName"));
            }
            m = copy(m.deepCopy(), r, "itemFlow", "doseAmount", "doseUnitId", "totalAmount", "dosingRouteId", "adviceFreqId");
            JsonObject unitDict = st.find("dosageDict", "dictId", str(r, "doseUnitId"));
            if (unitDict != null) m.addProperty("doseUnitName", str(unitDict, "dictName"));
            JsonObject route = known(st, "dosingRouteId", str(r, "dosingRouteId")), freq = known(st, "adviceFreqId", str(r, "adviceFreqId"));
            JsonObject routeDict = st.find("dosageDict", "dictId", str(r, "dosingRouteId")), freqDict = st.find("dosageDict", "dictId", str(r, "adviceFreqId"));
            m.addProperty("dosingRouteName", route != null ? str(route, "dosingRouteName") : routeDict != null ? str(routeDict, "dictName") : str(r, "dosingRouteId"));
            m.addProperty("adviceFreqName", freq != null ? str(freq, "adviceFreqName") : freqDict != null ? str(freqDict, "dictName") : str(r, "adviceFreqId"));
            out.add(m);
        }
        return out;
    }

    /** zds and zd: the picked names and the typed one, joined with "；". */
    private static void zd(JsonObject to, JsonObject b) {
        JsonArray zds = b.has("zds") && b.get("zds").isJsonArray() ? b.getAsJsonArray("zds") : new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement z : zds) names.add(str(z.getAsJsonObject(), "diagName"));
        if (!str(b, "inputZd").trim().isEmpty()) names.add(str(b, "inputZd").trim());
        to.add("zds", zds);
        to.addProperty("zd", String.join("；", names));
    }

    private static void fillTemplate(Store st, JsonObject t, JsonObject b) throws StubError {
        if (str(b, "templateTitle").trim().isEmpty()) throw new StubError("请输入模板名称");
        JsonArray lines = wrap(lines(st, b.get("medItemList")));
        zd(copy(t, b, "templateTitle", "inputZd", "yz"), b);
        if (str(t, "zd").isEmpty()) throw new StubError("诊断不能为空");
        t.add("medItemList", lines);
    }

    /** The recipe's whole lines, once the request holds what a recipe needs. */
    private static JsonArray checkRecipe(Store st, JsonObject b) throws StubError {
        JsonObject z = new JsonObject();
        zd(z, b);
        if (str(b, "zs").trim().isEmpty()) throw new StubError("主诉不能为空");
        if (str(z, "zd").isEmpty() && str(b, "zd").trim().isEmpty()) throw new StubError("诊断不能为空");
        if (!b.has("medItemList") || b.getAsJsonArray("medItemList").size() == 0) throw new StubError("请添加药品");
        return lines(st, b.get("medItemList"));
    }

    /** Audit: every line needs a positive dose and total amount. */
    private static void fillRecipe(JsonObject r, JsonObject b, JsonArray lines) {
        zd(copy(r, b, "zs", "yz", "inputZd"), b);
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

    /** Unless exempt, the password must match; it starts the exemption chosen (1 today, 2 week, 3 month). */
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

    /** The text as a QR code PNG. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 216, 216, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException | WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
