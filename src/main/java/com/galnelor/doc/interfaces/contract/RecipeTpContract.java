/*
 * Covers recipe templates (detail, add, modify, delete and a paged list) and recipes (detail,
 * submit, modify and a paged patient list). The view callbacks all have empty defaults, so each
 * screen overrides only the answers to the calls it makes. The two paged lists take a page index
 * and size plus a tag that says whether a page replaces or extends the list.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.ModRecipeReqParam;
import com.galnelor.doc.entity.request.RecipeTpReqParam;
import com.galnelor.doc.entity.request.SubmitRecipeReqParam;
import com.galnelor.doc.entity.response.RecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpListRespEntity;

/**
 * Description:处方模板contract
 */
public interface RecipeTpContract {
    /**
     * Empty defaults: the lists and the recipe detail use only some.
     */
    interface View extends BaseView {
        default void getRecipeTpDetailSuccess(RecipeTpDetailRespEntity entity) {
        }

        default void addRecipeTpSuccess() {
        }

        /**
         * Unlike addRecipeTpSuccess, the modify answer carries the updated template detail back to
         * the view.
         */
        default void modRecipeTpSuccess(RecipeTpDetailRespEntity entity) {
        }

        default void deleteRecipeTpSuccess() {
        }

        default void submitRecipeSuccess() {
        }

        default void getRecipeDetailSuccess(RecipeDetailRespEntity entity) {
        }

        default void modRecipeSuccess() {
        }

        /**
         * tag is the one given to the list request: 65281 replaces the list, 65282 appends a page.
         */
        default void getRecipeTpListSuccess(RecipeTpListRespEntity entity, int tag) {
        }

        /**
         * No presenter method has this name or refreshComplete's; with the empty defaults, a view
         * that does not override them shows no change.
         */
        default void refresh() {
        }

        default void refreshComplete() {
        }
    }

    interface Presenter extends BasePresenter {
        void getRecipeTpDetail(String docFlow, String templateFlow);

        void getRecipeDetail(String docFlow, String adviceRecipeFlow);

        void addRecipeTp(RecipeTpReqParam param);

        /**
         * Add, modify and delete share RecipeTpReqParam, so the type does not separate the fields
         * each call needs.
         */
        void modRecipeTp(RecipeTpReqParam param);

        void deleteRecipeTp(RecipeTpReqParam param);

        void submitRecipe(SubmitRecipeReqParam param);

        void modRecipe(ModRecipeReqParam param);

        /**
         * pageIndex and pageSize page the list, and tag selects replace or append as described at
         * getRecipeTpListSuccess.
         */
        void getRecipeTpList(String docFlow, String key, int pageIndex, int pageSize, int tag);

        /**
         * This uses the same paging and tag as getRecipeTpList, narrowed by patientLinkFlow, and
         * no view callback carries its name.
         */
        void getPatientRecipeList(String docFlow, String patientLinkFlow, String key, int pageIndex, int pageSize, int tag);
    }
}
