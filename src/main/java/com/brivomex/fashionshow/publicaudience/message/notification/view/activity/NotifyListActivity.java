/*
 * Hosts one notification list screen whose fragment depends on a type string from the launch
 * intent. show packs the type and title into the intent. onCreate then binds views, reads both
 * extras, sets the toolbar and subtitle, and swaps the chosen fragment into the container.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.view.fragment.NotifyInviteFragment;
import com.brivomex.fashionshow.publicaudience.message.notification.view.fragment.NotifySponsorFragment;
import com.brivomex.fashionshow.publicaudience.message.notification.view.fragment.NotifyTodoFragment;

public class NotifyListActivity extends EFBaseActivity {
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_TITLE = "title";
    private String mCurType;
    private String mTitle;
    private Unbinder mUnbinder;

    /**
     * Either argument may be null; obtainIntent replaces a missing title and findFragmentByType
     * routes a missing type to the sponsor list.
     */
    public static void show(Context context, String type, String title) {
        Intent intent = new Intent(context, NotifyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TYPE, type);
        bundle.putString(PARAM_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_container);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    private void obtainIntent() {
        mCurType = getIntent().getStringExtra(PARAM_TYPE);
        mTitle = getIntent().getStringExtra(PARAM_TITLE);
        // A null or empty title falls back to a fixed default string, so the subtitle always has
        // text.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "通知列表";
        }
    }

    private void initData() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName(mTitle);
        Fragment fragment = findFragmentByType(mCurType);
        if (fragment != null) {
            // replace rather than add, so the container holds only the fragment chosen for this
            // type.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_notify_container_content, fragment
            ).commit();
        }
    }

    private Fragment findFragmentByType(String type) {
        if (TextUtils.isEmpty(type)) {
            // Here mCurType is null or empty, and that value is handed to the sponsor fragment
            // unchanged.
            return NotifySponsorFragment.getInstance(mCurType);
        }
        if (TextUtils.equals("INVITE", type)) {
            return NotifyInviteFragment.getInstance(mCurType);
        } else if (TextUtils.equals("TODOLIST", type)) {
            return new NotifyTodoFragment();
        } else {
            return NotifySponsorFragment.getInstance(mCurType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder stays null if onCreate never reached bind, and unbind throws on a second call,
        // so it is released once here.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
