/*
 * Links the offline recipe screen with its presenter. The recipe detail, its QR code and the
 * submit request are each answered through the view method of the same name, and launchVisitDetail
 * is the one step the view takes on its own.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.SubmitOfflineRecipeReq;
import com.galnelor.doc.entity.response.OfflineRecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeQrResp;
import com.galnelor.doc.entity.response.SubmitOfflineRecipeResp;

/**
 * Description:线下处方contract
 */
public interface OfflineRecipeContract {
    /**
     * RecipeQrActivity implements exactly these four, so nothing else may be added here.
     */
    interface View extends BaseView {
        void getOfflineRecipe(OfflineRecipeDetailRespEntity detail);

        void getRecipeQr(RecipeQrResp resp);

        void submitOfflineRecipe(SubmitOfflineRecipeResp resp);

        /**
         * This is the only view method with no presenter call of the same name.
         */
        void launchVisitDetail();
    }

    interface Presenter extends BasePresenter {
        void getRecipeQr(String registerFlow);

        void getOfflineRecipe(String registerFlow);

        /**
         * Unlike the other two calls, this one takes a whole request object rather than a
         * registerFlow, and its answer carries a registerFlow back.
         */
        void submitOfflineRecipe(SubmitOfflineRecipeReq req);
    }
}
