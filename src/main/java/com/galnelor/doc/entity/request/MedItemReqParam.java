/*
 * Describes one medication line inside a recipe request: the item id, the total and dose amounts,
 * and ids for frequency, dosing route and dose unit. Both ModRecipeReqParam and
 * SubmitRecipeReqParam carry a list of these. Every member is a plain getter or setter.
 */
package com.galnelor.doc.entity.request;

public class MedItemReqParam {
    /**
     * All six values are strings, amounts included, so any numeric parsing or checking happens
     * outside this class.
     */
    private String itemFlow;
    private String totalAmount;
    private String adviceFreqId;
    private String dosingRouteId;
    private String doseAmount;
    private String doseUnitId;

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAdviceFreqId() {
        return adviceFreqId;
    }

    public void setAdviceFreqId(String adviceFreqId) {
        this.adviceFreqId = adviceFreqId;
    }

    public String getDosingRouteId() {
        return dosingRouteId;
    }

    public void setDosingRouteId(String dosingRouteId) {
        this.dosingRouteId = dosingRouteId;
    }

    public String getDoseAmount() {
        return doseAmount;
    }

    public void setDoseAmount(String doseAmount) {
        this.doseAmount = doseAmount;
    }

    public String getDoseUnitId() {
        return doseUnitId;
    }

    public void setDoseUnitId(String doseUnitId) {
        this.doseUnitId = doseUnitId;
    }
}
