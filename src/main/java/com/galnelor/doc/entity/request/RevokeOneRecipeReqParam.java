/*
 * Request body that names the register and the recipe inside it, both given through the
 * constructor.
 */
package com.galnelor.doc.entity.request;

/**
 * Request body of revokeOneRecipe: revokes one recipe (recipeNum) of a register.
 */
public class RevokeOneRecipeReqParam {
    private String registerFlow;
    /**
     * A string, so the recipe number is sent exactly as the caller formatted it.
     */
    private String recipeNum;

    /**
     * Both values are required at construction, so every instance names a register and a recipe.
     */
    public RevokeOneRecipeReqParam(String registerFlow, String recipeNum) {
        this.registerFlow = registerFlow;
        this.recipeNum = recipeNum;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(String recipeNum) {
        this.recipeNum = recipeNum;
    }
}
