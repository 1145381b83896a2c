package com.galnelor.doc.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.util.StringUtils;

/**
 * 网页: shows one url in a WebView; the title bar shows the page's title.
 */
public class WebViewActivity extends BaseActivity {

    LinearLayout llWrap;
    TextView tvTitle;

    private WebView mWebView;

    /**
     * A url not starting with "http" is a path relative to the server address (base_url).
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        String url = StringUtils.strSafe(getIntent().getStringExtra("url"));
        if (!url.startsWith("http")) {
            url = getString(R.string.base_url) + url;
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
        llWrap.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
    }

    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, which unbinds llWrap.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
