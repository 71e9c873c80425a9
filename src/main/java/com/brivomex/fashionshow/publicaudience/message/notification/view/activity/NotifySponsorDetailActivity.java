/*
 * Shows a single notification's time and content, both taken as plain strings from the launch
 * intent under PARAM_TIME and PARAM_CONTENT. onCreate binds the two TextViews, reads the extras,
 * then sets the toolbar, a fixed subtitle and the two texts.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;

@Deprecated
public class NotifySponsorDetailActivity extends EFBaseActivity {

    public static final String PARAM_TIME = "time";
    public static final String PARAM_CONTENT = "content";
    @BindView(R.id.message_tv_notify_detail_time)
    TextView mTextTime;
    @BindView(R.id.message_tv_notify_detail_content)
    TextView mTextContent;
    private String mNotifyTime, mNotifyContent;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_sponsor_detail);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    private void obtainIntent() {
        mNotifyTime = getIntent().getStringExtra(PARAM_TIME);
        // Missing extras come back as null, and TextView.setText(null) then shows empty text
        // rather than failing.
        mNotifyContent = getIntent().getStringExtra(PARAM_CONTENT);
    }

    private void initData() {
        // The toolbar's back arrow simply finishes this activity; there is no result or broadcast.
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName("通知详情");
        mTextContent.setText(mNotifyContent);
        mTextTime.setText(mNotifyTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mTextTime and mTextContent, so they must not be touched after onDestroy.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
