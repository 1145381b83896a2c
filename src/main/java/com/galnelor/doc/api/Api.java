/*
 * Wraps the Retrofit interface ApiService in one shared instance whose public methods each forward
 * their arguments to the matching ApiService call. Each result then passes through one of two
 * envelope filters. The OkHttp client, built once in the constructor, stamps each outgoing request
 * with the current token from AccountManager, and the endpoints that send no doctorFlow depend on
 * that header. Whether a method uses unwrap or unwrapMsg decides whether a success with an empty
 * data field fails the stream or emits the server's msg. Multipart calls turn plain strings into
 * text parts through text().
 */
package com.galnelor.doc.api;

import android.text.TextUtils;

import com.galnelor.doc.R;
import com.galnelor.doc.base.retrofit.ApiException;
import com.galnelor.doc.base.retrofit.BaseResponse;
import com.galnelor.doc.common.MyApplication;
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
import com.galnelor.doc.manager.AccountManager;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's access to the server. Each method returns the payload of the server's envelope: a
 * non-zero code becomes an ApiException(code, msg).
 */
public class Api {
    /**
     * volatile is what makes the double-checked locking in getInstance hold: without it another
     * thread could see a non-null reference before the constructor's write to mService is visible.
     */
    private static volatile Api sInstance;
    /**
     * Created once from the Retrofit instance, and every public method delegates to it, so all
     * calls share one OkHttp client and its interceptor.
     */
    private final ApiService mService;

