/*
 * Asks for a doctor's recipe configuration of one type and hands the resulting RecipeConfig to the
 * view.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.RecipeConfig;

/**
 * Description:处方配置contract
 */
public interface RecipeConfigContract {
    interface View extends BaseView {
        /**
         * There is no default here, unlike the callbacks in several other contracts, so every
         * implementer must handle this answer.
         */
        void getRecipeConfig(RecipeConfig config);
    }

    interface Presenter extends BasePresenter {
        /**
         * type: "Recipe" or "OfflineRecipe".
         */
        void getRecipeConfig(String docFlow, String type);
    }
}
