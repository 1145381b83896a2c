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
    /**
     * This contract declares success callbacks only, so a failed visit action has no dedicated
     * callback here.
     */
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

        void finishTreatmentSuccess(boolean b);

        void revokeOneRecipeSuccess();

        void revokeRecipeSuccess();

        void modQuestionNumSuccess();

        void recallMsgSuccess();
    }

    interface Presenter extends BasePresenter {
        /**
         * pageNum comes before pageSize here, the opposite of WorkContract.getWorkInfo. Both are
         * ints, so swapping them still compiles.
         */
        void getVisitDetail(String registerFlow, String registerDetailFlow,int pageNum,int pageSize,int listType);

        void submitAnswer(SubmitAnswerReqParam param);

        void finishTreatment(FinishTreatmentReqParam param);

        void uploadAudio(File audioFile, long duration,String imgName,String sendType,String registerFlow);

        void revokeOneRecipe(String registerFlow, String prescriptionFlow);

        void revokeRecipe(RevokeRecipeReqParam param);

        void modQuestionNum(ModQuestionNumReqParam param);

        void recallMsg(RecallQuestionDetailReqParam param);
    }
}
