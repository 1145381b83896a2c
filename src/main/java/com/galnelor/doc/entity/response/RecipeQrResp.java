/*
 * Pairs a patient's name, gender and age with the address of a QR image for an offline recipe; all
 * four strings pass through unchanged.
 */
package com.galnelor.doc.entity.response;

/**
 * Answer of getRecipeQr: patient heading and the QR image of an offline recipe.
 */
public class RecipeQrResp {
    private String patientLinkName;
    private String patientLinkGender;
    private String patientLinkAge;
    /**
     * Image address (relative to base_url or absolute).
     */
    private String recipeQrUrl;

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public void setPatientLinkName(String patientLinkName) {
        this.patientLinkName = patientLinkName;
    }

    public String getPatientLinkGender() {
        return patientLinkGender;
    }

    public void setPatientLinkGender(String patientLinkGender) {
        this.patientLinkGender = patientLinkGender;
    }

    public String getPatientLinkAge() {
        return patientLinkAge;
    }

    public void setPatientLinkAge(String patientLinkAge) {
        this.patientLinkAge = patientLinkAge;
    }

    public String getRecipeQrUrl() {
        return recipeQrUrl;
    }

    /**
     * Since the address may be relative, a caller joins it to base_url before loading, so
     * "qr/1.png" becomes base_url followed by "qr/1.png"; an absolute address is used as it is.
     */
    public void setRecipeQrUrl(String recipeQrUrl) {
        this.recipeQrUrl = recipeQrUrl;
    }
}
