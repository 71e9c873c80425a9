/*
 * Shows the settings screen, with the stored user's profile, the current cache size and links to
 * related pages. onCreate binds views, builds a custom toolbar, wires its back and logout buttons,
 * shows the cache size and fills the profile from the single stored user record. A broadcast
 * receiver refreshes the profile whenever a user-info update action arrives. It is registered in
 * initView and unregistered in onDestroy. Row clicks are dispatched by view id to other activities
 * or to cache clearing.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brivomex.fashionshow.moblib.MobHelper;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.WebTagActivity;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.mine.info.view.MyInfoActivity;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.activity.FeedbackActivity;
import com.brivomex.fashionshow.publicaudience.mine.setting.mycard.MyCardActivity;
import com.brivomex.fashionshow.publicaudience.utils.DataCleanManager;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity extends EFBaseActivity {

    @BindView(R.id.iv_setting_avatar)
    CircleImageView ivSettingAvatar;
    @BindView(R.id.tv_setting_name)
    TextView tvSettingName;
    @BindView(R.id.tv_setting_grade)
    TextView tvSettingGrade;
    @BindView(R.id.tv_setting_company)
    TextView tvSettingCompany;
    @BindView(R.id.tv_caching)
    TextView tvCaching;
    private View mSettingToolBarView;
    private ImageView ivSettingBack;
    private ImageView ivSettingClose;
    private Unbinder unbinder;
    public static final String PAGE_TYPE_ID = "pageId";
    public static final int PAGE_TYPE_INFO = 11; //个人信息
    /**
     * Re-reads the stored user on each update broadcast, so the screen reflects edits made on
     * other pages while it is open.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.user.info.update", intent.getAction())) {
                initViewData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initViewData and setCaching, because both write into the bound
        // TextViews.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        setCaching();

        initViewData();
    }

    private void initViewData() {
        // Reads the one stored user row through a greenDAO unique query, which throws if more than
        // one row exists. If no row exists, the layout's default texts are left as they are.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        if (userInfo == null) {
            return;
        }
        tvSettingName.setText(userInfo.getPsjName());
        tvSettingCompany.setText(userInfo.getPsjComName());

        String typeString = userInfo.getPsjType();
        // An empty or null type hides the grade label entirely instead of showing a blank badge.
        if (!TextUtils.isEmpty(typeString)) {
            tvSettingGrade.setVisibility(View.VISIBLE);
            tvSettingGrade.setText(typeString);
        } else {
            tvSettingGrade.setVisibility(View.GONE);
        }

        // The image loads asynchronously into a SimpleTarget, so the avatar keeps its current
        // image until onResourceReady runs.
        Glide.with(this).load(userInfo.getHeadPortrait())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap falls back to the default avatar drawable.
                        if (resource == null) {
                            ivSettingAvatar.setImageResource(R.drawable.mrtx_icon);
                        } else {
                            ivSettingAvatar.setImageBitmap(resource);
                        }
                    }
                });
    }

    private void setCaching() {
        tvCaching.setText(getCaching());
    }

    private String getCaching() {
        // Stays null if computing the size throws, and setText(null) then shows an empty label
        // instead of crashing.
        String cacheSize=null;
        try {
            cacheSize=DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private void initView() {
        // The toolbar layout is inflated without a parent. Its back and close icons are looked up
        // on this detached view before it is handed to initToolbar.
        mSettingToolBarView = LayoutInflater.from(this).inflate(R.layout.view_mine_toolbar_setting, null);
        ivSettingBack = (ImageView) mSettingToolBarView.findViewById(R.id.iv_setting_back);
        ivSettingClose = (ImageView) mSettingToolBarView.findViewById(R.id.iv_setting_close);
        initToolbar(0, mSettingToolBarView, false, true);
        //副标题
        initSubTitleName("设置");
        // Registering here pairs with the unregister call in onDestroy; both use the same
        // mReceiver instance.
        ReceiverManager.getIntance().registerReceiver(this, mReceiver, "com.user.info.update");
    }

    private void initListener() {
        ivSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivSettingClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout is only done after confirmation in this dialog; the negative button
                // simply dismisses it.
                AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要退出登录？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            //取消按钮事件
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            //确定按钮事件
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Logs out through MobHelper first, then opens MainActivity with a
                                // loginOut flag set to true.
                                MobHelper.getInstance().logout(false, null);

                                startActivity(new Intent(SettingActivity.this, MainActivity.class).putExtra("loginOut", true));

                                dialog.dismiss();


                            }
                        })
                        .create();
                // Touching outside does not cancel, so the user must pick one of the two buttons.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and their click listeners.
        unbinder.unbind();
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }

    @OnClick({ R.id.layout_setting_info, R.id.layout_setting_demand, R.id.layout_setting_card, R.id.layout_setting_about, R.id.layout_setting_feedback, R.id.layout_setting_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_setting_info:
                Intent intent = new Intent(this, MyInfoActivity.class);
                intent.putExtra(PAGE_TYPE_ID,PAGE_TYPE_INFO);
                startActivity(intent);
                break;
            // Opens the web tag page for the fixed exhibition id, passing the saved token.
            case R.id.layout_setting_demand:

                WebTagActivity.Entry tagEntry = new WebTagActivity.Entry();
                tagEntry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                tagEntry.token = SharePreferHelper.getToken();
                WebTagActivity.start(SettingActivity.this, tagEntry);

                break;
            case R.id.layout_setting_card:
                startActivity(new Intent(this, MyCardActivity.class));
                break;
            // The about row is bound but takes no action.
            case R.id.layout_setting_about:
                break;
            case R.id.layout_setting_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.layout_setting_delete:
                // Clears the cache and then recomputes the size, so the label shows what remains.
                DataCleanManager.clearAllCache(this);
                setCaching();
                break;
        }
    }
}
