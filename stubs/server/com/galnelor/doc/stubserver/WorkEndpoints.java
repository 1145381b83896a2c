/* Stub backend (stands in for the app's server): work station and patient lists (the doctor's registers), service settings. */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WorkEndpoints {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("Question", "图文问诊");
        TYPES.put("Clinic", "门诊");
        TYPES.put("Visit", "视频问诊");
        TYPES.put("OfflineRecipe", "线下处方");
    }

    static void register(StubServer s) {
        Store st = StubServer.store();

        s.post("api/work/stationInfo", req -> {
            String doc = req.doctorFlow();
            JsonObject r = page(st, req, doc, null, null);
            JsonObject set = settings(st, doc);
            r.addProperty("questionServiceStatus", str(set, "questionStatus"));
            r.addProperty("visitServiceStatus", str(set, "visitStatus"));
            return r;
        });

        s.post("api/work/patientList", req -> page(st, req, req.doctorFlow(), req.form("patientName"), req.form("registerTypeId")));

        s.post("api/work/getServiceInfo", req -> settings(st, req.doctorFlow()));

        // Values left out of the request keep their stored value.
        s.post("api/work/saveService", req -> {
            JsonObject set = settings(st, req.doctorFlow());
            JsonObject in = req.json();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (e.getKey().equals("doctorFlow") || e.getValue().isJsonNull()) continue;
                String v = e.getValue().getAsString();
                boolean yesNo = e.getKey().endsWith("Status") || e.getKey().equals("isWorkStation");
                if (yesNo ? !v.matches("[YN]") : !v.matches("\\d+(\\.\\d+)?")) throw new StubError(1, "请输入正确的数值");
            }
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getKey().equals("doctorFlow") && !e.getValue().isJsonNull()) set.add(e.getKey(), e.getValue());
            }
            return set;
        });
    }

    /** The doctor's settings, created (services off) on first use. */
    private static JsonObject settings(Store st, String doc) {
        JsonObject set = st.find("serviceSettings", "doctorFlow", doc);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("doctorFlow", doc);
            for (String k : new String[]{"questionStatus", "charityStatus", "visitStatus", "charityVisitStatus", "isWorkStation"}) {
                set.addProperty(k, "N");
            }
            st.list("serviceSettings").add(set);
        }
        return set;
    }

    /** One page of the doctor's registers, newest first, with the patient's data; name and type filter when given. */
    private static JsonObject page(Store st, Request req, String doc, String name, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("registers")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String t = str(row, "registerTypeId");
            if (!doc.equals(str(row, "doctorFlow")) || type != null && !type.isEmpty() && !type.equals(t)) continue;
            JsonObject p = st.find("patients", "patientLinkFlow", str(row, "patientLinkFlow"));
            if (p != null) {
                for (Map.Entry<String, JsonElement> f : p.entrySet()) row.add(f.getKey(), f.getValue());
            }
            if (name != null && !str(row, "patientLinkName").contains(name.trim())) continue;
            row.addProperty("registerTypeName", TYPES.get(t));
            row.addProperty("launchPage", t.equals("OfflineRecipe") ? "OfflineRecipe" : "Chat");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "registerTime")).reversed());
        int size = Math.max(1, req.formInt("pageSize", 10));
        int from = (Math.max(1, req.formInt("pageIndex", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject r = new JsonObject();
        r.add("registerList", list);
        r.addProperty("pageCount", (rows.size() + size - 1) / size);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
