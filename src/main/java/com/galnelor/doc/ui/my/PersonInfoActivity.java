/*
 * Loads the doctor's profile and lets each row be edited in place, then sends all rows together on
 * save; the avatar follows its own path. Editing a row only changes its TextView. btn_save builds
 * a new Doctor from the rows' current text, and the server's reply is stored and shown again.
 * Picking an avatar copies the chosen image into a cache file and uploads it at once; on success
 * only the new avatar URL is merged into the stored account. mAvatarUrl holds the avatar last
 * shown, so tapping it can open the full-size viewer.
 */
package com.galnelor.doc.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Doctor;
import com.galnelor.doc.interfaces.contract.AccountContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.AccountPresenter;
import com.galnelor.doc.ui.common.PhotoViewActivity;
import com.galnelor.doc.util.ImageLoadUtils;
import com.galnelor.doc.util.PickerUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.StateLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 个人信息: the profile from the server; rows edit their field, btn_save saves them; the avatar is
 * picked from the gallery and uploaded at once.
 */
public class PersonInfoActivity extends BaseMvpActivity<AccountContract.Presenter> implements AccountContract.View {
    /**
     * Request code that onActivityResult uses to recognise the gallery pick.
     */
    private static final int REQUEST_AVATAR = 1;

    TextView tvTitle;
    ImageView ivAvatar;
    TextView tvNick;
    TextView tvSex;
    StateLinearLayout sll;
    TextView tvInfo;
    TextView tvGood;
    TextView tvDepartment;
    TextView tvHospital;
    TextView tvDocTitle;
    TextView tvIdNo;
    private String mAvatarUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        // Retrying from the error page repeats the same fetch that initData makes.
        sll.setonErrorRefreshListener(() -> mPresenter.getDoctorInfo());
    }

    @Override
    public void initData() {
        mPresenter.getDoctorInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_avatar:
                // ACTION_GET_CONTENT with an image MIME type lets any app that offers images
                // answer; the chooser gives the choice a title.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "选择头像"), REQUEST_AVATAR);
                break;
            case R.id.iv_avatar:
                // Before the profile loads, or when it has no avatar, tapping does nothing.
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    Bundle bundle = new Bundle();
                    // The viewer takes a list of URLs, so the single avatar is wrapped in a
                    // one-item list.
                    bundle.putStringArrayList(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Collections.singletonList(mAvatarUrl)));
                    launchActivity(PhotoViewActivity.class, bundle);
                }
                break;
            case R.id.rl_sex:
                // The picker starts at the current sex text and writes the choice back into tvSex;
                // nothing is sent until btn_save.
                PickerUtils.selectSex(this, StringUtils.getTextView(tvSex), tvSex::setText);
                break;
            case R.id.rl_nick:
                // Each row passes itself so the dialog can take its title from the row's label.
                edit(view, tvNick);
                break;
            case R.id.rl_id_no:
                edit(view, tvIdNo);
                break;
            case R.id.rl_hospital:
                edit(view, tvHospital);
                break;
            case R.id.rl_department:
                edit(view, tvDepartment);
                break;
            case R.id.rl_job_title:
                edit(view, tvDocTitle);
                break;
            case R.id.rl_good:
                edit(view, tvGood);
                break;
            case R.id.rl_info:
                edit(view, tvInfo);
                break;
            case R.id.btn_save:
                // A fresh Doctor carries only the eight text fields; the avatar URL and any other
                // fields are not set here.
                Doctor doctor = new Doctor();
                doctor.setDoctorName(StringUtils.getTextView(tvNick));
                doctor.setDoctorSex(StringUtils.getTextView(tvSex));
                doctor.setDoctorIdNo(StringUtils.getTextView(tvIdNo));
                doctor.setHospitalName(StringUtils.getTextView(tvHospital));
                doctor.setDeptName(StringUtils.getTextView(tvDepartment));
                doctor.setTitleName(StringUtils.getTextView(tvDocTitle));
                doctor.setGoodAt(StringUtils.getTextView(tvGood));
                doctor.setIntroduction(StringUtils.getTextView(tvInfo));
                mPresenter.saveDoctorInfo(doctor);
                break;
            default:
                break;
        }
    }

    /**
     * A text input for the row's value, titled with the row's label (its first child).
     */
    private void edit(View row, TextView value) {
        // The dialog edits a copy of the text: the row only changes when 确定 is pressed, and 取消
        // leaves it as it was.
        EditText et = new EditText(this);
        et.setText(value.getText());
        // Puts the cursor at the end of the current text.
        et.setSelection(et.length());
        // The casts require the row to be a ViewGroup whose first child is a TextView label.
        new AlertDialog.Builder(this)
                .setTitle(((TextView) ((ViewGroup) row).getChildAt(0)).getText())
                .setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> value.setText(StringUtils.getEditText(et)))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a content Uri leaves
        // everything as it was.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The file name is fixed, so each pick overwrites the previous copy in the cache dir.
        File file = new File(getCacheDir(), "avatar.jpg");
        // The content Uri is copied to a local file because the upload takes a File;
        // try-with-resources closes both streams, also on failure.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            toast("无法读取图片");
            return;
        }
        // Reached only after a full copy, because every failure returns before this line.
        mPresenter.uploadAvatar(file);
    }

    @Override
    public void getDoctorInfoSuccess(Doctor doctor) {
        // Fills every row, which also overwrites unsaved edits; saveDoctorInfoSuccess reuses this
        // method to show what the server kept.
        tvNick.setText(doctor.getDoctorName());
        tvSex.setText(doctor.getDoctorSex());
        tvIdNo.setText(doctor.getDoctorIdNo());
        tvHospital.setText(doctor.getHospitalName());
        tvDepartment.setText(doctor.getDeptName());
        tvDocTitle.setText(doctor.getTitleName());
        tvGood.setText(doctor.getGoodAt());
        tvInfo.setText(doctor.getIntroduction());
        showAvatar(doctor.getAvatarUrl());
    }

    @Override
    public void saveDoctorInfoSuccess(Doctor doctor) {
        // The server's Doctor replaces the stored account as a whole.
        AccountManager.getInstance().saveUserInfo(this, doctor);
        getDoctorInfoSuccess(doctor);
        toast("保存成功");
    }

    @Override
    public void uploadAvatarSuccess(Doctor doctor) {
        // Only the avatar: the other rows may hold edits not saved yet.
        Doctor stored = AccountManager.getInstance().getUserInfo(this);
        stored.setAvatarUrl(doctor.getAvatarUrl());
        AccountManager.getInstance().saveUserInfo(this, stored);
        // This also updates mAvatarUrl, so the viewer opens the new picture.
        showAvatar(doctor.getAvatarUrl());
        toast("头像已更新");
    }

    private void showAvatar(String url) {
        // Kept for the full-size viewer opened from iv_avatar.
        mAvatarUrl = url;
        ImageLoadUtils.loadImage(this, url, ivAvatar, R.drawable.ic_placeholder);
    }

    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }
}
