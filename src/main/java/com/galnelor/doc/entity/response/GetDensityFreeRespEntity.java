package com.galnelor.doc.entity.response;

/**
 * Answer of getDensityFree: the prescription password exemption.
 */
public class GetDensityFreeRespEntity {
    /**
     * "Y" while an exemption runs.
     */
    private String isDensityFree;
    /**
     * End of the exemption, e.g. "2024-05-01 12:00".
     */
    private String finishTime;

    public String getIsDensityFree() {
        return isDensityFree;
    }

    public void setIsDensityFree(String isDensityFree) {
        this.isDensityFree = isDensityFree;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}
