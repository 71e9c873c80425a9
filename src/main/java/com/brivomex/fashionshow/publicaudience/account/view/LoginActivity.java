/*
 * Runs a phone-number login screen where the user types a phone number, solves an image captcha,
 * asks for an SMS code and then logs in with the phone number and SMS code. ButterKnife binds the
 * views in onCreate. The input handlers check fields locally and call a LoginPresenter, which
 * answers through the LoginContract.LoginView callbacks below. After an SMS request succeeds, a
 * 60-second TimeCount locks the code button and the phone field. On a successful login the
 * returned UserInfo replaces the stored user rows, and initTargetStatus picks the next screen.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.RegexChk;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.LoginContract;
import com.brivomex.fashionshow.publicaudience.account.presenter.LoginPresenter;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.WebTagActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.utils.BitmapUtils;
import com.brivomex.fashionshow.publicaudience.widget.ErrorHintView;
import com.brivomex.fashionshow.publicaudience.widget.edit.EditPatternPhone;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoginActivity extends EFBaseActivity implements LoginContract.LoginView {


    @BindView(R.id.edit_phonenum)
    EditText editPhonenum;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    private Unbinder mUnbinder;

    /**
     * Built in initData rather than handed in through setPresenter, so it exists only after
     * onCreate has run initData.
     */
    private LoginContract.Present mPresenter;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.et_graphics_verify)
    EditText etGraphicsVerify;
    @BindView(R.id.iv_graphics_verify)
    ImageView ivGraphicsVerify;
    @BindView(R.id.error_hint)
    ErrorHintView error_hint;
    @BindView(R.id.autoFrameLayout)
    AutoRelativeLayout autoFrameLayout;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private TextWatcher mEditPattern;
    /**
     * Both text sizes hold pixel values because afterTextChangedForPhoneNum applies them with
     * COMPLEX_UNIT_PX.
     */
    private int mPhoneEmptyTextSize;
    private int mPhoneContentTextSize;
    private TimeCount mTime;
    /**
     * Starts false and is never set back, so only the first onNewIntent fetches a new captcha.
     */
    private boolean mFirstLoad = false;
    private void initGraphicCode() {
        mPresenter.getGraphicCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, which uses editPhonenum. initData must run
        // before initGraphicCode, which needs mPresenter.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_login);
        mUnbinder = ButterKnife.bind(this);
        initData();
        initGraphicCode();
    }

    private void initData() {
        hiddenToolBar();
        // Converted to pixels once here so each text change can reuse them without converting
        // again.
        mPhoneContentTextSize = AppUtil.dip2px(this, 15f);
        mPhoneEmptyTextSize = AppUtil.dip2px(this, 14.4f);
        // The presenter is created before setText below, because setText fires the bound
        // after-text-changed handler, and that handler calls mPresenter.
        mPresenter = new LoginPresenter(this);

        mEditPattern = new EditPatternPhone(editPhonenum);
        editPhonenum.addTextChangedListener(mEditPattern);
        // The watcher and the ButterKnife text handler both see this restored number, so a stored
        // 11-digit number is saved again at once, or reported as a network error when offline.
        editPhonenum.setText(mPresenter.getPsnMobile(this));
        // A 60000 ms total with 1000 ms ticks gives about sixty onTick calls, one per second, and
        // then onFinish.
        mTime = new TimeCount(60000,1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The captcha refresh depends on mFirstLoad, but both input fields are cleared on every
        // new intent. The null checks cover views that are not bound.
        if (mPresenter != null && !mFirstLoad){
            mFirstLoad = true;
            mPresenter.getGraphicCode();
        }

        if (editCode != null){
            editCode.setText("");
        }
        if ( etGraphicsVerify != null){
            etGraphicsVerify.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Cancelling stops later ticks from touching views that unbind has just released.
        if (mTime != null){
            mTime.cancel();
            mTime = null;
        }
    }


    @Override
    public void netError(String msg) {
        // The msg argument is ignored, and a fixed string resource is shown instead.
        Toast.makeText(getApplicationContext(),R.string.toast_nouse,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(LoginContract.Present presenter) {
    }

    @Override
    public void getGraphicCodeSuccess(BaseResponse<String> response) {
        // The data field carries a base64 image. Empty data or a bitmap that cannot be decoded
        // leaves the current image as it is.
        String msg = response.getMessage();
        String data = response.getData();
        if (!TextUtils.isEmpty(data)) {
            // 解码验证码图片并显示
            Bitmap bitmap = BitmapUtils.base64ToBitmap(data);
            if (null != bitmap) {
                ivGraphicsVerify.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void getGraphicCodeFailed() {
        showToast("图片验证码加载失败，请点击重新加载");
    }

    @Override
    public void getSmsCodeFailed(BaseResponse response) {
        // Null response shows the default. A response with no code shows its message, or the
        // default if the message is empty. Codes 1003 and 2001 show the default, clear the captcha
        // input and load a new image. Any other code shows the server message.
        String defaultMsg = "短信验证码获取失败，请重试";
        if (null == response) {
            showToast(defaultMsg);
            return;
        }

        String code = response.getCode();
        if (TextUtils.isEmpty(code)) {
            showToast(TextUtils.isEmpty(response.getMessage()) ? defaultMsg : response.getMessage());
            return;
        }

        // 这两种错误码需要重新获取图形验证码
        if ((TextUtils.equals(code, "1003"))
                || (TextUtils.equals(code, "2001"))) {
            showToast( defaultMsg);
            String graphicCode = etGraphicsVerify.getText().toString().trim();
            String phoneNumber = getPhoneNum();
            etGraphicsVerify.setText("");
            mPresenter.getGraphicCode();
        } else {
            showToast(TextUtils.isEmpty(response.getMessage()) ? defaultMsg : response.getMessage());
        }
    }

    @Override
    public void getSmsCodeSuccess() {
        // The countdown starts only on success, so a failed request leaves the code button
        // clickable.
        mTime.start();
    }

    @Override
    public void loginSuccess(BaseResponse<UserInfo> response) {
        stopProgressDialog();
        // Failures arrive here as well as successes. A null response keeps the generic text, and
        // any other response shows its own message. Code 1003 instead clears the SMS field,
        // requests a new SMS with the current phone and captcha text, and returns after one toast.
        if (response == null || !response.isSuccess()){
            String showMsg = "登录失败,请重试";
            if (response != null){
                showMsg = response.getMessage();
                String code = response.getCode();
                if (TextUtils.equals(code, "1003")) {
                    showToast(showMsg);
                    String graphicCode = etGraphicsVerify.getText().toString().trim();
                    String phoneNumber = getPhoneNum();
                    editCode.setText("");
                    mPresenter.getSmsCode(phoneNumber, graphicCode); // 重新获取短信
                    return;
                }
            }
            showToast(showMsg);
            return;
        }
        UserInfo data = response.getData();
        UserInfoDao userInfoDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
        // deleteAll before insert keeps exactly one user row, the one just logged in.
        userInfoDao.deleteAll();
        LogUtils.d("UserInfop--" + data);
        userInfoDao.insert(data);
        final UserInfo userInfo = data;
        initTargetStatus(userInfo);
        if (mTime != null){
            // onFinish is called directly to re-enable the code button and the phone field right
            // away, and cancel then stops any further ticks.
            mTime.onFinish();
            mTime.cancel();
        }
    }

    private void initTargetStatus(final UserInfo userInfo){
        // The face check comes first. When face verification is on and the user has no face icon,
        // FaceVerifyActivity opens whatever the registration state.
        if (AppConfig.isNeedFaceVerify() && (TextUtils.isEmpty(userInfo.getFaceIcon()))) {
            Intent faceVerifyActivity = new Intent(LoginActivity.this, FaceVerifyActivity.class);
            startActivity(faceVerifyActivity);
        } else {
            // A null registration flag is checked before isRegistered, so a missing flag falls to
            // the card-login branch.
            if (userInfo.getRegistered() != null && userInfo.isRegistered()){
                if (TextUtils.isEmpty(userInfo.getPsjVisitorCard())) {
                    // A registered user without a visitor card goes through WebTagActivity, which
                    // gets a fixed exhibition id, the stored token and the main-screen intent to
                    // pass on. Only the branch with a card below finishes this activity.
                    final Intent mainIntent = new Intent(this, MainActivity.class);
                    final WebTagActivity.Entry entry = new WebTagActivity.Entry();
                    entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
                    entry.token = SharePreferHelper.getToken();
                    WebTagActivity.start(this,entry,mainIntent);
                } else {
                    // 跳转主页
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }else {
                startActivity(new Intent(this, CardLoginActivity.class));
            }
        }
    }

    @Override
    public void loginFailed(String msg) {
        stopProgressDialog();
        // One specific generic failure text from the presenter is swapped for a retry prompt, and
        // any other message is shown unchanged.
        if (!TextUtils.equals("获取数据失败", msg)){
            showToast(msg);
        }else {
            showToast("登录失败,请重试!");
        }
    }

    @Override
    public void loginTimeOut() {
        stopProgressDialog();
        showToast("登录失败,请重试!");
        if (mPresenter != null) {
            // A new captcha is requested so the user retries with a fresh image.
            mPresenter.getGraphicCode();
        }
    }

    private String getPhoneNum() {
        // Drops all spaces, including inner ones, so "123 4567 8901" becomes "12345678901" before
        // validation or saving.
        return editPhonenum.getText().toString().trim().replace(" ", "");
    }

    @OnFocusChange(R.id.edit_phonenum)
    public void editmobileFocusChange(View view, boolean focus) {
        String mobile = getPhoneNum();
        // Checks run only when the field loses focus. An empty number only shows a hint, an
        // invalid number is also cleared, and a valid number is saved.
        if (!focus) {
            if (TextUtils.isEmpty(mobile)) {
                error_hint.errorHint("手机号不能为空");
            } else if (!RegexChk.getInstance().checkPhone(mobile)) {
                error_hint.errorHint("手机号格式不正确,请重新输入");
                editPhonenum.setText("");
            } else {
                mPresenter.savePsnMobile(this, mobile);
            }
        }
    }





    @OnTextChanged(value = R.id.edit_phonenum, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedForPhoneNum(Editable s) {
        String mobile = s.toString();
        // A null typeface counts as style 0, which equals Typeface.NORMAL, so the empty branch
        // leaves it alone.
        int mobileStyle = editPhonenum.getTypeface() != null ? editPhonenum.getTypeface().getStyle() : 0;
        // An empty field uses the smaller size and normal style, and a field with text uses the
        // larger size and bold. The style comparison avoids setting a typeface that is already in
        // place.
        if (TextUtils.isEmpty(mobile)) {
            editPhonenum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPhoneEmptyTextSize);
            if (mobileStyle != android.graphics.Typeface.NORMAL) { // 如果字体不是正常模式, 则重置成正常模式
                editPhonenum.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
            }
        } else {
            editPhonenum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPhoneContentTextSize);
            if (mobileStyle != android.graphics.Typeface.BOLD) { // 如果字体不是加粗模式, 则设置成加粗模式
                editPhonenum.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
            }
        }
        String styleMobile = mobile.replace(" ","");
        // Runs on every edit. While offline, each keystroke reports netError. While online, only
        // an 11-character number without spaces is saved, and no format check happens here.
        if(NetUtil.isNetworkConnected(this)) {
            if (styleMobile.length() == 11) { //手机号为11位时，触发保存事件
                mPresenter.savePsnMobile(this, styleMobile);
            }
        } else {
            mPresenter.netError();
        }
    }

    @OnTextChanged(value = R.id.edit_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedForVerifyCode(Editable s) {
        // The button is highlighted once the code has text, and clearing the field does not undo
        // this.
        if (!TextUtils.isEmpty(s.toString())) {
            btnNext.setBackgroundColor(ThemeConfig.getConfigThemeColor());
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.iv_reset, R.id.btn_code, R.id.btn_next})
    public void onViewClicked(View view) {
        // All three inputs are read for any of the three buttons, even the captcha reset, which
        // uses none of them.
        String graphicCode = etGraphicsVerify.getText().toString().trim();
        String phoneNumber = getPhoneNum();
        String smsCode = editCode.getText().toString().trim();

        switch (view.getId()) {
            case R.id.iv_reset:
                mPresenter.getGraphicCode();
                break;
            case R.id.btn_code:
                // The checks run in order (empty phone, bad format, empty captcha), and the first
                // failure shows one hint and stops. A badly formatted number is also cleared.
                if (TextUtils.isEmpty(phoneNumber)) {
                    error_hint.errorHint("请填写手机号");
                    return;
                }
                if (!RegexChk.getInstance().checkPhone(phoneNumber)) {
                    error_hint.errorHint("手机号格式不正确");
                    editPhonenum.setText("");
                    return;
                }
                if (TextUtils.isEmpty(graphicCode)) {
                    error_hint.errorHint("请填写图形验证码");
                    return;
                }
                mPresenter.getSmsCode(phoneNumber, graphicCode);
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(phoneNumber)) {
                    error_hint.errorHint("请填写手机号");
                    return;
                }
                if (!RegexChk.getInstance().checkPhone(phoneNumber)) {
                    error_hint.errorHint("手机号格式不正确");
                    editPhonenum.setText("");
                    return;
                }
                if (TextUtils.isEmpty(graphicCode)) {
                    error_hint.errorHint("请填写图形验证码");
                    return;
                }
                // The captcha must be filled in before login, yet only the phone number and SMS
                // code are passed to login.
                if (TextUtils.isEmpty(smsCode)) {
                    error_hint.errorHint("请填写短信验证码");
                    return;
                }
                startProgressDialog("正在登录...");
                mPresenter.login(phoneNumber,   smsCode);


                break;

        }
    }

    /**
     * As an inner class it reaches the activity's views directly. Each callback null-checks them
     * because ticks can still arrive after the views are unbound.
     */
    class TimeCount extends CountDownTimer{

        public TimeCount(long millisInFuture, long countDownInterval){
            super(millisInFuture,countDownInterval);

        }

        @Override
        public void onFinish() {
            // Restores the state that onTick locked: a clickable code button with its label back,
            // and an enabled phone field in the normal title color.
            if (btnCode != null){
                btnCode.setText("获取验证码");
                btnCode.setClickable(true);
            }
            if (editPhonenum != null){
                editPhonenum.setEnabled(true);
                editPhonenum.setTextColor(getResources().getColor(R.color.title_color));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnCode != null){
                // Integer division shows whole seconds left, so 42500 ms shows "42秒". The phone
                // field is disabled and greyed so the number cannot change while a code is
                // pending.
                btnCode.setClickable(false);
                btnCode.setText(millisUntilFinished / 1000 +"秒");
            }

            if (editPhonenum != null){
                editPhonenum.setEnabled(false);
                editPhonenum.setTextColor(getResources().getColor(R.color.color969696));
            }
        }
    }

}
