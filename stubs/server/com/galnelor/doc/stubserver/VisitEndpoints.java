/* Stub backend (stands in for the app's server): consultation room (visit details, messages, audio) endpoints. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** visitQuestions (consultations and their "details", the messages), visitPatients, visitSummaries. */
class VisitEndpoints {
    static void register(StubServer s) {
        Store st = StubServer.store();

        // flow: a questionFlow (the room) or a patientLinkFlow (the patient's finished consultations with this
        // doctor); pages count from the newest message
        s.post("api/visit/detail", req -> {
            String doc = req.doctorFlow();
            String flow = req.form("flow");
            int size = Math.max(1, req.formInt("pageSize", 10));
            JsonObject q = st.find("visitQuestions", "questionFlow", flow);
            JsonObject r = new JsonObject();
            JsonArray msgs = new JsonArray();
            if (q != null && doc.equals(str(q, "doctorFlow"))) {
                r = q.deepCopy();
                r.remove("details");
                addMessages(st, msgs, q);
                flow = str(q, "patientLinkFlow");
                r.addProperty("historyQuestionNum", history(st, doc, flow, str(q, "questionFlow")).size());
            } else if (st.find("visitPatients", "patientLinkFlow", flow) != null) {
                List<JsonObject> history = history(st, doc, flow, null);
                history.forEach(h -> addMessages(st, msgs, h));
                r.addProperty("allowAnswer", "N");
                r.addProperty("historyQuestionNum", history.size());
            } else {
                throw new StubError("问诊不存在");
            }
            r.add("patientInfo", st.find("visitPatients", "patientLinkFlow", flow));
            int end = msgs.size() - (Math.max(1, req.formInt("pageIndex", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) page.add(msgs.get(i));
            r.add("detailList", page);
            r.addProperty("pageCount", Math.max(1, (msgs.size() + size - 1) / size));
            return r;
        });

        s.post("api/visit/submitAnswer", req -> {
            JsonObject q = open(mine(st, req, req.form("questionFlow")));
            JsonObject m = new JsonObject();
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
            req.doctorFlow();
            String name = st.newFlow("AU") + ".aac";
            return Map.of("audioName", name, "audioUrl", st.putFile(name, bytes(req, "audio", "语音文件为空"), "audio/aac"));
        });

        s.post("api/visit/uploadImage", req -> {
            req.doctorFlow();
            return st.putFile(st.newFlow("IMG") + ".jpg", bytes(req, "image", "图片为空"), "image/jpeg");
        });

        s.post("api/visit/finishTreatment", req -> {
            JsonObject q = open(mine(st, req, req.form("questionFlow")));
            boolean plat = "Y".equals(req.form("isPlatClose"));
            q.addProperty("allowAnswer", "N");
            q.addProperty("statusId", plat ? "PlatClosed" : "Finished");
            q.addProperty("statusName", plat ? "平台结束" : "已结束");
            q.addProperty("remind", plat ? "平台已结束本次问诊" : "医生已结束本次问诊");
            JsonObject register = st.find("registers", "questionFlow", str(q, "questionFlow"));
            if (register != null) register.add("statusName", q.get("statusName"));
            return null;
        });

        s.post("api/visit/modQuestionNum", req -> {
            JsonObject q = open(mine(st, req, req.form("questionFlow")));
            if (req.formInt("questionNum", 0) < 1) throw new StubError("问诊次数至少为1次");
            q.addProperty("totalNum", req.formInt("questionNum", 0));
            return null;
        });

        s.post("api/visit/recallQuestionDetail", req -> {
            String doc = req.doctorFlow();
            for (JsonElement e : st.list("visitQuestions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject m = find(q.getAsJsonArray("details"), "questionDetailFlow", req.form("questionDetailFlow"));
                if (m == null || !doc.equals(str(q, "doctorFlow"))) continue;
                if (!"Doctor".equals(str(m, "senderTypeId")) || "Y".equals(str(m, "recallStatus"))) throw new StubError("该消息不能撤回");
                open(q);
                m.addProperty("recallStatus", "Y");
                return null;
            }
            throw new StubError("消息不存在");
        });

        s.post("api/visit/revokeRecipe", req -> {
            JsonObject q = open(mine(st, req, req.form("questionFlow")));
            JsonObject m = find(q.getAsJsonArray("details"), "questionDetailFlow", req.form("adviceFlow"));
            JsonObject advice = m == null ? null : m.getAsJsonObject("advice");
            if (advice == null || !"Y".equals(str(advice, "allowRevoke"))) throw new StubError("该处方不能撤销");
            for (JsonElement e : advice.getAsJsonArray("adviceRecipeList")) {
                if ("Y".equals(str(e.getAsJsonObject(), "allowRevoke"))) revoke(e.getAsJsonObject());
            }
            advice.addProperty("allowRevoke", "N");
            return null;
        });

        s.post("api/visit/revokeOneRecipe", req -> {
            JsonObject q = st.find("visitQuestions", "registerFlow", req.form("registerFlow"));
            if (q == null || !req.doctorFlow().equals(str(q, "doctorFlow"))) throw new StubError("问诊不存在");
            for (JsonElement e : q.getAsJsonArray("details")) {
                JsonObject advice = e.getAsJsonObject().getAsJsonObject("advice");
                JsonArray recipes = advice == null ? new JsonArray() : advice.getAsJsonArray("adviceRecipeList");
                JsonObject r = find(recipes, "recipeNum", req.form("recipeNum"));
                if (r == null) continue;
                // 102: the recipe changed (audited or revoked) since the doctor saw it; the app reloads
                if (!"Y".equals(str(r, "allowRevoke"))) throw new StubError(102, "处方已审核，不能撤销");
                revoke(r);
                if (find(recipes, "allowRevoke", "Y") == null) advice.addProperty("allowRevoke", "N");
                return null;
            }
            throw new StubError("处方不存在");
        });

        s.post("api/visit/summaryList", req -> {
            String qf = str(mine(st, req, req.form("questionFlow")), "questionFlow");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.list("visitSummaries")) {
                if (qf.equals(str(e.getAsJsonObject(), "questionFlow"))) list.add(0, e.getAsJsonObject());
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "summaryDate")).reversed());
            return list;
        });

        s.post("api/visit/addSummary", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("summaryFlow", st.newFlow("S"));
            o.addProperty("questionFlow", str(mine(st, req, req.form("questionFlow")), "questionFlow"));
            o.addProperty("summaryDate", req.require("summaryDate", "请选择日期"));
            o.addProperty("content", req.require("content", "请输入小结内容"));
            st.list("visitSummaries").add(o);
            return null;
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static byte[] bytes(Request req, String part, String emptyMsg) throws StubError {
        byte[] b = req.file(part);
        if (b == null || b.length == 0) throw new StubError(emptyMsg);
        return b;
    }

    private static JsonObject mine(Store st, Request req, String questionFlow) throws StubError {
        JsonObject q = st.find("visitQuestions", "questionFlow", questionFlow);
        if (q == null || !req.doctorFlow().equals(str(q, "doctorFlow"))) throw new StubError("问诊不存在");
        return q;
    }

    private static JsonObject open(JsonObject q) throws StubError {
        if (!"Y".equals(str(q, "allowAnswer"))) throw new StubError("问诊已结束");
        return q;
    }

    /** The patient's finished consultations with the doctor, except the one given. */
    private static List<JsonObject> history(Store st, String doc, String patientLinkFlow, String except) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("visitQuestions")) {
            JsonObject q = e.getAsJsonObject();
            if (doc.equals(str(q, "doctorFlow")) && patientLinkFlow.equals(str(q, "patientLinkFlow"))
                    && !"Y".equals(str(q, "allowAnswer")) && !str(q, "questionFlow").equals(except)) list.add(q);
        }
        return list;
    }

