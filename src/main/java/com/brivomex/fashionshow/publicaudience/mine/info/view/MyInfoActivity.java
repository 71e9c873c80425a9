/*
 * Shows the user's profile as a form that is built at run time from the global config, filled in
 * from the single locally stored UserInfo row, and sent back as JSON through the presenter.
 * onCreate reads the page type and cached user first, then initConfig adds one edit widget per
 * config field to layoutBasicInfo and records it in mDynamicViews, which createRequestJson later
 * reads back on save. Country, province and city selectors form a chain: each lower level needs
 * the id held in the parent's selection field, and the presenter's location callback opens the
 * picker, which clears the lower levels when a parent changes. Avatar and business-card photos
 * come back through onActivityResult and are compressed and uploaded by the presenter, and a
 * successful card recognition rebuilds the form from the database. After a successful save the
 * stored row is updated, the IM profile is synced when logged in, and the page either closes or
 * moves on, depending on its type.
 */
package com.brivomex.fashionshow.publicaudience.mine.info.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.ReflectUtils;
import com.brivomex.fashionshow.baselib.utils.RegexChk;
import com.brivomex.fashionshow.moblib.MobHelper;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.WebTagActivity;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel.PsnInfo;
import com.brivomex.fashionshow.publicaudience.data.MobUserHelper;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.mine.info.MyInfoContract;
import com.brivomex.fashionshow.publicaudience.mine.info.presenter.MyInfoPresenter;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.model.response.LocationData;
import com.brivomex.fashionshow.publicaudience.utils.DensityUtil;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.ShowCameraUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.widget.info.EmailEditTextV2;
import com.brivomex.fashionshow.publicaudience.widget.info.IDynamicEditListener;
import com.brivomex.fashionshow.publicaudience.widget.info.MulLineEditText;
import com.brivomex.fashionshow.publicaudience.widget.info.SelectLineEditText;
import com.brivomex.fashionshow.publicaudience.widget.info.SingleLineEditText;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述:我的信息页以及和首次登录完善信息页
 */

public class MyInfoActivity extends EFBaseActivity implements MyInfoContract.InfoView {
    /**
     * Request codes that onActivityResult routes on: CARD_REQUEST_CODE is the one launched by
     * tapping the head portrait (avatar upload), and CARD_REQUEST_CODE_SELECT_CARD is the card
     * re-shoot that triggers recognition.
     */
    public static final int CARD_REQUEST_CODE = 100;
    public static final int CARD_REQUEST_CODE_SELECT_CARD = 101;
    public static final String PAGE_TYPE_ID = "pageId";
    /**
     * PAGE_TYPE_LOGIN shows the card area and leaves the mobile field editable; PAGE_TYPE_INFO
     * finishes with a broadcast after saving; PAGE_TYPE_LOGIN_NO_CARD hides the card area but
     * continues to the web page like the login type.
     */
    public static final int PAGE_TYPE_LOGIN = 10;
    public static final int PAGE_TYPE_INFO = 11;
    public static final int PAGE_TYPE_LOGIN_NO_CARD = 12;

    /**
     * Config keyWord values that get special handling: email picks its own widget, mobile is
     * locked off the login page and both get format checks, and the three location keys drive the
     * chained pickers.
     */
    public static final String CONFIG_ID_MOBILE = "psjMobile";
    public static final String CONFIG_ID_EMAIL = "psjEmail";
    public static final String CONFIG_ID_COUNTRY = "psjCountry";
    public static final String CONFIG_ID_PROVINCE = "psjProvince";
    public static final String CONFIG_ID_CITY = "psjCity";
    /**
     * JSON keys under which the selected location ids are sent, next to the display names that go
     * out under the psj* keys.
     */
    public static final String CONFIG_ID_COUNTRY_ID = "country";
    public static final String CONFIG_ID_PROVINCE_ID = "province";
    public static final String CONFIG_ID_CITY_ID = "city";
    @BindView(R.id.layout_basic_info)
    AutoLinearLayout layoutBasicInfo;
    @BindView(R.id.layout_card_login)
    LinearLayout layoutCardLogin;

