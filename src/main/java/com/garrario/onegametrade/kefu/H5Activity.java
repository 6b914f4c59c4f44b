/*
 * Shows a web page on a titled screen. ToActivity puts url and title into intent extras,
 * getTitleName reads the title back, and initView loads the url into the layout's WebView.
 */
package com.garrario.onegametrade.kefu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.base.BaseTitleActivity;

public class H5Activity extends BaseTitleActivity<BasePresenter> {

    /**
     * The keys "url" and "title" must match those read in getTitleName and initView.
     */
    public static void ToActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
