/*
 * Shows the guide layout without a toolbar. Its enter button records that the guide has been seen,
 * opens login and finishes this screen, so pressing back does not return here.
 */
package com.brivomex.fashionshow.publicaudience.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;

/**
 * 引导页: 只在首次启动显示, 之后到登录
 */
public class GuideActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        hiddenToolBar();
        findViewById(R.id.guide_btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before leaving, so the flag is set even if login is never completed.
                SharePreferHelper.setGuideHasShown();
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                String exhid = getIntent().getStringExtra("exhid");
                // The exhid extra this screen was started with is passed on to login; without one,
                // a fixed default is used.
                intent.putExtra("exhid", exhid != null ? exhid : "7b7cb5b44b6f40fe8b318bca34738d8d");
                startActivity(intent);
                finish();
            }
        });
    }
}
