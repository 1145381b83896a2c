package com.galnelor.doc.ui.license;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;

/**
 * 人脸采集: camera preview and capture for the licence application.
 */
public class FaceCaptureActivity extends BaseActivity {

    SurfaceView mSurfaceView;
    TextView mTvTitle;
    ImageView mIvOval;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_capture;
    }

    @Override
    public void initView() {
        mTvTitle.setText("人脸采集");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
