/* Stub backend (stands in for the app's server): follow-up registers and the doctor's schedules (reminders). */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FollowUpEndpoints {
    /** The fields of a schedule the app sets. */
    private static final String[] FIELDS = {"title", "scheduleDate", "patientLinkFlow", "patientName", "content",
            "remindMe", "remindPat", "aheadDays"};

    static void register(StubServer s) {
        Store st = StubServer.store();

        // The signed-in doctor's registers waiting for follow-up, filtered by patient name, one page.
        s.post("api/followup/registerList", req -> {
            String doctor = req.doctorFlow();
            String name = req.form("patientName");
            int size = Math.max(1, req.formInt("pageSize", 10));
            int page = Math.max(1, req.formInt("pageIndex", 1));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : st.list("followUpRegisters")) {
                JsonObject r = e.getAsJsonObject();
                if (doctor.equals(str(r, "doctorFlow")) && (name == null || str(r, "patientLinkName").contains(name.trim()))) {
                    found.add(r);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                rows.add(found.get(i));
            }
            JsonObject res = new JsonObject();
            res.add("registerList", rows);
            res.addProperty("pageCount", (found.size() + size - 1) / size);
            return res;
        });

        // The doctor's schedules by date; isRemind "Y" while a switch is on and the date is not past.
        s.post("api/schedule/list", req -> {
            String doctor = req.doctorFlow();
            String today = LocalDate.now().toString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("schedules")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!doctor.equals(str(o, "doctorFlow"))) continue;
                boolean on = "Y".equals(str(o, "remindMe")) || "Y".equals(str(o, "remindPat"));
                o.addProperty("isRemind", on && str(o, "scheduleDate").compareTo(today) >= 0 ? "Y" : "N");
                mine.add(o);
            }
            mine.sort(Comparator.comparing(o -> str(o, "scheduleDate")));
            JsonArray res = new JsonArray();
            mine.forEach(res::add);
            return res;
        });

        s.post("api/schedule/detail", req -> mine(st, req));

        // Creates (no scheduleFlow) or saves a schedule; answers the stored one.
        s.post("api/schedule/save", req -> {
            JsonObject in = req.json();
            if (str(in, "title").trim().isEmpty()) throw new StubError("请输入提醒标题");
            if (!str(in, "scheduleDate").matches("\\d{4}-\\d{2}-\\d{2}")) throw new StubError("请选择日期");
            JsonObject o;
            if (str(in, "scheduleFlow").isEmpty()) {
                o = new JsonObject();
                o.addProperty("scheduleFlow", st.newFlow("S"));
                o.addProperty("doctorFlow", req.doctorFlow());
                st.list("schedules").add(o);
            } else {
                o = mine(st, req);
            }
            for (String f : FIELDS) {
                if (in.has(f)) o.add(f, in.get(f));
            }
            o.addProperty("title", str(in, "title").trim());
            return o;
        });

        s.post("api/schedule/delete", req -> {
            st.list("schedules").remove(mine(st, req));
            return "删除成功";
        });
    }

    /** The request's schedule (form field or JSON scheduleFlow) of the signed-in doctor. */
    private static JsonObject mine(Store st, Request req) throws StubError {
        String doctor = req.doctorFlow();
        JsonObject o = st.find("schedules", "scheduleFlow", req.form("scheduleFlow"));
        if (o == null || !doctor.equals(str(o, "doctorFlow"))) throw new StubError("提醒不存在");
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
