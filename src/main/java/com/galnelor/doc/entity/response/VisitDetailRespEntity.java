/*
 * Holds a case-detail response as a plain mutable bean with three parts: top-level visit fields,
 * one nested PatientInfoBean, and a list of DetailListBean rows. Each part is read and written
 * through matching accessors that do no checks or conversion. isShowQrCode is the only member that
 * computes its result, and it does so from visitTypeId. No field is given a default, so objects
 * and lists stay null and numbers stay 0 until a setter runs. The outer class and both nested
 * classes implement Serializable, so any field type added later must be serializable too.
 */
package com.galnelor.doc.entity.response;

import com.galnelor.doc.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:病例详情实体
 */
public class VisitDetailRespEntity implements Serializable{

    /**
     * Set and read only through its own accessors; each DetailListBean row carries a separate
     * registerFlow, and nothing in this class keeps the two in step.
     */
    private String registerFlow;
    private PatientInfoBean patientInfo;
    private String moreFunctionUrl;
    /**
     * Kept as the raw int the caller sets, with no meaning attached here; an unset value reads 0
     * like any Java int field.
     */
    private int isShowMoreFunction;
    /**
     * A long, so the setter accepts values beyond the int range; unset it reads 0.
     */
    private long countDownSec;
    private String statusId;
    private String statusName;
    /**
     * Held as text rather than a number, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String visitTypeId;
    private String visitTypeName;
    private String questionFlow;
    private String remind;
    /**
     * Flag-like values here and in canSummary are Strings, so callers compare the text itself;
     * either may be null when never set.
     */
    private String allowAnswer;
    /**
     * These counts default to 0, so a response that leaves them out cannot be told apart from one
     * that reports zero.
     */
    private int totalNum;
    private int historyQuestionNum;
    private String lastAnswerTime;
    /**
     * Paging total handed to callers as is; this class never compares it with the size of
     * detailList or with any page index.
     */
    private int pageCount;
    private String canSummary;