    /**
     * Private so that getInstance is the only way in; it needs MyApplication.getApplication()
     * ready, because the base URL comes from a string resource and the token from AccountManager.
     */
    private Api() {
        // Adds the signed-in doctor's token to every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // A Request is immutable, so when a header is added a modified copy is built
                    // and passed on in its place.
                    Request request = chain.request();
                    // Read on every request rather than once at construction, so a token stored or
                    // replaced later takes effect on the next call without rebuilding the client.
                    String token = AccountManager.getInstance().getToken(MyApplication.getApplication());
                    // With a null or empty token the request goes out without the header. header()
                    // replaces any token header already present rather than adding a second one.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    // Every request continues down the chain, with or without the header; the
                    // interceptor never answers on its own or drops a call.
                    return chain.proceed(request);
                })
                .build();
        // The endpoint paths in ApiService have no leading slash, so Retrofit resolves them under
        // the path of base_url. Retrofit also refuses a base URL that does not end in a slash,
        // which fails this constructor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getApplication().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit parses each interface method's annotations when that method is first called, so
        // a bad annotation shows up only on first use of that endpoint.
        mService = retrofit.create(ApiService.class);
    }

    /**
     * The first caller builds the instance under the class lock; later callers return at the
     * unsynchronized check and never take the lock.
     */
    public static Api getInstance() {
        if (sInstance == null) {
            synchronized (Api.class) {
                // Checked again inside the lock because a second thread may have been waiting on
                // it while the first one created the instance.
                if (sInstance == null) {
                    sInstance = new Api();
                }
            }
        }
        return sInstance;
    }

    /**
     * Envelope to payload. A missing payload is an error here, because RxJava cannot emit null.
     */
    private <T> Observable<T> unwrap(Observable<BaseResponse<T>> source) {
        // The checks run inside map, so a thrown ApiException reaches the subscriber's onError
        // instead of onNext. Network and HTTP failures from Retrofit arrive as onError before this
        // step is reached.
        return source.map(resp -> {
            // The code is tested before the payload, so a failure code always reports the server's
            // msg, even when data is also present.
            if (resp.getCode() != 0) {
                throw new ApiException(resp.getCode(), resp.getMsg());
            }
            // Example: code 0, msg "done", data null ends in ApiException(1, "done"), and with an
            // empty msg the fallback text is used. An empty list or object is not null and passes
            // through.
            if (resp.getData() == null) {
                throw new ApiException(1, TextUtils.isEmpty(resp.getMsg()) ? "数据为空" : resp.getMsg());
            }
            return resp.getData();
        });
    }

    /**
     * Like unwrap, for Object and String payloads only: a missing payload emits the msg (or "").
     */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> unwrapMsg(Observable<BaseResponse<T>> source) {
        // The cast below is unchecked because of erasure. If T were some other type, the String
        // would only fail with ClassCastException where the subscriber uses it, which is why the
        // restriction above matters.
        return source.map(resp -> {
            if (resp.getCode() != 0) {
                throw new ApiException(resp.getCode(), resp.getMsg());
            }
            if (resp.getData() == null) {
                // Example: code 0, msg "sent", data null emits "sent", and a null msg emits ""
                // instead, since the stream cannot carry null.
                return (T) (resp.getMsg() == null ? "" : resp.getMsg());
            }
            return resp.getData();
        });
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    // login
    public Observable<String> sendVerify(String mobile) {
        // unwrapMsg here, so a success without data still emits the server's msg rather than
        // failing.
        return unwrapMsg(mService.sendVerify(mobile));
    }

    public Observable<Doctor> verifyLogin(String mobile, String verifyCode) {
        // unwrap here, so a success code that carries no Doctor fails with code 1 instead of
        // completing empty.
        return unwrap(mService.verifyLogin(mobile, verifyCode));
    }

    public Observable<Doctor> login(String mobile, String password) {
        return unwrap(mService.login(mobile, password));
    }

    public Observable<ChangeTokenRespEntity> changeToken(String doctorFlow) {
        // Goes through the same interceptor, so the current token, if there is one, is sent
        // alongside the doctorFlow field.
        return unwrap(mService.changeToken(doctorFlow));
    }

    // work
    /**
     * flowNo: "Y" or "N" as WorkFragment passes it.
     */
    public Observable<WorkRespEntity> workStationInfo(String doctorFlow, String flowNo, int pageIndex, int pageSize) {
        return unwrap(mService.workStationInfo(doctorFlow, flowNo, pageIndex, pageSize));
    }

    public Observable<ServiceSettingRespEntity> getServiceInfo(String doctorFlow) {
        return unwrap(mService.getServiceInfo(doctorFlow));
    }

    public Observable<ServiceSettingRespEntity> saveService(SaveServiceSettingReqParam param) {
        // Emits the settings the server returns after saving; a success without them still fails
        // with code 1 through unwrap.
        return unwrap(mService.saveService(param));
    }

    /**
     * The doctor's registers for the patient list; an empty name or a null type does not filter.
     */
    public Observable<WorkRespEntity> patientList(String doctorFlow, String patientName, String registerTypeId, int pageIndex, int pageSize) {
        // Retrofit leaves null form fields out of the request entirely, so a null registerTypeId
        // is absent on the wire, while an empty patientName is sent as an empty field.
        return unwrap(mService.patientList(doctorFlow, patientName, registerTypeId, pageIndex, pageSize));
    }

    // visit
    public Observable<VisitDetailRespEntity> visitDetail(String flow, String doctorFlow, int pageIndex, int pageSize) {
        return unwrap(mService.visitDetail(flow, doctorFlow, pageIndex, pageSize));
    }

    public Observable<Object> submitAnswer(SubmitAnswerReqParam param) {
        // The calls typed Object emit either the server's data or its msg string, so a subscriber
        // can rely only on completion or failure, not on the value's type.
        return unwrapMsg(mService.submitAnswer(param));
    }

    /**
     * The five values go as text parts beside the file part.
     */
    public Observable<UploadAudioRespEntity> uploadAudio(String type, String format, String duration, String doctorFlow,
                                                         String visitFlow, MultipartBody.Part audio) {
        // The text() calls follow the order of the ApiService parameters. A null value still
        // produces its named part, with empty content.
        return unwrap(mService.uploadAudio(text(type), text(format), text(duration), text(doctorFlow), text(visitFlow), audio));
    }

    public Observable<Object> finishTreatment(FinishTreatmentReqParam param) {
        return unwrapMsg(mService.finishTreatment(param));
    }

    public Observable<Object> revokeRecipe(RevokeRecipeReqParam param) {
        return unwrapMsg(mService.revokeRecipe(param));
    }

    public Observable<Object> revokeOneRecipe(RevokeOneRecipeReqParam param) {
        return unwrapMsg(mService.revokeOneRecipe(param));
    }

    public Observable<Object> recallQuestionDetail(RecallQuestionDetailReqParam param) {
        return unwrapMsg(mService.recallQuestionDetail(param));
    }

    public Observable<Object> modQuestionNum(ModQuestionNumReqParam param) {
        return unwrapMsg(mService.modQuestionNum(param));
    }

    /**
     * Returns the stored picture's address (relative to base_url).
     */
    public Observable<String> uploadImage(String doctorFlow, MultipartBody.Part image) {
        // unwrap here, so a success that comes back without an address fails with code 1.
        return unwrap(mService.uploadImage(text(doctorFlow), image));
    }

    public Observable<List<Summary>> summaryList(String doctorFlow, String questionFlow) {
        // An empty list passes through; only a null data field fails.
        return unwrap(mService.summaryList(doctorFlow, questionFlow));
    }

    public Observable<Object> addSummary(String doctorFlow, String questionFlow, String summaryDate, String content) {
        // summaryDate is passed as the caller formatted it; nothing here checks or converts it.
        return unwrapMsg(mService.addSummary(doctorFlow, questionFlow, summaryDate, content));
    }

    // medicine
    public Observable<MedListRespEntity> getMedList(MedListReqParam param) {
        return unwrap(mService.getMedList(param));
    }

    public Observable<Object> addCommMed(CommMedReqParam param) {
        return unwrapMsg(mService.addCommMed(param));
    }

    public Observable<DictRespEntity> getDictInfo() {
        return unwrap(mService.getDictInfo());
    }

    public Observable<List<MedItemList>> getCommMedList() {
        // Takes no arguments: the only thing identifying the doctor is the token header added by
        // the interceptor.
        return unwrap(mService.getCommMedList());
    }

    public Observable<List<MedItemList>> getPatientMedList(String patientLinkFlow) {
        return unwrap(mService.getPatientMedList(patientLinkFlow));
    }

    // recipe
    public Observable<RecipeTpDetailRespEntity> getRecipeTpDetail(String doctorFlow, String templateFlow) {
        return unwrap(mService.getRecipeTpDetail(doctorFlow, templateFlow));
    }

    public Observable<RecipeDetailRespEntity> getRecipeDetail(String doctorFlow, String adviceRecipeFlow) {
        return unwrap(mService.getRecipeDetail(doctorFlow, adviceRecipeFlow));
    }

    public Observable<Object> addRecipeTp(RecipeTpReqParam param) {
        return unwrapMsg(mService.addRecipeTp(param));
    }

    public Observable<RecipeTpDetailRespEntity> modRecipeTp(RecipeTpReqParam param) {
        // Unlike addRecipeTp and deleteRecipeTp, this one uses unwrap, so the server must return
        // the template detail or the call fails with code 1.
        return unwrap(mService.modRecipeTp(param));
    }

    public Observable<Object> deleteRecipeTp(RecipeTpReqParam param) {
        return unwrapMsg(mService.deleteRecipeTp(param));
    }

    public Observable<Object> submitRecipe(SubmitRecipeReqParam param) {
        return unwrapMsg(mService.submitRecipe(param));
    }

    public Observable<Object> modRecipe(ModRecipeReqParam param) {
        return unwrapMsg(mService.modRecipe(param));
    }

    public Observable<RecipeTpListRespEntity> getRecipeTpList(String doctorFlow, String key, int pageIndex, int pageSize) {
        return unwrap(mService.getRecipeTpList(doctorFlow, key, pageIndex, pageSize));
    }

    public Observable<RecipeTpListRespEntity> getPatientRecipeList(String doctorFlow, String patientLinkFlow, String key, int pageIndex, int pageSize) {
        return unwrap(mService.getPatientRecipeList(doctorFlow, patientLinkFlow, key, pageIndex, pageSize));
    }

    public Observable<List<ZD>> searchDiag(String key, int pageIndex, int pageSize) {
        // A page with no hits must arrive as an empty list; a null data field fails with code 1.
        return unwrap(mService.searchDiag(key, pageIndex, pageSize));
    }

    /**
     * type: "Zs" chief complaints, "Chat" chat.
     */
    public Observable<List<String>> getChatTpList(String doctorFlow, String type) {
        return unwrap(mService.getChatTpList(doctorFlow, type));
    }

    /**
     * type: "Recipe" or "OfflineRecipe".
     */
    public Observable<RecipeConfig> getRecipeConfig(String doctorFlow, String type) {
        return unwrap(mService.getRecipeConfig(doctorFlow, type));
    }

    public Observable<OfflineRecipeDetailRespEntity> getOfflineRecipe(String registerFlow) {
        return unwrap(mService.getOfflineRecipe(registerFlow));
    }

    public Observable<RecipeQrResp> getRecipeQr(String registerFlow) {
        return unwrap(mService.getRecipeQr(registerFlow));
    }

    public Observable<SubmitOfflineRecipeResp> submitOfflineRecipe(SubmitOfflineRecipeReq req) {
        // unwrap here: the submission must return its response object, otherwise the call fails
        // with code 1.
        return unwrap(mService.submitOfflineRecipe(req));
    }

    public Observable<JudgeOpPwdRespEntity> judgeHasOpPassword(String doctorFlow) {
        return unwrap(mService.judgeHasOpPassword(doctorFlow));
    }

    /**
     * Emits "Y" for the right password, "N" for a wrong one.
     */
    public Observable<String> verifyOpPassword(VerifyOpPasswordReqParam param) {
        // Through unwrapMsg, a success without data emits the msg instead, so a subscriber testing
        // for "Y" sees the msg in that case.
        return unwrapMsg(mService.verifyOpPassword(param));
    }

    // account
    public Observable<VersionRespEntity> getVersion(String versionName) {
        return unwrap(mService.getVersion(versionName));
    }

    public Observable<String> sendModifyPwdVerify(String mobile) {
        // Like sendVerify, a success without data emits the msg, or "" when msg is also null.
        return unwrapMsg(mService.sendModifyPwdVerify(mobile));
    }

    public Observable<Object> modifyPassword(String doctorFlow, String mobile, String verifyCode, String newPassword) {
        return unwrapMsg(mService.modifyPassword(doctorFlow, mobile, verifyCode, newPassword));
    }

    public Observable<GetDensityFreeRespEntity> getDensityFree(String doctorFlow) {
        return unwrap(mService.getDensityFree(doctorFlow));
    }

    public Observable<Object> closeDensityFree(String doctorFlow) {
        return unwrapMsg(mService.closeDensityFree(doctorFlow));
    }

    public Observable<String> getOpPasswordSms(String doctorFlow) {
        return unwrapMsg(mService.getOpPasswordSms(doctorFlow));
    }

    public Observable<Object> saveOpPassword(SaveOpPasswordReqParam param) {
        return unwrapMsg(mService.saveOpPassword(param));
    }

    public Observable<String> sendModifyPhoneVerify(String mobile) {
        return unwrapMsg(mService.sendModifyPhoneVerify(mobile));
    }

    public Observable<Object> modifyPhone(String doctorFlow, String mobile, String verifyCode) {
        return unwrapMsg(mService.modifyPhone(doctorFlow, mobile, verifyCode));
    }

    public Observable<Doctor> getDoctorInfo(String doctorFlow) {
        return unwrap(mService.getDoctorInfo(doctorFlow));
    }

    public Observable<Doctor> saveDoctorInfo(Doctor doctor) {
        // Sends the whole Doctor object as the JSON body and emits the Doctor the server returns;
        // a missing one fails with code 1.
        return unwrap(mService.saveDoctorInfo(doctor));
    }

    /**
     * file: a part named "file" (UploadWrapper.uploadFilePart).
     */
    public Observable<Doctor> uploadAvatar(String doctorFlow, MultipartBody.Part file) {
        // Emits the Doctor the server returns after the upload; a success without one fails with
        // code 1.
        return unwrap(mService.uploadAvatar(text(doctorFlow), file));
    }

    /**
     * photo: the face picture as a part named "file".
     */
    public Observable<Object> applyLicense(String doctorFlow, MultipartBody.Part photo) {
        return unwrapMsg(mService.applyLicense(text(doctorFlow), photo));
    }

    // followup
    /**
     * The signed-in doctor's registers waiting for follow-up; patientName (may be null) filters by name.
     */
    public Observable<WorkRespEntity> followUpRegisterList(String patientName, int pageIndex, int pageSize) {
        // No doctorFlow is sent here, so the token header is the only thing that ties the request
        // to a doctor.
        return unwrap(mService.followUpRegisterList(patientName, pageIndex, pageSize));
    }

    public Observable<List<Schedule>> scheduleList() {
        // Parameterless like getCommMedList; it depends on the token header in the same way.
        return unwrap(mService.scheduleList());
    }

    public Observable<com.galnelor.doc.entity.response.Schedule> scheduleDetail(String scheduleFlow) {
        // The fully qualified Schedule is the same class as the imported Schedule used by
        // scheduleList.
        return unwrap(mService.scheduleDetail(scheduleFlow));
    }

    /**
     * Creates (no scheduleFlow) or saves a schedule; emits the stored one.
     */
    public Observable<com.galnelor.doc.entity.response.Schedule> saveSchedule(com.galnelor.doc.entity.response.Schedule schedule) {
        // unwrap here, so the save must return a schedule; a success without one fails with code
        // 1.
        return unwrap(mService.saveSchedule(schedule));
    }

    public Observable<Object> deleteSchedule(String scheduleFlow) {
        // Through unwrapMsg, so a delete that succeeds without data emits the server's msg.
        return unwrapMsg(mService.deleteSchedule(scheduleFlow));
    }
}
