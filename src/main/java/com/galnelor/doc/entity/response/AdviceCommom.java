/*
 * Holds one medication advice entry from the response model. It covers item identity and
 * description, two prices, and dose, total and duration amounts, each with a unit id and name. It
 * also holds route and frequency ids with names, and a list of MedTag. Every value except typeId
 * is a string, and the class holds no logic. It implements Serializable without a
 * serialVersionUID, so Java derives one from the class shape. Adding or removing a field changes
 * it, and older serialized copies can then no longer be read back.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

public class AdviceCommom implements Serializable {
    /**
     * adviceFlow and itemFlow are separate ids. itemFlow has the same field name that
     * MedItemReqParam sends back for an item.
     */
    private String adviceFlow;
    private String itemFlow;
    private String itemCode;
    private String itemName;
    private String itemSpec;
    private String imgUrl;
    private String factoryName;
    private String batchNumber;
    /**
     * The only int field. It reads 0 when absent, so a real 0 cannot be told apart from a missing
     * value.
     */
    private int typeId;
    private String doseTypeName;
    /**
     * Both prices are strings, so parse them before comparing or summing. As text, "10" sorts
     * before "9".
     */
    private String medPackPrice;
    private String advicePrice;
    /**
     * Each quantity comes as a triple: doseAmount with doseUnitId and doseUnitName, totalAmount
     * with totalUnitId and totalUnitName, and durationAmount with durationUnitId and
     * durationUnitName. When one part changes, update the matching id and name with it.
     */
    private String doseAmount;
    private String doseUnitId;
    private String doseUnitName;
    private String totalAmount;
    private String totalUnitId;
    private String totalUnitName;
    /**
     * Route, frequency and special route each pair an id with a display name. dosingRouteId and
     * adviceFreqId share their names with the fields MedItemReqParam sends.
     */
    private String dosingRouteId;
    private String dosingRouteName;
    private String adviceFreqId;
    private String adviceFreqName;
    private String durationAmount;
    private String durationUnitId;
    private String durationUnitName;
    private String specialRouteId;
    private String specialRouteName;
    /**
     * MedTag must be serializable too. A non-null list holding a non-serializable element makes
     * Java serialization of this object fail.
     */
    private List<MedTag> medTagList;

    public String getAdviceFlow() {
        return adviceFlow;
    }

    public void setAdviceFlow(String adviceFlow) {
        this.adviceFlow = adviceFlow;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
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

    public String getAdvicePrice() {
        return advicePrice;
    }

    public void setAdvicePrice(String advicePrice) {
        this.advicePrice = advicePrice;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalUnitId() {
        return totalUnitId;
    }

    public void setTotalUnitId(String totalUnitId) {
        this.totalUnitId = totalUnitId;
    }

    public String getTotalUnitName() {
        return totalUnitName;
    }

    public void setTotalUnitName(String totalUnitName) {
        this.totalUnitName = totalUnitName;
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

    public String getDurationAmount() {
        return durationAmount;
    }

    public void setDurationAmount(String durationAmount) {
        this.durationAmount = durationAmount;
    }

    public String getDurationUnitId() {
        return durationUnitId;
    }

    public void setDurationUnitId(String durationUnitId) {
        this.durationUnitId = durationUnitId;
    }

    public String getDurationUnitName() {
        return durationUnitName;
    }

    public void setDurationUnitName(String durationUnitName) {
        this.durationUnitName = durationUnitName;
    }

    public String getSpecialRouteId() {
        return specialRouteId;
    }

    public void setSpecialRouteId(String specialRouteId) {
        this.specialRouteId = specialRouteId;
    }

    public String getSpecialRouteName() {
        return specialRouteName;
    }

    public void setSpecialRouteName(String specialRouteName) {
        this.specialRouteName = specialRouteName;
    }

    public List<MedTag> getMedTagList() {
        return medTagList;
    }

    public void setMedTagList(List<MedTag> medTagList) {
        this.medTagList = medTagList;
    }
}
