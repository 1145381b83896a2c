/*
 * Declares the server's endpoints as annotated methods that Retrofit turns into HTTP calls, each
 * returning an Observable of the raw envelope for Api to unwrap. The annotations decide the
 * encoding: form-encoded methods take @Field values, body methods take one object serialized by
 * the Gson converter, and multipart methods mix named text parts with a file part. Every path is
 * relative with no leading slash, so it resolves under the path of base_url. Methods without
 * parameters carry nothing but the token header that Api's client adds. The five String constants
 * are page paths, not endpoints.
 */
package com.galnelor.doc.api;

import com.galnelor.doc.base.retrofit.BaseResponse;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.request.FinishTreatmentReqParam;
import com.galnelor.doc.entity.request.MedListReqParam;
import com.galnelor.doc.entity.request.ModQuestionNumReqParam;
import com.galnelor.doc.entity.request.ModRecipeReqParam;
import com.galnelor.doc.entity.request.RecallQuestionDetailReqParam;
import com.galnelor.doc.entity.request.RecipeTpReqParam;
import com.galnelor.doc.entity.request.RevokeOneRecipeReqParam;
import com.galnelor.doc.entity.request.RevokeRecipeReqParam;
import com.galnelor.doc.entity.request.SaveOpPasswordReqParam;
import com.galnelor.doc.entity.request.SaveServiceSettingReqParam;
import com.galnelor.doc.entity.request.SubmitAnswerReqParam;
import com.galnelor.doc.entity.request.SubmitOfflineRecipeReq;
import com.galnelor.doc.entity.request.SubmitRecipeReqParam;
import com.galnelor.doc.entity.request.VerifyOpPasswordReqParam;
import com.galnelor.doc.entity.response.ChangeTokenRespEntity;
import com.galnelor.doc.entity.response.DictRespEntity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.entity.response.GetDensityFreeRespEntity;
import com.galnelor.doc.entity.response.JudgeOpPwdRespEntity;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.MedListRespEntity;
import com.galnelor.doc.entity.response.OfflineRecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeConfig;
import com.galnelor.doc.entity.response.RecipeDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeQrResp;
import com.galnelor.doc.entity.response.RecipeTpDetailRespEntity;
import com.galnelor.doc.entity.response.RecipeTpListRespEntity;
import com.galnelor.doc.entity.response.Schedule;
import com.galnelor.doc.entity.response.ServiceSettingRespEntity;
import com.galnelor.doc.entity.response.SubmitOfflineRecipeResp;
import com.galnelor.doc.entity.response.Summary;
import com.galnelor.doc.entity.response.UploadAudioRespEntity;
import com.galnelor.doc.entity.response.VersionRespEntity;
import com.galnelor.doc.entity.response.VisitDetailRespEntity;
import com.galnelor.doc.entity.response.WorkRespEntity;
import com.galnelor.doc.entity.response.ZD;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's endpoints, relative to the base_url string resource. Every call is a POST that
 * answers with the envelope {"code":0,"msg":"...","data":...}; Api unwraps it. Simple values go as
 * form fields, request objects as JSON bodies, files as multipart.
 */
public interface ApiService {
    /**
     * Web pages under the server's address; WebViewActivity puts base_url in front of them.
     */
    String USER_AGREEMENT = "page/user_agreement.html";
    /**
     * Like the other page paths, it has no leading slash, so joining it to base_url keeps
     * base_url's own path.
     */
    String PRIVACY_POLICY = "page/privacy_policy.html";
    String INFORMEDAGREEMENT = "page/informed_agreement.html";
    String ABOUTUS = "page/about_us.html";
    String HELPCENTER = "page/help_center.html";

