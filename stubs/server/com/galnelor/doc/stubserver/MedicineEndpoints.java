/* Stub backend (stands in for the app's server): medicine search, the doctor's common medicines, a patient's
   earlier medicines and the dosage dictionary (seed-medicine.json). */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MedicineEndpoints {
    /** Catalogue field -> common medicine (AdviceCommom) field. */
    private static final String[][] FROM_CATALOGUE = {{"medFlow", "itemFlow"}, {"medName", "itemName"}, {"medSpec", "itemSpec"},
            {"manufacturer", "factoryName"}, {"medPackPrice", "medPackPrice"}, {"packUnitId", "totalUnitId"}, {"packUnitName", "totalUnitName"}};
    private static final String[] DOSE_FIELDS = {"doseAmount", "doseUnitId", "doseUnitName", "totalAmount",
            "adviceFreqId", "adviceFreqName", "dosingRouteId", "dosingRouteName", "specialRouteName"};

    static void register(StubServer s) {
        Store st = StubServer.store();

        s.post("api/medicine/getMedList", req -> {
            String doctor = req.doctorFlow();
            String content = req.form("searchContent") == null ? "" : req.form("searchContent").trim();
            int size = Math.max(1, req.formInt("pageSize", 10));
            int index = Math.max(1, req.formInt("pageIndex", 1));
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("medicines")) {
                if (str(e, "medName").contains(content)) found.add(e);
            }
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("isFaved", rows(st, "commonMeds", "doctorFlow", doctor, str(found.get(i), "medFlow")).size() > 0 ? "Y" : "N");
                row.add("medItemModel", found.get(i));
                page.add(row);
            }
            JsonObject r = new JsonObject();
            r.addProperty("pageCount", (found.size() + size - 1) / size);
            r.add("medItemList", page);
            return r;
        });

        s.post("api/medicine/getCommMedList", req -> rows(st, "commonMeds", "doctorFlow", req.doctorFlow(), null));

        s.post("api/medicine/getPatientMedList", req -> {
            String doctor = req.doctorFlow(), patient = req.form("patientLinkFlow");
            JsonArray out = rows(st, "patientMeds", "patientLinkFlow", patient, null);
            // and the lines of the prescriptions this doctor wrote for the patient
            for (JsonElement e : st.list("recipes")) {
                JsonObject r = e.getAsJsonObject();
                if (!str(r, "patientLinkFlow").equals(patient) || !str(r, "doctorFlow").equals(doctor)) continue;
                for (JsonElement line : r.getAsJsonArray("medItemList")) {
                    JsonObject w = new JsonObject();
                    w.add("medItemModel", line.deepCopy());
                    out.add(w);
                }
            }
            return out;
        });

        // Saves the medicine with its dose line as a common medicine of the doctor (replacing an earlier one).
        s.post("api/medicine/addCommMed", req -> {
            String doctor = req.doctorFlow();
            JsonObject med = st.find("medicines", "medFlow", req.require("medFlow", "请选择药品"));
            if (med == null) throw new StubError("药品不存在");
            req.require("doseAmount", "请输入单次用量");
            req.require("totalAmount", "请输入总量");
            JsonArray old = rows(st, "commonMeds", "doctorFlow", doctor, str(med, "medFlow"));
            JsonObject row = old.size() > 0 ? old.get(0).getAsJsonObject().get("medItemModel").getAsJsonObject() : new JsonObject();
            if (old.size() == 0) {
                row.addProperty("doctorFlow", doctor);
                row.addProperty("adviceFlow", st.newFlow("CM"));
                st.list("commonMeds").add(row);
            }
            for (String[] f : FROM_CATALOGUE) row.add(f[1], med.get(f[0]));
            for (String f : DOSE_FIELDS) row.addProperty(f, req.form(f));
            return null;
        });

        // The dictionary's lists; each seed entry names its list in "type".
        s.post("api/medicine/getDictInfo", req -> {
            req.doctorFlow();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"doseUnitList", "freqList", "routeList"}) r.add(k, new JsonArray());
            for (JsonElement e : st.list("dosageDict")) r.getAsJsonArray(str(e, "type")).add(e);
            return r;
        });
    }

    /** Rows of the collection whose key field is owner (and itemFlow is item, when given), as MedItemList. */
    private static JsonArray rows(Store st, String collection, String key, String owner, String item) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list(collection)) {
            if (str(e, key).equals(owner) && (item == null || str(e, "itemFlow").equals(item))) {
                JsonObject row = new JsonObject();
                row.add("medItemModel", e);
                out.add(row);
            }
        }
        return out;
    }

    private static String str(JsonElement e, String field) {
        JsonElement v = e.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