    /**
     * Every field widget added by initConfig, in config order; titles and dividers are not added.
     * createRequestJson walks this list, so the JSON field order and the first validation error
     * shown both follow the config order.
     */
    private ArrayList<View> mDynamicViews = new ArrayList<>();
    /**
     * Current selection at each location level; a province request uses the country id and a city
     * request uses the province id. The picker sets the lower levels to null when a parent
     * changes.
     */
    private LocationData mSelectCountry;
    private LocationData mSelectProvince;
    private LocationData mSelectCity;
    private View mMyInfoToolbar;
    private ImageView ivBack;

    @BindView(R.id.scroll_root)
    ScrollView mScrollRoot;
    @BindView(R.id.tv_photo_require)
    TextView mTextPhotoRequire;
    @BindView(R.id.tv_edit_content_title_first)
    TextView mTextTitle;
    @BindView(R.id.audience_head_portrait)
    CircleImageView audienceHeadPortrait;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.iv_shoot_card)
    ImageView ivShootCard;
    /**
     * Main-thread handler used to defer work to a later message, after the current setup code has
     * finished.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<ImageItem> imageItems;
    private Unbinder unbinder;
    /**
     * Avatar URL; it starts from the cached row, is replaced by the upload response, and is what
     * the required-photo check and the JSON use.
     */
    private String mUserPhoto;
    private MyInfoContract.Presenter mPresenter;
    private int mPageID;
    /**
     * Set from the config's headPortrait entry; when true, saving without mUserPhoto stops with a
     * toast.
     */
    private boolean mIsHeaderPhotoRequire;
    /**
     * The only UserInfo row in the local database, or a blank instance when the table is empty.
     */
    private UserInfo mCacheUserInfo;
    /**
     * Last fetched lists per level; only the country list is reused without a new request.
     */
    private List<LocationData> mCountryData;
    private List<LocationData> mProvinceData;
    private List<LocationData> mCityData;
    /**
     * Selector widgets keyed by their location keyword, so that a country or province pick can
     * blank the lower-level widgets.
     */
    private Map<String, SelectLineEditText> mLocationViews;
    /**
     * Field name to value map taken from mCacheUserInfo by reflection; config keyWord values are
     * looked up in it to prefill widgets.
     */
    private Map<String, Object> mCacheUserValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initConfig();
        initView();
        initListener();
        // Posted so it runs after onCreate has added the dynamic views; it stops any fling and
        // returns the scroll view to the top.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mScrollRoot.fling(0);
                mScrollRoot.smoothScrollTo(0, 0);
            }
        });
    }

    /***
     * 获取意图里的数据
     */
    private void getIntentData() {
        // A missing extra gives 0, which matches no page constant, so the title takes the non-info
        // branch, the card area is hidden and handleEditComplete takes no action after saving.
        mPageID = getIntent().getIntExtra(PAGE_TYPE_ID, 0);
        // Must come before reading the head portrait below because it creates mCacheUserInfo, and
        // after mPageID is set because it checks the page type.
        initUserInfoData();
        mUserPhoto = mCacheUserInfo.getHeadPortrait();
        // Only logs each cached field and its value.
        if (null != mCacheUserValues) {
            Set<String> keys = mCacheUserValues.keySet();
            for (String key : keys) {
                LogUtils.d(key + ":"+mCacheUserValues.get(key));
            }
        }
        if (!TextUtils.isEmpty(mUserPhoto)) {
            Glide.with(this).load(mUserPhoto).into(audienceHeadPortrait);
        }
        if (mPageID == PAGE_TYPE_INFO) {
            tvInfoTitle.setText("我的信息");
        } else {
            tvInfoTitle.setText("完善信息");
        }
    }

    /***
     * 初始化本地用户数据
     */
    private void initUserInfoData() {
        // unique() expects at most one row in the table and returns null when the table is empty;
        // a blank UserInfo then stands in, so later getters are never called on null.
        mCacheUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        if (mCacheUserInfo == null) {
            mCacheUserInfo = new UserInfo();
        }
        mCacheUserValues = ReflectUtils.getKeyAndValue(mCacheUserInfo);
        // Only the login page type shows the card shoot area and preloads any stored card image.
        if (PAGE_TYPE_LOGIN == mPageID) {
            String psjCardUrl = mCacheUserInfo.getPsjCardUrl();
            layoutCardLogin.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(psjCardUrl)) {
                Glide.with(this).load(psjCardUrl).into(ivShootCard);
            }
        } else {
            layoutCardLogin.setVisibility(View.GONE);
        }
        // Reached again from cardAnalyzeSuccess, so a rebuild also resets the fetched lists and
        // the three selections before createSelectView seeds them again.
        mLocationViews = new HashMap<>();
        mCountryData = new ArrayList<>();
        mProvinceData = new ArrayList<>();
        mCityData = new ArrayList<>();
        mSelectCountry = new LocationData();
        mSelectProvince = new LocationData();
        mSelectCity = new LocationData();
    }

    /***
     * 根据配置文件动态生成布局
     */
    private void initConfig() {
        // Each model is one titled module holding a list of field entries; with no modules the
        // form stays empty.
        List<MinePageModel> models = AppConfig.getGlobalConfig().userInfo;
        if (ListUtils.isEmpty(models)) {
            return;
        }
        int moduleCount = models.size();
        for (int i = 0; i < moduleCount; i++) {
            MinePageModel model = models.get(i);
            if (model == null) {
                continue;
            }
            List<PsnInfo> psnInfos = model.infor;
            if (ListUtils.isEmpty(psnInfos)) {
                continue;
            }
            // The first module's title goes into the existing header view; later modules get an
            // inflated title view. If module 0 is skipped as null or empty, the header keeps its
            // layout text.
            if (i == 0) {
                mTextTitle.setText(model.title);
            } else {
                layoutBasicInfo.addView(createTitleView(model.title));
            }
            //是否最后一个模块
            boolean isModuleLastLine = i == moduleCount - 1;
            //模块里的编辑框数
            int itemCount = psnInfos.size();
            for (int index = 0; index < itemCount; index++) {
                PsnInfo info = psnInfos.get(index);
                // The headPortrait entry creates no widget; it only decides whether the avatar is
                // required.
                if (TextUtils.equals("headPortrait", info.keyWord)) {
                    mIsHeaderPhotoRequire = info.required;
                    if (mIsHeaderPhotoRequire) {
                        mTextPhotoRequire.setVisibility(View.VISIBLE);
                    }
                    continue;
                }
                String userValue = queryUserValueByKey(info.keyWord);
                //是否显示底线：非模块最后一行，或处于最后一个模块
                boolean isLastLine = index != itemCount - 1;
                if (isModuleLastLine && !isLastLine) {
                    isLastLine = true;
                }
                View view;
                // The checks run in order: canSelect first, then the email key, then height over
                // 120 for multi-line, else single-line. For example, a non-select, non-email field
                // with height 150 becomes a multi-line widget.
                if (info.canSelect) {
                    view = createSelectView(info, userValue, isLastLine);
                } else if (TextUtils.equals(CONFIG_ID_EMAIL, info.keyWord)) {//设置邮箱的样式
                    view = createEmailView(info, userValue, isLastLine);
                } else if (info.height > 120) {//多行
                    view = createMulLineView(info, userValue, isLastLine);
                } else {//单行
                    view = createSingleLineView(info, userValue, isLastLine);
                }
                layoutBasicInfo.addView(view);
                mDynamicViews.add(view);
            }
            // Divider only between modules, never after the last one; modules skipped above add no
            // divider.
            if (i < moduleCount - 1) {
                layoutBasicInfo.addView(createDivideView());
            }
        }
    }

    /**
     * 根据key查找对应的编辑框值，如果有下拉选项，拿到是内容值
     *
     * @param key
     * @return
     */
    private String queryUserValueByKey(String key) {
        // Returns an empty string when there is no cache, the key is absent or its value is null;
        // otherwise String.valueOf, so numeric fields become their text form. For location fields
        // this is the display name, while the ids are read from mCacheUserInfo separately.
        if (mCacheUserInfo == null || mCacheUserValues == null || mCacheUserValues.isEmpty()) {
            return "";
        }
        String value = "";
        if (!mCacheUserValues.containsKey(key)) {
            return value;
        }
        value = mCacheUserValues.get(key) != null ? String.valueOf(mCacheUserValues.get(key)) : "";
        return value;
    }

    /**
     * 单行编辑框
     *
     * @param info
     * @param value
     * @param isNeedLine
     * @return
     */
    private View createSingleLineView(PsnInfo info, String value, boolean isNeedLine) {
        SingleLineEditText singleLineEditText = new SingleLineEditText(this);
        AutoLinearLayout.LayoutParams desLayout = new AutoLinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        desLayout.gravity = Gravity.RIGHT;
        singleLineEditText.setLayoutParams(desLayout);
        singleLineEditText.showBottomLine(isNeedLine);
        singleLineEditText.setData(info, TextUtils.isEmpty(value) ? "" : value);
        // The mobile field is editable only on the login page type; on the other types it is shown
        // locked.
        if (PAGE_TYPE_LOGIN != mPageID && TextUtils.equals(info.keyWord, CONFIG_ID_MOBILE)) {
            singleLineEditText.setUnEditEnable();
        }
        return singleLineEditText;
    }

    /**
     * 邮件编辑框
     *
     * @param info
     * @param value
     * @param isNeedLine
     * @return
     */
    private View createEmailView(PsnInfo info, String value, boolean isNeedLine) {
        EmailEditTextV2 emailEdit = new EmailEditTextV2(this);
        AutoLinearLayout.LayoutParams desLayout = new AutoLinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        desLayout.gravity = Gravity.RIGHT;
        emailEdit.setLayoutParams(desLayout);
        emailEdit.showBottomLine(isNeedLine);
        emailEdit.setData(info, TextUtils.isEmpty(value) ? "" : value);
        // Attaches the email text watcher on a later main-thread pass, after setData has already
        // put the cached value into the widget.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                emailEdit.addTextChange();
            }
        });
        return emailEdit;
    }


    /**
     * 多行编辑框
     *
     * @param info
     * @param value
     * @param isNeedLine
     * @return
     */
    private View createMulLineView(PsnInfo info, String value, boolean isNeedLine) {
        MulLineEditText mulLineEditText = new MulLineEditText(this);
        AutoLinearLayout.LayoutParams desLayout = new AutoLinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        desLayout.gravity = Gravity.RIGHT;
        mulLineEditText.setLayoutParams(desLayout);
        mulLineEditText.showBottomLine(isNeedLine);
        mulLineEditText.setData(info, TextUtils.isEmpty(value) ? "" : value);
        return mulLineEditText;
    }

    /**
     * 带有下拉选择的编辑框
     *
     * @param info
     * @param value
     * @param isNeedLine
     * @return
     */
    private View createSelectView(final PsnInfo info, String value, boolean isNeedLine) {
        SelectLineEditText singleLineEditText = new SelectLineEditText(this);
        AutoLinearLayout.LayoutParams desLayout = new AutoLinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        desLayout.gravity = Gravity.RIGHT;
        singleLineEditText.setLayoutParams(desLayout);
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        singleLineEditText.setData(info, value);
        singleLineEditText.showBottomLine(isNeedLine);
        // Location widgets are registered in mLocationViews, and the selection is seeded from the
        // cached id so province and city can be opened without re-picking the parent. Country is
        // seeded only when a name is present; province and city always pass the cached id to the
        // widget.
        if (TextUtils.equals(info.keyWord, CONFIG_ID_COUNTRY)) {
            mLocationViews.put(CONFIG_ID_COUNTRY, singleLineEditText);
            if (!TextUtils.isEmpty(value)) {
                if (null == mSelectCountry) {
                    mSelectCountry = new LocationData();
                }
                if (!TextUtils.isEmpty(mCacheUserInfo.getCountry())) {
                    mSelectCountry.setName(value);
                    mSelectCountry.setId(mCacheUserInfo.getCountry());
                }
                singleLineEditText.setContentId(mCacheUserInfo.getCountry());
            }
        } else if (TextUtils.equals(info.keyWord, CONFIG_ID_PROVINCE)) {
            mLocationViews.put(CONFIG_ID_PROVINCE, singleLineEditText);
            if (null == mSelectProvince) {
                mSelectProvince = new LocationData();
            }
            if (!TextUtils.isEmpty(mCacheUserInfo.getProvince())) {
                mSelectProvince.setName(value);
                mSelectProvince.setId(mCacheUserInfo.getProvince());
            }
            singleLineEditText.setContentId(mCacheUserInfo.getProvince());
        } else if (TextUtils.equals(info.keyWord, CONFIG_ID_CITY)) {
            mLocationViews.put(CONFIG_ID_CITY, singleLineEditText);
            if (null == mSelectCity) {
                mSelectCity = new LocationData();
            }
            if (!TextUtils.isEmpty(mCacheUserInfo.getCity())) {
                mSelectCity.setName(value);
                mSelectCity.setId(mCacheUserInfo.getCity());
            }
            singleLineEditText.setContentId(mCacheUserInfo.getCity());
        }
        singleLineEditText.setOnViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps.
                if (AppUtil.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(info.keyWord)) {
                    return;
                }
                if (TextUtils.equals(info.keyWord, CONFIG_ID_COUNTRY)) {
                    // A fetched country list is reused; province and city are requested every
                    // time, because their lists depend on the parent id.
                    if (!ListUtils.isEmpty(mCountryData)) {
                        showSelectDialog(singleLineEditText, info.keyWord, mCountryData);
                    } else {
                        showSingleSelectOption(singleLineEditText, CONFIG_ID_COUNTRY, "");
                    }
                } else if (TextUtils.equals(info.keyWord, CONFIG_ID_PROVINCE)) {
                    // A province needs a country id, which comes either from the cached row or
                    // from a pick; without one, a toast is shown and nothing is requested.
                    if (null == mSelectCountry || TextUtils.isEmpty(mSelectCountry.getId())) {
                        showToast("请先选择国家");
                        return;
                    }
                    showSingleSelectOption(singleLineEditText, CONFIG_ID_PROVINCE, mSelectCountry.getId());
                } else if (TextUtils.equals(info.keyWord, CONFIG_ID_CITY)) {
                    if (null == mSelectProvince || TextUtils.isEmpty(mSelectProvince.getId())) {
                        showToast("请先选择省份");
                        return;
                    }
                    showSingleSelectOption(singleLineEditText, CONFIG_ID_CITY, mSelectProvince.getId());
                }
            }
        });
        return singleLineEditText;
    }

    /***
     * 创建标题栏
     *
     * @param title
     * @return
     */
    private View createTitleView(String title) {
        View viewInflate = LayoutInflater.from(this).inflate(R.layout.view_person_info_title, null);
        TextView tvTitle = ((TextView) viewInflate.findViewById(R.id.tv_edit_content_title));
        tvTitle.setText(title);
        return viewInflate;
    }

    /**
     * 创建分割线
     *
     * @return
     */
    private View createDivideView() {
        return LayoutInflater.from(this).inflate(R.layout.view_edit_info_divider, null);
    }

    /***
     * 监听事件
     */
    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mMyInfoToolbar = LayoutInflater.from(this).inflate(R.layout.view_public_toolbar, null);
        ivBack = (ImageView) mMyInfoToolbar.findViewById(R.id.iv_back);
        initToolbar(0, mMyInfoToolbar, false, false);
        mPresenter = new MyInfoPresenter(this);
    }

    /**
     * 点击事件：更换头像、重拍名片、保存
     *
     * @param view
     */
    @OnClick({R.id.audience_head_portrait, R.id.again_shoot, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audience_head_portrait:
                // The avatar is captured with a square 312dp crop, and the card re-shoot with a
                // 187 by 312dp crop; both are converted from dp to pixels first.
                ShowCameraUtils.showCustomCamera(this, false, 1, DensityUtil.dip2px(MyInfoActivity.this, 312f), DensityUtil.dip2px(MyInfoActivity.this, 312f), CARD_REQUEST_CODE);
                break;
            case R.id.again_shoot:
                ShowCameraUtils.showCustomCamera(this, false, 1, AppUtil.dip2px(this, 187f), AppUtil.dip2px(this, 312f), CARD_REQUEST_CODE_SELECT_CARD);
                break;
            case R.id.btn_next:
                // createRequestJson returns an empty string or null after showing its own toast
                // when validation fails, and TextUtils.isEmpty covers both.
                if (AppUtil.isFastClick()) {
                    return;
                }
                String json = createRequestJson();
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                mPresenter.onMotifyData(json);
                break;
            default:
                break;
        }
    }


    /**
     * @param tvShowCity
     * @param keyWord     请求key
     * @param entity_name 请求参数
     */
    private void showSingleSelectOption(SelectLineEditText tvShowCity, String keyWord, String entity_name) {
        // The presenter loads the list for this level using the parent id (empty for country),
        // then calls onLocationSuccess or onLocationFailed with the same widget and keyword.
        mPresenter.loadLocation(tvShowCity, keyWord, entity_name);
    }

    /**
     * 转义JSON字符串值中的特殊字符
     */
    private static String escapeJson(String value) {
        // JSONObject.quote escapes special characters and wraps the result in quotes, and the
        // substring strips those outer quotes. Example: a"b becomes "a\"b" and then a\"b.
        if (value == null) {
            return null;
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /***
     * 拼装参数
     *
     * @return
     */
    private String createRequestJson() {
        // Builds the JSON by hand in this order: headPortrait if present, the fixed exhibitionId
        // literal (the same one used in handleEditComplete), then each widget in mDynamicViews
        // order. A location widget adds two pairs, e.g. a country with id 86 and name X gives
        // "country":"86","psjCountry":"X".
        StringBuilder builder = new StringBuilder();
        //校验照片是否把必填
        if (mIsHeaderPhotoRequire && TextUtils.isEmpty(mUserPhoto)) {
            showToast("请上传头像");
            return "";
        }
        builder.append("{");
        if (!TextUtils.isEmpty(mUserPhoto)) {
            builder.append("\"headPortrait\":");
            builder.append("\"");
            builder.append(mUserPhoto);
            builder.append("\"");
            builder.append(",");
        }
        builder.append("\"exhibitionId\":");
        builder.append("\"");
        builder.append("7b7cb5b44b6f40fe8b318bca34738d8d");
        builder.append("\"");
        builder.append(",");
        Iterator<View> iterator = mDynamicViews.iterator();
        while (iterator.hasNext()) {
            View next = iterator.next();
            if (next instanceof IDynamicEditListener) {
                IDynamicEditListener listener = (IDynamicEditListener) next;
                String content = listener.getContent();
                String keyWord = listener.getkeyWord();
                // Only required fields are validated: an empty value shows the widget's own error
                // tip, and the email and mobile formats are checked only when the field is
                // required. A required mobile must also equal the value stored under psnMobile in
                // preferences.
                if (listener.isRequire()) {
                    if (TextUtils.isEmpty(content)) {
                        showToast(listener.getErrorTips());
                        return null;
                    } else if (TextUtils.equals(keyWord, CONFIG_ID_EMAIL)) {
                        RegexChk regexChk = new RegexChk();
                        if (!regexChk.checkEmail(content)) {
                            showToast("邮箱格式不正确");
                            return null;
                        }
                    } else if (TextUtils.equals(keyWord, CONFIG_ID_MOBILE)) {
                        RegexChk regexChk = new RegexChk();
                        if (!regexChk.checkPhone(content)) {
                            showToast("手机号格式不正确");
                            return null;
                        }
                        String psnMobile = (String) SharePreferenceUtil.getParam(this, "psnMobile", "");
                        if (TextUtils.equals(keyWord, CONFIG_ID_MOBILE) && !TextUtils.equals(content, psnMobile)) {
                            showToast("当前手机号与注册手机号不符,请修改");
                            return null;
                        }
                    }
                }
                if (TextUtils.equals(CONFIG_ID_COUNTRY, keyWord)) {
                    builder.append("\"");
                    builder.append(CONFIG_ID_COUNTRY_ID);
                    builder.append("\"");
                    builder.append(":");
                    builder.append("\"");
                    builder.append(listener.getContentId());
                    builder.append("\"");
                    builder.append(",");
                } else if (TextUtils.equals(CONFIG_ID_PROVINCE, keyWord)) {
                    builder.append("\"");
                    builder.append(CONFIG_ID_PROVINCE_ID);
                    builder.append("\"");
                    builder.append(":");
                    builder.append("\"");
                    builder.append(listener.getContentId());
                    builder.append("\"");
                    builder.append(",");
                } else if (TextUtils.equals(CONFIG_ID_CITY, keyWord)) {
                    builder.append("\"");
                    builder.append(CONFIG_ID_CITY_ID);
                    builder.append("\"");
                    builder.append(":");
                    builder.append("\"");
                    builder.append(listener.getContentId());
                    builder.append("\"");
                    builder.append(",");
                }

                builder.append("\"");
                builder.append(keyWord);
                builder.append("\"");
                builder.append(":");
                builder.append("\"");
                builder.append(escapeJson(content));
                builder.append("\"");
                builder.append(",");
            }
        }
        // Every pair ends with a comma, and the exhibitionId pair is always present, so this drops
        // the trailing comma before closing the object.
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Avatar result: the first picked item is compressed and uploaded, and
        // uploadImageFileSuccess then shows it and stores its URL; a null compressed file is
        // ignored.
        if (requestCode == CARD_REQUEST_CODE && data != null) {
            //加载照片
            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (imageItems != null && imageItems.size() > 0) {
                ShowCameraUtils.getProgressPicture(MyInfoActivity.this, imageItems.get(0), new ShowCameraUtils.ICompressListener() {
                    @Override
                    public void onCompressFinish(File file) {
                        if (file != null) {
                            mPresenter.uploadImageFile(file);
                        }
                    }
                });
            }
        } else if (requestCode == CARD_REQUEST_CODE_SELECT_CARD && data != null) {
            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (imageItems != null && imageItems.size() > 0) {
                ShowCameraUtils.getProgressPicture(MyInfoActivity.this, imageItems.get(0), new ShowCameraUtils.ICompressListener() {
                    @Override
                    public void onCompressFinish(File file) {
                        // The progress dialog opened here is closed by cardAnalyzeSuccess or
                        // cardAnalyzeError once the presenter reports the recognition result.
                        startProgressDialog("名片识别中," + "请稍后...");
                        mPresenter.uploadPhotoFile(file);
                    }
                });
            }
        }
    }

    @Override
    public void onMotifySuccess(UserInfo userInfo) {
        // Writes the server's copy over the stored row; a null result skips the write but still
        // completes the flow below.
        if (null != userInfo) {
            GreenDaoManager.getInstance().getSession().getUserInfoDao().update(userInfo);
        }
        editIMInfo(userInfo);
    }

    private void editIMInfo(UserInfo userInfo) {
        // Without an IM login the profile sync is skipped and the page completes at once.
        if (!MobHelper.getInstance().isLoggedIn()) {//如果没有登录,直接完成编辑
            handleEditComplete();
            return;
        }
        //更新用户个人信息
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                MobUserHelper.setAvatar(userInfo.getHeadPortrait());
            }

            if (!TextUtils.isEmpty(userInfo.getPsjName())) {
                MobUserHelper.setUserNickName(userInfo.getPsjName());
            }
            // Refreshes the IM profile asynchronously; handleEditComplete runs without waiting for
            // it.
            MobHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
        }
        handleEditComplete();
    }

    @Override
    public void onMotifyFailed(String message) {
        showToast(message);
    }

    private void handleEditComplete() {
        // The info page broadcasts an update action so listeners can refresh, then closes; the
        // login page types open the web page with the fixed exhibition id and the saved token,
        // passing a MainActivity intent along.
        if (mPageID == PAGE_TYPE_INFO) {
            ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.user.info.update");
            finish();
        } else if (mPageID == PAGE_TYPE_LOGIN || mPageID == PAGE_TYPE_LOGIN_NO_CARD) {
            WebTagActivity.Entry entry1 = new WebTagActivity.Entry();
            entry1.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
            entry1.token = SharePreferHelper.getToken();
            WebTagActivity.start(this, entry1, new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void uploadImageFileFailed() {
        showToast("上传失败,请重试...");
    }

    @Override
    public void uploadImageFileSuccess(ImageUploadEntity imageUploadEntity) {
        // The upload response carries the image URL in its message field, and that URL is what the
        // next save sends.
        mUserPhoto = imageUploadEntity.getMessage();
        Glide.with(this).load(mUserPhoto).into(audienceHeadPortrait);
    }

    /**
     * 展示选择界面
     *
     * @param singleLine
     * @param head
     * @param list
     */
    private void showSelectDialog(SelectLineEditText singleLine, String head, List<LocationData> list) {
        initOptionPicker(singleLine, head, list);
    }

    /**
     * @param singleLine
     * @param head
     * @param data
     */
    private void initOptionPicker(final SelectLineEditText singleLine, final String head, final List<LocationData> data) {
        // The names list is kept parallel to data, so the picked index options1 maps to both the
        // name and the LocationData.
        final List<String> strData = new ArrayList<>();
        for (LocationData locationData : data) {
            strData.add(locationData.getName());
        }
        String title = findTitleByLevel(head);
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (TextUtils.equals(head, CONFIG_ID_COUNTRY)) {
                    // Re-picking the same country (matching name and id) returns early and keeps
                    // province and city. A different country clears both lower selections and
                    // blanks their widgets, so the chain has to be picked again.
                    if (null != mSelectCountry && TextUtils.equals(mSelectCountry.getName(), strData.get(options1)) && TextUtils.equals(mSelectCountry.getId(), data.get(options1).getId())) {
                        return;
                    }
                    mSelectCountry = data.get(options1);
                    if (null != mSelectProvince) {
                        mSelectProvince = null;
                    }
                    SelectLineEditText provinceView = mLocationViews.get(CONFIG_ID_PROVINCE);
                    if (provinceView != null) {
                        provinceView.setContent("");
                    }
                    if (null != mSelectCity) {
                        mSelectCity = null;
                    }
                    SelectLineEditText cityView = mLocationViews.get(CONFIG_ID_CITY);
                    if (cityView != null) {
                        cityView.setContent("");
                    }
                } else if (TextUtils.equals(head, CONFIG_ID_PROVINCE)) {
                    // Province matching compares only the name; a new province clears the city
                    // selection and blanks the city widget.
                    if (null != mSelectProvince && TextUtils.equals(mSelectProvince.getName(), strData.get(options1))) {
                        return;
                    }
                    mSelectProvince = data.get(options1);
                    if (null != mSelectCity) {
                        mSelectCity = null;
                    }
                    SelectLineEditText cityView = mLocationViews.get(CONFIG_ID_CITY);
                    if (cityView != null) {
                        cityView.setContent("");
                    }
                } else if (TextUtils.equals(head, CONFIG_ID_CITY)) {
                    if (null != mSelectCity && TextUtils.equals(mSelectCity.getName(), strData.get(options1))) {
                        return;
                    }
                    mSelectCity = data.get(options1);
                }
                // Writes the name and id into the widget that opened the picker; createRequestJson
                // later reads the id back through getContentId.
                singleLine.setContentAndId(strData.get(options1), data.get(options1).getId());
            }
        }).setTitleText(title).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(Color.parseColor("#22000000"))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        optionsPickerView.setPicker(strData);
        optionsPickerView.show();

    }

    /**
     * Picker title for each location level; any other value gives an empty title.
     */
    private String findTitleByLevel(String level) {
        if (TextUtils.equals(level, CONFIG_ID_COUNTRY)) {
            return "请选择国家";
        }
        if (TextUtils.equals(level, CONFIG_ID_PROVINCE)) {
            return "请选择省份";
        }
        if (TextUtils.equals(level, CONFIG_ID_CITY)) {
            return "请选择城市";
        }
        return "";
    }

    @Override
    public void setPresenter(MyInfoContract.Presenter presenter) {

    }

    @Override
    public void onLocationSuccess(SelectLineEditText tvShowCity, String head, List<LocationData> list) {
        // Replaces the contents but keeps the same list instance, so the click handler's non-empty
        // check on mCountryData reuses it next time.
        if (TextUtils.equals(head, CONFIG_ID_COUNTRY)) {
            mCountryData.clear();
            mCountryData.addAll(list);
            showSelectDialog(tvShowCity, head, mCountryData);
        } else if (TextUtils.equals(head, CONFIG_ID_PROVINCE)) {
            mProvinceData.clear();
            mProvinceData.addAll(list);
            showSelectDialog(tvShowCity, head, mProvinceData);
        } else if (TextUtils.equals(head, CONFIG_ID_CITY)) {
            mCityData.clear();
            mCityData.addAll(list);
            showSelectDialog(tvShowCity, head, mCityData);
        }
    }

    @Override
    public void onLocationFailed(SelectLineEditText tvShowCity, String head) {
        showToast("初始化数据失败，请重试");
    }

    /**
     * Rebuilds the form from whatever the database row now holds: initUserInfoData queries it
     * again and initConfig recreates the widgets.
     */
    @Override
    public void cardAnalyzeSuccess(UserInfo obj) {
        stopProgressDialog();
        //先清空视图再添加
        layoutBasicInfo.removeAllViews();
        // Cleared together with the layout so that createRequestJson does not read widgets that
        // are no longer shown.
        if (mDynamicViews != null) {
            mDynamicViews.clear();
        }
        initUserInfoData();
        initConfig();
    }

    @Override
    public void cardAnalyzeError(String msg) {
        stopProgressDialog();
        // Falls back to a default toast when the presenter gives no message.
        if (TextUtils.isEmpty(msg)) {
            showToast("名片识别失败,请重试...");
        } else {
            showToast(msg);
        }
    }
}
