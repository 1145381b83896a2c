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
    interface View extends BaseView {
        void getRecipeTpDetailSuccess(RecipeTpDetailRespEntity entity);

        void addRecipeTpSuccess();

        void modRecipeTpSuccess(RecipeTpDetailRespEntity entity);

        void deleteRecipeTpSuccess();

        void submitRecipeSuccess();

        void getRecipeDetailSuccess(RecipeDetailRespEntity entity);

        void modRecipeSuccess();

        /**
         * tag is the one given to getRecipeTpList: 65281 replaces the list, 65282 appends a page.
         */
        void getRecipeTpListSuccess(RecipeTpListRespEntity entity, int tag);

        void refresh();

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getRecipeTpDetail(String docFlow, String templateFlow);

        void getRecipeDetail(String docFlow, String adviceRecipeFlow);

        void addRecipeTp(RecipeTpReqParam param);

        void modRecipeTp(RecipeTpReqParam param);

        void deleteRecipeTp(RecipeTpReqParam param);

        void submitRecipe(SubmitRecipeReqParam param);

        void modRecipe(ModRecipeReqParam param);

        void getRecipeTpList(String docFlow, int pageIndex, int pageSize, int tag);
    }
}
