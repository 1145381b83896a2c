/*
 * Describes one catalogue medicine: identifiers, name, spec and maker, dosage form, pack price,
 * and two unit pairs, each an id with a display name. Every value, the price included, is a
 * string. A caller doing arithmetic on medPackPrice must parse it and deal with text that is not a
 * number.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * A catalogue medicine. Serializable: it is a fragment argument of MedSelectDialogFragment.
 */
public class MedicineCommon implements Serializable {
    /**
     * Key of the medicine; medCode is kept as a separate field beside it.
     */
    private String medFlow;
    private String medCode;
    private String medName;
    private String medSpec;
    private String manufacturer;
    /**
     * Dosage form, e.g. "片剂".
     */
    private String doseTypeName;
    /**
     * A string, not a number: two packs at "12.50" need parsing to 12.50 before multiplying to
     * 25.00.
     */
    private String medPackPrice;
    /**
     * Id paired with packUnitName; nothing here checks that the two agree.
     */
    private String packUnitId;
    /**
     * Unit of the total amount (a pack), e.g. "盒".
     */
    private String packUnitName;
    /**
     * Id paired with doseUnitName; a dose of 5 with unit "mg" means 5 mg per dose, counted apart
     * from the number of packs.
     */
    private String doseUnitId;
    /**
     * Unit of one dose, e.g. "mg".
     */
    private String doseUnitName;
    /**
     * Image address kept as given; no base address is added here.
     */
    private String imgUrl;

    public String getMedFlow() {
        return medFlow;
    }

    public void setMedFlow(String medFlow) {
        this.medFlow = medFlow;
    }

    public String getMedCode() {
        return medCode;
    }

    public void setMedCode(String medCode) {
        this.medCode = medCode;
    }

    public String getMedName() {
        return medName;
    }

    public void setMedName(String medName) {
        this.medName = medName;
    }

    public String getMedSpec() {
        return medSpec;
    }

    public void setMedSpec(String medSpec) {
        this.medSpec = medSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDoseTypeName() {
        return doseTypeName;
    }

    public void setDoseTypeName(String doseTypeName) {
        this.doseTypeName = doseTypeName;
    }

    public String getMedPackPrice() {
        return medPackPrice;
    }

    public void setMedPackPrice(String medPackPrice) {
        this.medPackPrice = medPackPrice;
    }

    public String getPackUnitId() {
        return packUnitId;
    }

    public void setPackUnitId(String packUnitId) {
        this.packUnitId = packUnitId;
    }

    public String getPackUnitName() {
        return packUnitName;
    }

    public void setPackUnitName(String packUnitName) {
        this.packUnitName = packUnitName;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
