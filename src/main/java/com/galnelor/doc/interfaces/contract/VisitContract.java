/*
 * Declares the case-detail screen pair. The View receives the detail, pages of DetailListBean
 * rows, paging prompts (refresh, loadMore, loadMoreComplete) and success callbacks for treatment,
 * recipe, question-count and recall actions. The Presenter exposes those actions along with answer
 * submission and audio upload.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.request.FinishTreatmentReqParam;
import com.galnelor.doc.entity.request.ModQuestionNumReqParam;
import com.galnelor.doc.entity.request.RecallQuestionDetailReqParam;
import com.galnelor.doc.entity.request.RevokeRecipeReqParam;
import com.galnelor.doc.entity.request.SubmitAnswerReqParam;
import com.galnelor.doc.entity.response.VisitDetailRespEntity;

import java.io.File;
import java.util.List;

/**
 * Description:病例详情contract
 */
public interface VisitContract {
    interface View extends BaseView {
        void getVisitDetailSuccess(VisitDetailRespEntity respEntity);

        /**
         * tag is the list type the page was asked with, so the view can tell a reload from an
         * earlier page; whether more pages remain comes with the detail's pageCount.
         */
        void getVisitListSuccess(List<VisitDetailRespEntity.DetailListBean> list, int tag);

        void refresh();

        void loadMore();

        void loadMoreComplete();

        /**
         * The boolean platClose is the only data this callback carries.
         */
        void finishTreatmentSuccess(boolean platClose);

        void revokeOneRecipeSuccess();

        void revokeRecipeSuccess();

        void modQuestionNumSuccess();

        void recallMsgSuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes plain ids and paging values instead of a request object, unlike most other actions
         * here.
         */
        void getVisitDetail(String flow, String doctorFlow,int pageIndex,int pageSize,int tag);

        void submitAnswer(SubmitAnswerReqParam param);

        void finishTreatment(FinishTreatmentReqParam param);

        /**
         * Takes the recorded file and its duration as a long together with three flow ids as
         * separate strings.
         */
        void uploadAudio(File audioFile, long duration,String doctorFlow,String visitFlow,String questionFlow);

        void revokeOneRecipe(String registerFlow, String recipeNum);

        void revokeRecipe(RevokeRecipeReqParam param);

        void modQuestionNum(ModQuestionNumReqParam param);

        void recallMsg(RecallQuestionDetailReqParam param);
    }
}
