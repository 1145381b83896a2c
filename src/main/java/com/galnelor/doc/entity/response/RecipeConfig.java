package com.galnelor.doc.entity.response;

/**
 * Answer of getRecipeConfig.
 */
public class RecipeConfig {
    /**
     * How the diagnosis is entered: "Input", "Select" or "Both".
     */
    private String inputMod;

    public String getInputMod() {
        return inputMod;
    }

    public void setInputMod(String inputMod) {
        this.inputMod = inputMod;
    }
}
