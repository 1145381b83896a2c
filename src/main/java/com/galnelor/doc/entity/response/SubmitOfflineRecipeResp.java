/*
 * Carries the single registerFlow text returned after an offline recipe is submitted, and it stays
 * null until set.
 */
package com.galnelor.doc.entity.response;

/**
 * Answer of submitOfflineRecipe.
 */
public class SubmitOfflineRecipeResp {
    private String registerFlow;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }
}