    /** Messages as the app sees them: sender name and picture; recall and revoke only while the consultation is open. */
    private static void addMessages(Store st, JsonArray out, JsonObject q) {
        boolean open = "Y".equals(str(q, "allowAnswer"));
        JsonObject doctor = st.find("doctors", "doctorFlow", str(q, "doctorFlow"));
        JsonObject patient = st.find("visitPatients", "patientLinkFlow", str(q, "patientLinkFlow"));
        for (JsonElement e : q.getAsJsonArray("details")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            boolean byDoctor = "Doctor".equals(str(m, "senderTypeId"));
            m.addProperty("detailNum", String.valueOf(out.size() + 1));
            m.addProperty("registerFlow", str(q, "registerFlow"));
            m.addProperty("senderName", byDoctor ? str(doctor, "doctorName") : str(patient, "patientName"));
            m.addProperty("senderHeadImg", byDoctor ? str(doctor, "avatarUrl") : str(patient, "patientImgUrl"));
            m.addProperty("canRecall", byDoctor && open && !"Y".equals(str(m, "recallStatus")) ? "Y" : "N");
            JsonObject advice = m.getAsJsonObject("advice");
            if (advice != null && !open) {
                advice.addProperty("allowRevoke", "N");
                advice.getAsJsonArray("adviceRecipeList").forEach(r -> r.getAsJsonObject().addProperty("allowRevoke", "N"));
            }
            out.add(m);
        }
    }

    private static void revoke(JsonObject recipe) {
        recipe.addProperty("auditResultId", "Revoked");
        recipe.addProperty("auditResultName", "已撤销");
        recipe.addProperty("allowRevoke", "N");
    }
}