    // login
    @FormUrlEncoded
    @POST("api/login/sendVerify")
    Observable<BaseResponse<String>> sendVerify(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/login/verifyLogin")
    Observable<BaseResponse<Doctor>> verifyLogin(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode);

    /**
     * The password goes as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/login/login")
    Observable<BaseResponse<Doctor>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * This call passes through the same token-adding interceptor as every other endpoint.
     */
    @FormUrlEncoded
    @POST("api/login/changeToken")
    Observable<BaseResponse<ChangeTokenRespEntity>> changeToken(@Field("doctorFlow") String doctorFlow);

    // work
    @FormUrlEncoded
    @POST("api/work/stationInfo")
    Observable<BaseResponse<WorkRespEntity>> workStationInfo(@Field("doctorFlow") String doctorFlow, @Field("flowNo") String flowNo,
                                                            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/work/getServiceInfo")
    Observable<BaseResponse<ServiceSettingRespEntity>> getServiceInfo(@Field("doctorFlow") String doctorFlow);

    @POST("api/work/saveService")
    Observable<BaseResponse<ServiceSettingRespEntity>> saveService(@Body SaveServiceSettingReqParam param);

    /**
     * The int fields are always present in the form; a null String field is dropped, which is how
     * the optional filters end up absent.
     */
    @FormUrlEncoded
    @POST("api/work/patientList")
    Observable<BaseResponse<WorkRespEntity>> patientList(@Field("doctorFlow") String doctorFlow, @Field("patientName") String patientName,
                                                         @Field("registerTypeId") String registerTypeId,
                                                         @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    // visit
    @FormUrlEncoded
    @POST("api/visit/detail")
    Observable<BaseResponse<VisitDetailRespEntity>> visitDetail(@Field("flow") String flow, @Field("doctorFlow") String doctorFlow,
                                                               @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * The default Gson behind GsonConverterFactory.create() leaves null properties out of the
     * JSON, so unset fields of the request object are absent rather than null.
     */
    @POST("api/visit/submitAnswer")
    Observable<BaseResponse<Object>> submitAnswer(@Body SubmitAnswerReqParam param);

    @Multipart
    @POST("api/visit/uploadAudio")
    Observable<BaseResponse<UploadAudioRespEntity>> uploadAudio(@Part("type") RequestBody type, @Part("format") RequestBody format,
                                                               @Part("duration") RequestBody duration, @Part("doctorFlow") RequestBody doctorFlow,
                                                               @Part("visitFlow") RequestBody visitFlow, @Part MultipartBody.Part audio);

    /**
     * Typed Object because the success payload is not used; Api passes it, or the msg, through
     * unwrapMsg.
     */
    @POST("api/visit/finishTreatment")
    Observable<BaseResponse<Object>> finishTreatment(@Body FinishTreatmentReqParam param);

    /**
     * Revokes through its own request type; the single-recipe variant below has a separate path
     * and parameter class.
     */
    @POST("api/visit/revokeRecipe")
    Observable<BaseResponse<Object>> revokeRecipe(@Body RevokeRecipeReqParam param);

    @POST("api/visit/revokeOneRecipe")
    Observable<BaseResponse<Object>> revokeOneRecipe(@Body RevokeOneRecipeReqParam param);

    /**
     * Like the other visit actions sent as JSON bodies, only success or failure matters to the
     * caller.
     */
    @POST("api/visit/recallQuestionDetail")
    Observable<BaseResponse<Object>> recallQuestionDetail(@Body RecallQuestionDetailReqParam param);

    @POST("api/visit/modQuestionNum")
    Observable<BaseResponse<Object>> modQuestionNum(@Body ModQuestionNumReqParam param);

    /**
     * One named text part plus the image part. data is a String, which Api.uploadImage requires
     * through unwrap.
     */
    @Multipart
    @POST("api/visit/uploadImage")
    Observable<BaseResponse<String>> uploadImage(@Part("doctorFlow") RequestBody doctorFlow, @Part MultipartBody.Part image);

    /**
     * data is a JSON array that Gson maps to List<Summary>, using the generic type declared on
     * this signature.
     */
    @FormUrlEncoded
    @POST("api/visit/summaryList")
    Observable<BaseResponse<List<Summary>>> summaryList(@Field("doctorFlow") String doctorFlow,
                                                                                                  @Field("questionFlow") String questionFlow);

    /**
     * Four form fields; summaryDate travels as a string in whatever format the caller supplied.
     */
    @FormUrlEncoded
    @POST("api/visit/addSummary")
    Observable<BaseResponse<Object>> addSummary(@Field("doctorFlow") String doctorFlow, @Field("questionFlow") String questionFlow,
                                                @Field("summaryDate") String summaryDate, @Field("content") String content);

    // medicine
    @POST("api/medicine/getMedList")
    Observable<BaseResponse<MedListRespEntity>> getMedList(@Body MedListReqParam param);

    /**
     * A JSON body call whose payload is ignored, so it is typed Object.
     */
    @POST("api/medicine/addCommMed")
    Observable<BaseResponse<Object>> addCommMed(@Body CommMedReqParam param);

    /**
     * No fields: the server answers for the signed-in doctor (token header).
     */
    @POST("api/medicine/getDictInfo")
    Observable<BaseResponse<DictRespEntity>> getDictInfo();

    @POST("api/medicine/getCommMedList")
    Observable<BaseResponse<List<MedItemList>>> getCommMedList();

    /**
     * data is a JSON array mapped straight to a list, with no wrapper object around it.
     */
    @FormUrlEncoded
    @POST("api/medicine/getPatientMedList")
    Observable<BaseResponse<List<MedItemList>>> getPatientMedList(@Field("patientLinkFlow") String patientLinkFlow);

    // recipe
    @FormUrlEncoded
    @POST("api/recipe/getRecipeTpDetail")
    Observable<BaseResponse<RecipeTpDetailRespEntity>> getRecipeTpDetail(@Field("doctorFlow") String doctorFlow, @Field("templateFlow") String templateFlow);

    /**
     * Both identifiers go as form fields; a null one would be dropped from the form.
     */
    @FormUrlEncoded
    @POST("api/recipe/getRecipeDetail")
    Observable<BaseResponse<RecipeDetailRespEntity>> getRecipeDetail(@Field("doctorFlow") String doctorFlow, @Field("adviceRecipeFlow") String adviceRecipeFlow);

    @POST("api/recipe/addRecipeTp")
    Observable<BaseResponse<Object>> addRecipeTp(@Body RecipeTpReqParam param);

    /**
     * Shares RecipeTpReqParam with add and delete, but only this one declares a typed response,
     * the template detail.
     */
    @POST("api/recipe/modRecipeTp")
    Observable<BaseResponse<RecipeTpDetailRespEntity>> modRecipeTp(@Body RecipeTpReqParam param);

    @POST("api/recipe/deleteRecipeTp")
    Observable<BaseResponse<Object>> deleteRecipeTp(@Body RecipeTpReqParam param);

    /**
     * The whole prescription goes as one JSON object; only the envelope's code and msg matter to
     * the caller.
     */
    @POST("api/recipe/submitRecipe")
    Observable<BaseResponse<Object>> submitRecipe(@Body SubmitRecipeReqParam param);

    @POST("api/recipe/modRecipe")
    Observable<BaseResponse<Object>> modRecipe(@Body ModRecipeReqParam param);

    /**
     * key, pageIndex and pageSize drive search and paging; a null key is left out of the form,
     * while the ints are always sent.
     */
    @FormUrlEncoded
    @POST("api/recipe/getRecipeTpList")
    Observable<BaseResponse<RecipeTpListRespEntity>> getRecipeTpList(@Field("doctorFlow") String doctorFlow, @Field("key") String key,
                                                                    @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Same paging fields as getRecipeTpList, with patientLinkFlow narrowing the list.
     */
    @FormUrlEncoded
    @POST("api/recipe/getPatientRecipeList")
    Observable<BaseResponse<RecipeTpListRespEntity>> getPatientRecipeList(@Field("doctorFlow") String doctorFlow, @Field("patientLinkFlow") String patientLinkFlow,
                                                                         @Field("key") String key, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Same paging scheme, but data is a bare JSON array rather than an object around the list.
     */
    @FormUrlEncoded
    @POST("api/recipe/searchDiag")
    Observable<BaseResponse<List<ZD>>> searchDiag(@Field("key") String key, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * data is an array of plain strings, one per template text.
     */
    @FormUrlEncoded
    @POST("api/recipe/getChatTpList")
    Observable<BaseResponse<List<String>>> getChatTpList(@Field("doctorFlow") String doctorFlow, @Field("type") String type);

    /**
     * The same endpoint serves both type values, chosen by the form field.
     */
    @FormUrlEncoded
    @POST("api/recipe/getRecipeConfig")
    Observable<BaseResponse<RecipeConfig>> getRecipeConfig(@Field("doctorFlow") String doctorFlow, @Field("type") String type);

    /**
     * Keyed by registerFlow alone; no doctorFlow field is sent.
     */
    @FormUrlEncoded
    @POST("api/recipe/getOfflineRecipe")
    Observable<BaseResponse<OfflineRecipeDetailRespEntity>> getOfflineRecipe(@Field("registerFlow") String registerFlow);

    /**
     * Also keyed only by registerFlow, answering with a RecipeQrResp.
     */
    @FormUrlEncoded
    @POST("api/recipe/getRecipeQr")
    Observable<BaseResponse<RecipeQrResp>> getRecipeQr(@Field("registerFlow") String registerFlow);

    /**
     * The request object goes as JSON and a typed response is expected back, which Api requires
     * through unwrap.
     */
    @POST("api/recipe/submitOfflineRecipe")
    Observable<BaseResponse<SubmitOfflineRecipeResp>> submitOfflineRecipe(@Body SubmitOfflineRecipeReq req);

    /**
     * A form call with one field; the answer object carries the result.
     */
    @FormUrlEncoded
    @POST("api/recipe/judgeHasOpPassword")
    Observable<BaseResponse<JudgeOpPwdRespEntity>> judgeHasOpPassword(@Field("doctorFlow") String doctorFlow);

    /**
     * data "Y" = right password, "N" = wrong.
     */
    @POST("api/recipe/verifyOpPassword")
    Observable<BaseResponse<String>> verifyOpPassword(@Body VerifyOpPasswordReqParam param);

    // account
    @FormUrlEncoded
    @POST("api/account/getVersion")
    Observable<BaseResponse<VersionRespEntity>> getVersion(@Field("versionName") String versionName);

    /**
     * Like sendVerify, the success payload is declared as a String, and Api passes it through
     * unwrapMsg.
     */
    @FormUrlEncoded
    @POST("api/account/sendModifyPwdVerify")
    Observable<BaseResponse<String>> sendModifyPwdVerify(@Field("mobile") String mobile);

    /**
     * The verification code and the new password travel together as form fields in one request.
     */
    @FormUrlEncoded
    @POST("api/account/modifyPassword")
    Observable<BaseResponse<Object>> modifyPassword(@Field("doctorFlow") String doctorFlow, @Field("mobile") String mobile,
                                                   @Field("verifyCode") String verifyCode, @Field("newPassword") String newPassword);

    /**
     * One-field form call; the response object carries the setting's state.
     */
    @FormUrlEncoded
    @POST("api/account/getDensityFree")
    Observable<BaseResponse<GetDensityFreeRespEntity>> getDensityFree(@Field("doctorFlow") String doctorFlow);

    /**
     * Payload ignored, so it is typed Object.
     */
    @FormUrlEncoded
    @POST("api/account/closeDensityFree")
    Observable<BaseResponse<Object>> closeDensityFree(@Field("doctorFlow") String doctorFlow);

    /**
     * Declared as a String payload, emitted or replaced by msg in Api.unwrapMsg.
     */
    @FormUrlEncoded
    @POST("api/account/getOpPasswordSms")
    Observable<BaseResponse<String>> getOpPasswordSms(@Field("doctorFlow") String doctorFlow);

    /**
     * Unlike the form-based modifyPassword above, this sends a request object as a JSON body.
     */
    @POST("api/account/saveOpPassword")
    Observable<BaseResponse<Object>> saveOpPassword(@Body SaveOpPasswordReqParam param);

    @FormUrlEncoded
    @POST("api/account/sendModifyPhoneVerify")
    Observable<BaseResponse<String>> sendModifyPhoneVerify(@Field("mobile") String mobile);

    /**
     * Three form fields: the doctor, the new number and the code sent for it.
     */
    @FormUrlEncoded
    @POST("api/account/modifyPhone")
    Observable<BaseResponse<Object>> modifyPhone(@Field("doctorFlow") String doctorFlow, @Field("mobile") String mobile,
                                                @Field("verifyCode") String verifyCode);

    /**
     * Answers with the full Doctor object, which Api requires through unwrap.
     */
    @FormUrlEncoded
    @POST("api/account/getDoctorInfo")
    Observable<BaseResponse<Doctor>> getDoctorInfo(@Field("doctorFlow") String doctorFlow);

    /**
     * The whole Doctor is serialized by Gson, so each of its non-null properties is sent.
     */
    @POST("api/account/saveDoctorInfo")
    Observable<BaseResponse<Doctor>> saveDoctorInfo(@Body Doctor doctor);

    /**
     * Same shape as uploadImage: a named text part and a self-named file part, answered with the
     * updated Doctor.
     */
    @Multipart
    @POST("api/account/uploadAvatar")
    Observable<BaseResponse<Doctor>> uploadAvatar(@Part("doctorFlow") RequestBody doctorFlow, @Part MultipartBody.Part file);

    /**
     * Same multipart shape; only success or failure is used.
     */
    @Multipart
    @POST("api/account/applyLicense")
    Observable<BaseResponse<Object>> applyLicense(@Part("doctorFlow") RequestBody doctorFlow, @Part MultipartBody.Part photo);

    // followup
    @FormUrlEncoded
    @POST("api/followup/registerList")
    Observable<BaseResponse<WorkRespEntity>> followUpRegisterList(@Field("patientName") String patientName,
                                                                 @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Parameterless like getDictInfo, so it is not form-encoded and sends an empty POST body; no
     * field identifies the doctor, only the token header does.
     */
    @POST("api/schedule/list")
    Observable<BaseResponse<List<Schedule>>> scheduleList();

    /**
     * The one form field selects the schedule to fetch.
     */
    @FormUrlEncoded
    @POST("api/schedule/detail")
    Observable<BaseResponse<com.galnelor.doc.entity.response.Schedule>> scheduleDetail(@Field("scheduleFlow") String scheduleFlow);

    /**
     * The same Schedule class serves as request and response: the object is sent as JSON and the
     * stored one comes back.
     */
    @POST("api/schedule/save")
    Observable<BaseResponse<com.galnelor.doc.entity.response.Schedule>> saveSchedule(@Body com.galnelor.doc.entity.response.Schedule schedule);

    /**
     * Payload ignored, typed Object like the other delete calls.
     */
    @FormUrlEncoded
    @POST("api/schedule/delete")
    Observable<BaseResponse<Object>> deleteSchedule(@Field("scheduleFlow") String scheduleFlow);
}
