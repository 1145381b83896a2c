/*
 * Plain request body for one common-medicine entry: it names the doctor and the catalogue
 * medicine, and it carries the price, total and dose details as strings. Each field is written and
 * read only through its own getter and setter, with no checks or conversions, so whatever the
 * sender puts in goes unchanged to the server or to the event receiver.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of addCommMed (save a medicine as a common medicine of the doctor). It also
 * travels in MedChangeEvent, whose receiver copies the ten dose fields into an AdviceCommom.
 */
public class CommMedReqParam {
    /**
     * Identifies the doctor whose common-medicine list receives the entry.
     */
    private String doctorFlow;
    /**
     * Flow of the catalogue medicine (MedicineCommon.medFlow).
     */
    private String medFlow;
    /**
     * Held as a string like every amount here, so no number is parsed or rounded in this class.
     */
    private String medPackPrice;
    /**
     * Also a string; any check that it is a valid number happens outside this class.
     */
    private String totalAmount;
    /**
     * Id and name are separate fields, and nothing here keeps them matching, so a sender has to
     * set both.
     */
    private String adviceFreqId;
    private String adviceFreqName;
    /**
     * The same id-and-name pairing as the frequency fields, with no link enforced between the two.
     */
    private String dosingRouteId;
    private String dosingRouteName;
    /**
     * Unit-less amount; it makes sense only together with doseUnitId and doseUnitName.
     */
    private String doseAmount;
    private String doseUnitId;
    private String doseUnitName;
    /**
     * A single name with no id, unlike the other route fields.
     */
    private String specialRouteName;

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getMedFlow() {
        return medFlow;
    }

    public void setMedFlow(String medFlow) {
        this.medFlow = medFlow;
    }

    public String getMedPackPrice() {
        return medPackPrice;
    }

    public void setMedPackPrice(String medPackPrice) {
        this.medPackPrice = medPackPrice;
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

    public String getAdviceFreqName() {
        return adviceFreqName;
    }

    public void setAdviceFreqName(String adviceFreqName) {
        this.adviceFreqName = adviceFreqName;
    }

    public String getDosingRouteId() {
        return dosingRouteId;
    }

    public void setDosingRouteId(String dosingRouteId) {
        this.dosingRouteId = dosingRouteId;
    }

    public String getDosingRouteName() {
        return dosingRouteName;
    }

    public void setDosingRouteName(String dosingRouteName) {
        this.dosingRouteName = dosingRouteName;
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

    public String getDoseUnitName() {
        return doseUnitName;
    }

    public void setDoseUnitName(String doseUnitName) {
        this.doseUnitName = doseUnitName;
    }

    public String getSpecialRouteName() {
        return specialRouteName;
    }

    public void setSpecialRouteName(String specialRouteName) {
        this.specialRouteName = specialRouteName;
    }
}
