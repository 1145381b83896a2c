package com.galnelor.doc.entity.request;

import com.galnelor.doc.entity.response.ServiceSettingRespEntity;

/**
 * Request body of saveService: the doctor and the settings as getServiceInfo returns them. A value
 * left null is not changed by the server (WorkFragment sends only doctorFlow and isWorkStation "Y").
 */
public class SaveServiceSettingReqParam extends ServiceSettingRespEntity {
    private String doctorFlow;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }
}
