/*
 * Screen that takes an email address and has a presenter export either a product's or an actor's
 * data to it, chosen by the page type in the launching intent. exportByLabel builds that intent,
 * and onCreate binds the views and reads the extras into fields. It then creates the presenter,
 * which supplies the prefilled email and the name sent with each export. A confirm click validates
 * the email, shows a progress dialog and calls the matching export method. The presenter's
 * responseSuccess or responseFailed callback closes the dialog, and onDestroy unbinds the views
 * and cancels the request.
 */
package com.brivomex.fashionshow.publicaudience.export.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.RegexChk;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.export.ExportConstract;
import com.brivomex.fashionshow.publicaudience.export.presenter.ExportPresenter;

/**
 * 导出数据界面
 */
public class ExportDataActivity extends EFBaseActivity implements ExportConstract.ExportView {

    public static final int PAGE_EXHIBITOR =10;
    public static final String PAGE_ACTOR_ID ="actorId";

    public static final int PAGE_EXHIBIT =11;
    public static final String PAGE_PRODUCT_ID ="productId";

    @BindView(R.id.et_export_email)
    EditText mEditEmail;
    @BindView(R.id.btn_export_confirm)
    Button mBtnConfirm;
    @BindString(R.string.export_title_name)
    String mTitleName;

    private Unbinder mUnbinder;
    private ExportConstract.Presenter mPresenter;

    private String mActorId,mProductId;
    private int mCurPageType;
    private String mPsnEmail,mPsnName;

    public static final String  PAGE_TYPE = "pageType" ;


    /**
     * For PAGE_EXHIBIT the id goes under PAGE_PRODUCT_ID, and for any other page type under
     * PAGE_ACTOR_ID. For example, pageType 10 with id "a1" stores "a1" under "actorId".
     */
    public static void exportByLabel(Context context,int pageType,String contentId) {

        Intent intent = new Intent(context, ExportDataActivity.class);
        intent.putExtra(PAGE_TYPE,pageType);
        intent.putExtra(pageType == PAGE_EXHIBIT ? PAGE_PRODUCT_ID : PAGE_ACTOR_ID,contentId);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_data_export);

        // Binding must come before initData, which writes the stored email into mEditEmail.
        mUnbinder = ButterKnife.bind(this);

        obtainIntent();

        initData();
    }

    private void obtainIntent(){
        // A missing page type defaults to PAGE_EXHIBIT. A type that is neither 10 nor 11 leaves
        // both ids null, and onExport then calls neither export method.
        mCurPageType = getIntent().getIntExtra(PAGE_TYPE, PAGE_EXHIBIT);
        if(mCurPageType == PAGE_EXHIBIT){
            mProductId = getIntent().getStringExtra(PAGE_PRODUCT_ID);
        }else if(mCurPageType == PAGE_EXHIBITOR){
            mActorId = getIntent().getStringExtra(PAGE_ACTOR_ID);
        }

    }

    private void initData() {

        // The presenter is given this activity as its view, so its results arrive through
        // responseSuccess and responseFailed below.
        mPresenter = new ExportPresenter(this);
        mPsnEmail = mPresenter.getPsnEmail(this);
        mPsnName = mPresenter.getPsnName(this);
        // A null stored email shows as an empty field, so the user must type one.
        mEditEmail.setText(mPsnEmail == null ? "" : mPsnEmail);


        //设置监听返回键
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.btn_export_confirm)
    public void onExport(View view) {

        final String email = mEditEmail.getText().toString();
        if(checkEmail(email)){
            // The dialog stays up until responseSuccess or responseFailed stops it.
            startProgressDialog(getResources().getString(R.string.dialog_export));

            if(mCurPageType == PAGE_EXHIBIT ){
                // The name read in initData is sent along with the chosen id and the typed email.
                mPresenter.exportProduct(mProductId,email,mPsnName);
            }else if(mCurPageType == PAGE_EXHIBITOR ){
                mPresenter.exportActor(mActorId,email,mPsnName);
            }
        }

    }


    /**
     * Both empty and malformed input show a toast and return false. Malformed input also clears
     * the field, so the user has to retype it.
     */
    private boolean checkEmail(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            showToast("请填写邮箱");
            return false;
        } else {
            RegexChk regexChk = new RegexChk();
            if (!regexChk.checkEmail(inputString)) {
                showToast("邮箱格式不正确");
                mEditEmail.setText("");
                return false;
            }
            return true;
        }
    }


    /**
     * The body is empty because initData creates its own presenter, so any presenter passed in
     * here is not kept.
     */
    @Override
    public void setPresenter(ExportConstract.Presenter presenter) {
    }

    @Override
    public void responseSuccess() {
        stopProgressDialog();
        showToast("已发送到邮箱");
        //延迟返回
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }

    @Override
    public void responseFailed(String message) {
        stopProgressDialog();
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The views are unbound here, and then the presenter is asked to cancel its request.
        mUnbinder.unbind();

        mPresenter.cancelRequest();
    }
}
