/*
 * Captures the doctor's face with the camera and submits it as the licence application through
 * AccountPresenter. The camera opens only once the preview surface exists and camera permission is
 * held; surfaceCreated and the permission result both try openCamera, and whichever comes last
 * succeeds. A capture tap takes a picture, writes it to a cache file and passes it to
 * applyLicense. applyLicenseResult then restarts the preview for another try, returns RESULT_OK,
 * or opens ApplyFailActivity and closes, and mCapturing blocks further taps until it runs.
 */
package com.galnelor.doc.ui.license;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.interfaces.contract.AccountContract;
import com.galnelor.doc.presenter.AccountPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 人脸采集: front camera preview on surface_view; btn_capture takes a picture and submits the licence
 * application with it. Accepted: RESULT_OK and close; refused: ApplyFailActivity.
 */
public class FaceCaptureActivity extends BaseMvpActivity<AccountContract.Presenter>
        implements AccountContract.View, SurfaceHolder.Callback {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1;

    SurfaceView mSurfaceView;
    TextView mTvTitle;
    ImageView mIvOval;
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera does nothing without it.
     */
    private boolean mSurfaceReady;
    /**
     * Set by a capture tap and cleared in applyLicenseResult, so taps in between take no second
     * picture.
     */
    private boolean mCapturing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_capture;
    }

    @Override
    public AccountContract.Presenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("人脸采集");
        // With permission already held, surfaceCreated opens the camera; otherwise the grant in
        // onRequestPermissionsResult does.
        mSurfaceView.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Checks the actual permission state rather than grantResults; a refusal closes the
        // screen.
        if (hasCameraPermission()) {
            openCamera();
        } else {
            toast("请允许使用相机后再进行人脸采集");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed whenever the surface goes away, and a later surfaceCreated opens it
        // again.
        mSurfaceReady = false;
        releaseCamera();
    }

    /**
     * The front camera (else the first one) previewing on the surface, once both the surface and the
     * permission are there.
     */
    private void openCamera() {
        // Returns early if a camera is already open, so both callers may run in either order and
        // only one camera is opened.
        if (mCamera != null || !mSurfaceReady || !hasCameraPermission()) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            toast("未检测到摄像头");
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Scans ids from the highest down to 1 for a front camera; if none is found the loop stops
        // at id 0, which is used whatever its facing: with 2 cameras and id 1 facing back, id 0 is
        // chosen.
        int id = count - 1;
        for (; id > 0; id--) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        // Reads info again for the chosen id, because the loop may have left it holding another
        // camera's data.
        Camera.getCameraInfo(id, info);
        try {
            // A front sensor at orientation 270 gives a display rotation of (360 - 270) % 360 =
            // 90; a back sensor at 90 uses 90 as is.
            mCamera = Camera.open(id);
            // Portrait screen; the front camera's preview is mirrored.
            mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any failure while opening or starting the preview releases what was opened, so a
            // later surfaceCreated can try again.
            releaseCamera();
            toast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_capture:
                if (mCamera == null) {
                    toast("相机未就绪");
                } else if (!mCapturing) {
                    mCapturing = true;
                    // The JPEG callback passes the bytes to submit; the preview stops after the
                    // picture, and a retry restarts it in applyLicenseResult.
                    mCamera.takePicture(null, null, (data, camera) -> submit(data));
                }
                break;
            default:
                break;
        }
    }

    private void submit(byte[] jpeg) {
        File photo = new File(getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An empty picture takes the same retry path as a failed write.
            if (jpeg == null || jpeg.length == 0) {
                throw new IOException("no picture");
            }
            out.write(jpeg);
        } catch (IOException e) {
            // 65281 is handled locally as a retry, without a server call.
            applyLicenseResult(65281, "拍照失败，请重试");
            return;
        }
        mPresenter.applyLicense(photo);
    }

    @Override
    public void applyLicenseResult(int code, String msg) {
        mCapturing = false;
        if (code == 65281) {
            // The preview stopped with the picture; try again.
            toast(msg);
            if (mCamera != null) {
                mCamera.startPreview();
            }
            return;
        }
        // Code 0 means accepted and returns RESULT_OK to LicenseApplyActivity; any other code
        // shows the message on ApplyFailActivity; both cases close this screen.
        if (code == 0) {
            toast(msg);
            setResult(RESULT_OK);
        } else {
            ApplyFailActivity.launch(this, msg);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the camera if surfaceDestroyed has not already done so.
        releaseCamera();
        super.onDestroy();
    }
}