    /**
     * Computed on every call from visitTypeId rather than stored, so a later setVisitTypeId
     * changes the answer at once. visitTypeId passes through StringUtils.strSafe before it is
     * compared with the literal "Clinic". For example, after setVisitTypeId("Clinic") the call
     * compares "Clinic" with "Clinic". There is no matching setter.
     */
    public boolean isShowQrCode() {
        return StringUtils.equals("Clinic", StringUtils.strSafe(visitTypeId));
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    /**
     * Declared among the methods but an ordinary field; it has no initializer, so getDetailList
     * returns null until setDetailList is called.
     */
    private List<DetailListBean> detailList;

    public String getCanSummary() {
        return canSummary;
    }

    public void setCanSummary(String canSummary) {
        this.canSummary = canSummary;
    }

    public String getVisitTypeId() {
        return visitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        this.visitTypeId = visitTypeId;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public void setVisitTypeName(String visitTypeName) {
        this.visitTypeName = visitTypeName;
    }

    public String getMoreFunctionUrl() {
        return moreFunctionUrl;
    }

    public void setMoreFunctionUrl(String moreFunctionUrl) {
        this.moreFunctionUrl = moreFunctionUrl;
    }

    public int getIsShowMoreFunction() {
        return isShowMoreFunction;
    }

    public void setIsShowMoreFunction(int isShowMoreFunction) {
        this.isShowMoreFunction = isShowMoreFunction;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getHistoryQuestionNum() {
        return historyQuestionNum;
    }

    public void setHistoryQuestionNum(int historyQuestionNum) {
        this.historyQuestionNum = historyQuestionNum;
    }

    public String getLastAnswerTime() {
        return lastAnswerTime;
    }

    public void setLastAnswerTime(String lastAnswerTime) {
        this.lastAnswerTime = lastAnswerTime;
    }

    public long getCountDownSec() {
        return countDownSec;
    }

    public void setCountDownSec(long countDownSec) {
        this.countDownSec = countDownSec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getAllowAnswer() {
        return allowAnswer;
    }

    public void setAllowAnswer(String allowAnswer) {
        this.allowAnswer = allowAnswer;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored reference itself, so edits a caller makes to the list change this
     * entity's rows.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given list as is, without copying; later changes by the caller show through here.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested bean for the patient block, created without an outer instance; all six fields
     * are Strings, including age and sex id, so no numeric parsing happens here.
     */
    public static class PatientInfoBean implements Serializable{
        private String patientLinkFlow;

        public String getPatientLinkFlow() {
            return patientLinkFlow;
        }

        public void setPatientLinkFlow(String patientLinkFlow) {
            this.patientLinkFlow = patientLinkFlow;
        }

        private String patientName;
        private String patientAge;
        private String patientSexName;
        private String patientSexId;
        private String patientImgUrl;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientSexName() {
            return patientSexName;
        }

        public void setPatientSexName(String patientSexName) {
            this.patientSexName = patientSexName;
        }

        public String getPatientSexId() {
            return patientSexId;
        }

        public void setPatientSexId(String patientSexId) {
            this.patientSexId = patientSexId;
        }

        public String getPatientImgUrl() {
            return patientImgUrl;
        }

        public void setPatientImgUrl(String patientImgUrl) {
            this.patientImgUrl = patientImgUrl;
        }
    }

    /**
     * One row of the detail list. Beside its text fields it holds optional sub-objects (audio,
     * url, mrDetail, advice) and a photo list. None of these is created here, so each is null
     * until set and readers must check before use.
     */
    public static class DetailListBean implements Serializable{

        private String detailNum;
        private String senderTypeId;
        private String senderHeadImg;
        private String senderName;
        private String detailDatetime;
        private String detailTypeId;
        private String detailTypeName;
        private String detailContent;
        private String senderSexId;
        private String questionDetailFlow;
        /**
         * Kept as text like the outer flags; callers compare the value, since this class does not
         * interpret it.
         */
        private String canRecall;
        private String recallStatus;
        /**
         * Java serialization of a row also writes this object and the three sub-objects below, so
         * their classes must be Serializable whenever the fields are non-null.
         */
        private AudioInfo audioInfo;
        private UrlInfo urlInfo;
        private String registerFlow;
        /**
         * Declared as ArrayList, not List, so setPhotoUrlList accepts only an ArrayList or a
         * subclass; ArrayList itself is Serializable, matching the row.
         */
        private ArrayList<String> photoUrlList;
        private MrDetail mrDetail;
        private Advice advice;


        public UrlInfo getUrlInfo() {
            return urlInfo;
        }

        public void setUrlInfo(UrlInfo urlInfo) {
            this.urlInfo = urlInfo;
        }

        public String getDetailNum() {
            return detailNum;
        }

        public void setDetailNum(String detailNum) {
            this.detailNum = detailNum;
        }

        public AudioInfo getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(AudioInfo audioInfo) {
            this.audioInfo = audioInfo;
        }

        public String getCanRecall() {
            return canRecall;
        }

        public void setCanRecall(String canRecall) {
            this.canRecall = canRecall;
        }

        public String getRecallStatus() {
            return recallStatus;
        }

        public void setRecallStatus(String recallStatus) {
            this.recallStatus = recallStatus;
        }

        public String getSenderSexId() {
            return senderSexId;
        }

        public void setSenderSexId(String senderSexId) {
            this.senderSexId = senderSexId;
        }

        public String getQuestionDetailFlow() {
            return questionDetailFlow;
        }

        public void setQuestionDetailFlow(String questionDetailFlow) {
            this.questionDetailFlow = questionDetailFlow;
        }

        public String getDetailDatetime() {
            return detailDatetime;
        }

        public void setDetailDatetime(String detailDatetime) {
            this.detailDatetime = detailDatetime;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public String getSenderHeadImg() {
            return senderHeadImg;
        }

        public void setSenderHeadImg(String senderHeadImg) {
            this.senderHeadImg = senderHeadImg;
        }

        public String getSenderTypeId() {
            return senderTypeId;
        }

        public void setSenderTypeId(String senderTypeId) {
            this.senderTypeId = senderTypeId;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        /**
         * Returns the list held by the row, not a copy.
         */
        public ArrayList<String> getPhotoUrlList() {
            return photoUrlList;
        }

        /**
         * Keeps the caller's list as is; later edits by the caller change this row.
         */
        public void setPhotoUrlList(ArrayList<String> photoUrlList) {
            this.photoUrlList = photoUrlList;
        }

        public String getDetailTypeId() {
            return detailTypeId;
        }

        public void setDetailTypeId(String detailTypeId) {
            this.detailTypeId = detailTypeId;
        }

        public String getDetailTypeName() {
            return detailTypeName;
        }

        public void setDetailTypeName(String detailTypeName) {
            this.detailTypeName = detailTypeName;
        }

        public MrDetail getMrDetail() {
            return mrDetail;
        }

        public void setMrDetail(MrDetail mrDetail) {
            this.mrDetail = mrDetail;
        }

        public Advice getAdvice() {
            return advice;
        }

        public void setAdvice(Advice advice) {
            this.advice = advice;
        }

        /**
         * Independent of the outer registerFlow; the two can differ and nothing here checks them
         * against each other.
         */
        public String getRegisterFlow() {
            return registerFlow;
        }

        public void setRegisterFlow(String registerFlow) {
            this.registerFlow = registerFlow;
        }

    }
}
