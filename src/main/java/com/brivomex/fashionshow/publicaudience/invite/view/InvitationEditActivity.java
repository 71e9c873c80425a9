/*
 * Lets the user pick an invitation date within the exhibition's dates and send it for one
 * exhibitor. `startInvite` opens the screen with the exhibitor id and name. `onCreate` binds
 * views, reads those extras and creates the presenter. Tapping the time field builds a date-only
 * picker on first use; tapping send validates the date, shows progress and calls the presenter.
 * The presenter's callbacks close the progress dialog, toast the result and, on success, finish
 * the screen one second later.
 */
package com.brivomex.fashionshow.publicaudience.invite.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.invite.InviteContract;
import com.brivomex.fashionshow.publicaudience.invite.presenter.InvitePresenter;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * @description 邀约
 */

public class InvitationEditActivity extends EFBaseActivity implements InviteContract.IInviteView{

    /**
     * Extra keys shared by `startInvite` and `obtainIntent`; both must use the same strings.
     */
    public static final String PARAM_SUBJECT_ID = "exhibitorId";

    public static final String PARAM_EXHIBITOR_NAME = "exhibitorName";

    @BindView(R.id.tv_invitation_edit_name)
    TextView mTextName;

    @BindView(R.id.tv_invitation_edit_time)
    TextView mTextInviteTime;

    private Unbinder mUnbinder;

    /** 展商Id **/
    private String mSubjectId;

    private String mExhibitorName;

    TimePickerView mTimePickerView;

    private String mExhibitionStartDate;

    private String mExhibitionEndDate;

    private InviteContract.Presenter mPresenter;


    /**
     * Returns without starting anything when the id is null or empty, so the screen only opens
     * with an exhibitor id. A null name just leaves the name view empty.
     */
    public static void startInvite(Context context, String exhibitorId, String exhibitorName){
        if(TextUtils.isEmpty(exhibitorId)){
            return;
        }
        Intent intent = new Intent(context, InvitationEditActivity.class);
        intent.putExtra(PARAM_EXHIBITOR_NAME, exhibitorName);
        intent.putExtra(PARAM_SUBJECT_ID, exhibitorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_edit);
        // Binding must happen before `initData`, which writes to `mTextName`.
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    private void obtainIntent(){
        mSubjectId = getIntent().getStringExtra(PARAM_SUBJECT_ID);
        mExhibitorName = getIntent().getStringExtra(PARAM_EXHIBITOR_NAME);
    }

    private void initData(){
        initToolbar(R.drawable.back, "", true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The exhibition range is read once at creation; the picker built later uses these values.
        mExhibitionStartDate = AppConfig.getExhibitStartTime();
        mExhibitionEndDate = AppConfig.getExhibitionEndTime();
        mPresenter = new InvitePresenter(this);

        mTextName.setText(mExhibitorName);
    }

    @OnClick(R.id.tv_invitation_edit_time)
    public void onTimeSelect(View view) {
        // The picker is built on the first tap and reused, so later taps keep the range it was
        // built with.
        if(mTimePickerView == null){
            initDateDialog();
        }
        mTimePickerView.show();
    }

    @OnClick(R.id.tv_invite_send)
    public void onInviteSend(View view) {
        // Only the picker writes this text, in `yyyy-MM-dd` form, so empty means no date chosen.
        // The text is sent exactly as shown.
        String date = mTextInviteTime.getText().toString();
        if(TextUtils.isEmpty(date)){
            showToast("请选择邀约时间");
            return;
        }
        // The progress dialog stays open until one of the two presenter callbacks stops it.
        startProgressDialog("正在提交...");
        mPresenter.sendInvitation(mSubjectId, date);
    }

    /**
     * 初始化日期选择器
     */
    private void initDateDialog() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());

        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTextInviteTime.setText(DateUtils.getDate(date, "yyyy-MM-dd"));
            }
        }).setTitleText("选择时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelColor(ThemeConfig.getConfigThemeColor())
                .setSubmitColor(ThemeConfig.getConfigThemeColor())
                .setRangDate(convertTimeToCalendar(mExhibitionStartDate), convertEndTimeToCalendar(mExhibitionEndDate))
                .build();

        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {

            // Makes the picker content full width and anchored to the bottom, with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 将结束时间转化时间控件的终点坐标
     */
    private Calendar convertEndTimeToCalendar(String endTime){
        // An empty end time yields null rather than being parsed.
        if(TextUtils.isEmpty(endTime)){
            return null;
        }
        return convertTimeToCalendar(endTime);
    }

    /**
     * 将开始时间转化为时间控件的起点坐标
     */
    private Calendar convertTimeToCalendar(String time){
        // Parses the text as `yyyy-MM-dd` into milliseconds, then turns those milliseconds into a
        // `Calendar` for the picker range.
        return DateUtils.getDate(DateUtils.formatDateToMillis(time, "yyyy-MM-dd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners once the activity is destroyed.
        mUnbinder.unbind();
    }

    /**
     * The argument is ignored; the presenter is created in `initData`.
     */
    @Override
    public void setPresenter(InviteContract.Presenter presenter) {

    }

    @Override
    public void onInvitationSuccess() {
        stopProgressDialog();
        showToast("邀约提交成功");
        // Closes the screen 1000 ms after the success toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onInvitationFailed(String message) {
        // The screen stays open after a failure, so the user can change the date and send again.
        stopProgressDialog();
        showToast(message);
    }
}
