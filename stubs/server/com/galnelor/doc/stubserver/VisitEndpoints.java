/* Stub backend (stands in for the app's server): consultation room (visit details, messages, audio) endpoints. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** visitQuestions (consultations and their "details", the messages), visitSummaries; patients of the work seed. */
class VisitEndpoints {
    static void register(StubServer s) {
        Store st = StubServer.store();

        // flow: a questionFlow (the room) or a patientLinkFlow (the patient's finished consultations with this
        // doctor); pages count from the newest message
        s.post("api/visit/detail", req -> {
            String doc = req.doctorFlow(), flow = req.form("flow");
            JsonObject q = room(st, flow), r = new JsonObject();
            JsonArray msgs = new JsonArray();
            if (q != null && doc.equals(str(q, "doctorFlow"))) {
                r = q.deepCopy();
                r.remove("details");
                addMessages(st, msgs, q);
                flow = str(q, "patientLinkFlow");
            } else if (patient(st, flow) == null) {
                throw new StubError("问诊不存在");
            }
            // every register of the patient has its room, so finished ones count before they were opened
            for (JsonElement e : st.list("registers")) {
                if (flow.equals(str(e.getAsJsonObject(), "patientLinkFlow"))) room(st, str(e.getAsJsonObject(), "questionFlow"));
            }
            int history = 0;
            for (JsonElement e : st.list("visitQuestions")) {
                JsonObject h = e.getAsJsonObject();
                if (h != q && doc.equals(str(h, "doctorFlow")) && flow.equals(str(h, "patientLinkFlow")) && !open(h)) {
                    history++;
                    if (q == null) addMessages(st, msgs, h);
                }
            }
            r.addProperty("historyQuestionNum", history);
            r.add("patientInfo", patient(st, flow));
            int size = Math.max(1, req.formInt("pageSize", 10)), end = msgs.size() - (Math.max(1, req.formInt("pageIndex", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) page.add(msgs.get(i));
            r.add("detailList", page);
            r.addProperty("pageCount", Math.max(1, (msgs.size() + size - 1) / size));
            return r;
        });

        s.post("api/visit/submitAnswer", req -> {
            JsonObject q = mine(st, req, true), m = new JsonObject();
            String audio = req.form("audioName");
            m.addProperty("detailTypeId", audio == null ? "TxtImg" : "Audio");
            if (audio != null) {
                if (st.file(audio) == null) throw new StubError("语音不存在");
                m.add("audioInfo", StubServer.GSON.toJsonTree(Map.of("audioName", audio, "audioUrl", "files/" + audio,
                        "audioDuration", req.json().get("audioDuration").getAsLong())));
            } else if ("Photo".equals(req.form("answerType"))) {
                JsonElement p = req.json().get("photoUrlList");
                if (p == null || !p.isJsonArray() || p.getAsJsonArray().size() == 0) throw new StubError("请选择图片");
                m.add("photoUrlList", p);
            } else {
                m.addProperty("detailContent", req.require("content", "回复内容不能为空"));
            }
            m.addProperty("questionDetailFlow", st.newFlow("QD"));
            m.addProperty("senderTypeId", "Doctor");
            m.addProperty("detailDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            q.getAsJsonArray("details").add(m);
            return null;
        });

        s.post("api/visit/uploadAudio", req -> {
            String name = st.newFlow("AU") + ".aac";
            return Map.of("audioName", name, "audioUrl", st.putFile(name, bytes(req, "audio"), "audio/aac"));
        });

        s.post("api/visit/uploadImage", req -> st.putFile(st.newFlow("IMG") + ".jpg", bytes(req, "image"), "image/jpeg"));

        s.post("api/visit/finishTreatment", req -> {
            JsonObject q = mine(st, req, true), register = st.find("registers", "questionFlow", str(q, "questionFlow"));
            boolean plat = "Y".equals(req.form("isPlatClose"));
            q.addProperty("allowAnswer", "N");
            q.addProperty("statusId", plat ? "PlatClosed" : "Finished");
            q.addProperty("statusName", plat ? "平台结束" : "已结束");
            q.addProperty("remind", plat ? "平台已结束本次问诊" : "医生已结束本次问诊");
            if (register != null) register.add("statusName", q.get("statusName"));
            return null;
        });

        s.post("api/visit/modQuestionNum", req -> {
            JsonObject q = mine(st, req, true);
            if (req.formInt("questionNum", 0) < 1) throw new StubError("问诊次数至少为1次");
            q.addProperty("totalNum", req.formInt("questionNum", 0));
            return null;
        });

        s.post("api/visit/recallQuestionDetail", req -> {
            for (JsonElement e : st.list("visitQuestions")) {
                JsonObject q = e.getAsJsonObject(), m = find(q.getAsJsonArray("details"), "questionDetailFlow", req.form("questionDetailFlow"));
                if (m == null || !req.doctorFlow().equals(str(q, "doctorFlow"))) continue;
                if (!open(q) || !"Doctor".equals(str(m, "senderTypeId"))) throw new StubError("该消息不能撤回");
                m.addProperty("recallStatus", "Y");
                return null;
            }
            throw new StubError("消息不存在");
        });

        // adviceFlow: the message carrying the prescription
        s.post("api/visit/revokeRecipe", req -> {
            JsonObject m = find(mine(st, req, true).getAsJsonArray("details"), "questionDetailFlow", req.form("adviceFlow"));
            JsonObject advice = m == null ? null : m.getAsJsonObject("advice");
            if (advice == null || !"Y".equals(str(advice, "allowRevoke"))) throw new StubError("该处方不能撤销");
            for (JsonElement r : advice.getAsJsonArray("adviceRecipeList")) {
                if ("Y".equals(str(r.getAsJsonObject(), "allowRevoke"))) revoke(st, advice, r.getAsJsonObject());
            }
            return null;
        });

        s.post("api/visit/revokeOneRecipe", req -> {
            JsonObject q = st.find("visitQuestions", "registerFlow", req.form("registerFlow"));
            if (q == null || !req.doctorFlow().equals(str(q, "doctorFlow"))) throw new StubError("问诊不存在");
            for (JsonElement e : q.getAsJsonArray("details")) {
                JsonObject advice = e.getAsJsonObject().getAsJsonObject("advice");
                JsonObject r = advice == null ? null : find(advice.getAsJsonArray("adviceRecipeList"), "recipeNum", req.form("recipeNum"));
                if (r == null) continue;
                // 102: the recipe changed (audited or revoked) since the doctor saw it; the app reloads
                if (!"Y".equals(str(r, "allowRevoke"))) throw new StubError(102, "处方已审核，不能撤销");
                revoke(st, advice, r);
                return null;
            }
            throw new StubError("处方不存在");
        });

        // newest first
        s.post("api/visit/summaryList", req -> {
            String qf = str(mine(st, req, false), "questionFlow");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : st.list("visitSummaries")) {
                if (qf.equals(str(e.getAsJsonObject(), "questionFlow"))) list.add(0, e);
            }
            return list;
        });

        s.post("api/visit/addSummary", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("summaryFlow", st.newFlow("S"));
            o.add("questionFlow", mine(st, req, false).get("questionFlow"));
            o.addProperty("summaryDate", req.require("summaryDate", "请选择日期"));
            o.addProperty("content", req.require("content", "请输入小结内容"));
            st.list("visitSummaries").add(o);
            return null;
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static byte[] bytes(Request req, String part) throws StubError {
        req.doctorFlow();
        byte[] b = req.file(part);
        if (b == null || b.length == 0) throw new StubError("文件为空");
        return b;
    }

    /** The consultation of a questionFlow; a register of the work list that has no messages yet gets its room, closed when the register is finished. */
    private static JsonObject room(Store st, String flow) {
        JsonObject q = st.find("visitQuestions", "questionFlow", flow);
        JsonObject reg = q == null && flow != null && !flow.isEmpty() ? st.find("registers", "questionFlow", flow) : null;
        if (reg != null && !"OfflineRecipe".equals(str(reg, "registerTypeId"))) {
            q = new JsonObject();
            q.addProperty("questionFlow", flow);
            for (String f : new String[]{"registerFlow", "doctorFlow", "patientLinkFlow"}) q.add(f, reg.get(f));
            q.addProperty("visitTypeId", str(reg, "registerTypeId"));
            q.addProperty("allowAnswer", str(reg, "statusName").endsWith("结束") ? "N" : "Y");
            q.addProperty("totalNum", 1);
            q.add("details", new JsonArray());
            st.list("visitQuestions").add(q);
        }
        return q;
    }

    /** The patient as the room shows them, from the patients of the work list. */
    private static JsonObject patient(Store st, String flow) {
        JsonObject p = st.find("patients", "patientLinkFlow", flow), r = new JsonObject();
        if (p == null) return null;
        r.addProperty("patientLinkFlow", flow);
        r.addProperty("patientName", str(p, "patientLinkName"));
        r.addProperty("patientSexName", str(p, "patientLinkGender"));
        r.addProperty("patientAge", str(p, "patientLinkAge").replace("岁", ""));
        return r;
    }

    private static boolean open(JsonObject q) {
        return "Y".equals(str(q, "allowAnswer"));
    }

    /** The signed-in doctor's consultation named by the request's questionFlow; mustBeOpen: not finished. */
    private static JsonObject mine(Store st, Request req, boolean mustBeOpen) throws StubError {
        JsonObject q = room(st, req.form("questionFlow"));
        if (q == null || !req.doctorFlow().equals(str(q, "doctorFlow"))) throw new StubError("问诊不存在");
        if (mustBeOpen && !open(q)) throw new StubError("问诊已结束");
        return q;
    }

    /** Messages as the app sees them: sender name and picture; recall and revoke only while the consultation is open. */
    private static void addMessages(Store st, JsonArray out, JsonObject q) {
        JsonObject doctor = st.find("doctors", "doctorFlow", str(q, "doctorFlow"));
        JsonObject patient = patient(st, str(q, "patientLinkFlow"));
        for (JsonElement e : q.getAsJsonArray("details")) {
            JsonObject m = e.getAsJsonObject().deepCopy(), advice = m.getAsJsonObject("advice");
            boolean byDoctor = "Doctor".equals(str(m, "senderTypeId"));
            m.addProperty("detailNum", String.valueOf(out.size() + 1));
            m.add("registerFlow", q.get("registerFlow"));
            m.addProperty("senderName", byDoctor ? str(doctor, "doctorName") : str(patient, "patientName"));
            m.addProperty("senderHeadImg", byDoctor ? str(doctor, "avatarUrl") : str(patient, "patientImgUrl"));
            m.addProperty("canRecall", byDoctor && open(q) && !"Y".equals(str(m, "recallStatus")) ? "Y" : "N");
            if (advice != null && !open(q)) {
                advice.addProperty("allowRevoke", "N");
                advice.getAsJsonArray("adviceRecipeList").forEach(r -> r.getAsJsonObject().addProperty("allowRevoke", "N"));
            }
            out.add(m);
        }
    }

    /** Revokes one recipe; the prescription can no longer be revoked as a whole once none of its recipes can. */
    private static void revoke(Store st, JsonObject advice, JsonObject recipe) {
        JsonObject record = st.find("recipes", "adviceRecipeFlow", str(recipe, "adviceRecipeFlow"));
        for (JsonObject o : record == null ? new JsonObject[]{recipe} : new JsonObject[]{recipe, record}) {
            o.addProperty("auditResultId", "Revoked");
            o.addProperty("auditResultName", "已撤销");
        }
        recipe.addProperty("allowRevoke", "N");
        if (find(advice.getAsJsonArray("adviceRecipeList"), "allowRevoke", "Y") == null) advice.addProperty("allowRevoke", "N");
    }
}
