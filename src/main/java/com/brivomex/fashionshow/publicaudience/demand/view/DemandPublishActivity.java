/*
 * Implements a screen for composing a demand message: the user picks a message type, writes
 * content, attaches up to nine images and publishes to a list of receivers carried in from the
 * calling screen. A DemandModel read from the launching intent seeds all state in restoreData
 * before the views are filled, so obtainIntent must run before initData. Picked images are
 * compressed on a worker thread and handed back to the main thread through mImgCompressHandler,
 * which keeps the image and file lists in step. Publishing validates input, uploads any files
 * first, then passes the returned URL and the receivers to the presenter, whose callbacks close
 * the screen or report an error.
 */
package com.brivomex.fashionshow.publicaudience.demand.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.data.HttpParameterBuilder;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.EFTextUtils;
import com.brivomex.fashionshow.baselib.utils.ExecutorUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.API;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.demand.DemandContract;
import com.brivomex.fashionshow.publicaudience.demand.adapter.PicUploadAdapter;
import com.brivomex.fashionshow.publicaudience.demand.model.DemandModel;
import com.brivomex.fashionshow.publicaudience.demand.presenter.DemandPresenter;
import com.brivomex.fashionshow.publicaudience.model.ImageUploadEntity;
import com.brivomex.fashionshow.publicaudience.model.request.PublishDemandActor;
import com.brivomex.fashionshow.publicaudience.model.response.DemandMessageTypeData;
import com.brivomex.fashionshow.publicaudience.utils.EdittextUtil;
import com.brivomex.fashionshow.publicaudience.utils.GlideImageLoader;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.widget.MultiLineRadioGroup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class DemandPublishActivity extends EFBaseActivity implements DemandContract.IDemandView
        , MultiLineRadioGroup.OnCheckedChangedListener {

    /**
     * Bundle key used to save and restore mDemandModel across recreation.
     */
    public static final String DATA_SAVE = "data";

    /**
     * Intent extra key for the DemandModel, both when this screen is launched and when it returns
     * its state from onEditReceivers.
     */
    public static final String TYPE_DEMAND_MODEL = "demandModel";
    /**
     * Rebuilt as an empty builder each time picked images are processed, and handed back to the
     * caller inside the DemandModel.
     */
    private StringBuilder mPicUrls;

    @BindString(R.string.publish_demand_exhibitor_select_label)
    String mExhibitorSelectLabel;

    /**
     * Caps the total attached images; divided by 3 it also gives the grid's column count, so 9
     * yields a 3 by 3 grid.
     */
    public static final int MAX_IMAGE_SELECT = 9;
    /**
     * Receiver display names, index-aligned with idinfolist; handlePublish pairs entry i of each
     * list into one actor.
     */
    private List<String> infolist = new ArrayList<>();
    private List<String> idinfolist = new ArrayList<>();
    private NetUtil netUtil = new NetUtil();
    /**
     * Message categories from the last successful fetch; onItemChecked indexes into it by the
     * radio position, so its order must match the order the names were appended.
     */
    List<DemandMessageTypeData> getMessageCategorylist;

    @BindView(R.id.et_selected_object)
    EditText et_selected_object;
    @BindView(R.id.rg_msgtype)
    MultiLineRadioGroup rgMsgtype;
    @BindView(R.id.ll_publish_message_type_root)
    AutoLinearLayout mLinearMessageTypeRoot;

    @BindView(R.id.et_message_content)
    EditText mEditContent;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.gridview)
    RecyclerView mGridPics;
    @BindView(R.id.ll_root_view)
    AutoLinearLayout mRootView;
    private PicUploadAdapter gridViewAdapter;

    private int mGridSpace;

    /**
     * mSelectImageItems and mSelectFiles are parallel: addSelectedImage appends to both and
     * deletion removes the same index from both.
     */
    private ArrayList<ImageItem> mSelectImageItems;
    private ArrayList<File> mSelectFiles;
    private ArrayList<String> mSelectImageUrls;

    /**
     * Request code for the image picker; onActivityResult only handles results carrying this code.
     */
    public static final int REQUEST_SELECT_PIC_CODE = 100;
    /**
     * Result codes reported to the caller: 101 after a successful publish, 120 when the user goes
     * back to edit receivers.
     */
    public static final int PUBLISH_DEMAND_SUCCESS = 101;
    public static final int CODE_DEMAND_EDIT_RECEIVER = 120;

    private DemandContract.Presenter mPresenter;

    private DemandModel mDemandModel;

    /**
     * Id and name of the selected message type; both are set to "" when the selection is cleared.
     */
    private String mCheckedMsgType;
    private String mCheckedMsgName;
    private String mDescContent;
    Unbinder mUnbinder;
    /**
     * Last uploaded image URL; handlePublish only overwrites it with a non-empty value.
     */
    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_publish);
        mUnbinder = ButterKnife.bind(this);

        obtainIntent();

        initData();
        initEvent();
        initLogic();
    }

    private void obtainIntent() {
        // Without a model there is nothing to edit, so the screen finishes.
        mDemandModel = (DemandModel) getIntent().getSerializableExtra(TYPE_DEMAND_MODEL);
        if (mDemandModel == null) {
            finish();
            return;
        }
        restoreData();
    }

    private void restoreData() {
        if (mDemandModel == null) {
            return;
        }
        // Assigns the model's list objects directly, so later edits on this screen change the same
        // lists the model holds.
        infolist = mDemandModel.infoList;
        idinfolist = mDemandModel.infoIdList;
        mDescContent = mDemandModel.descContent;
        mCheckedMsgType = mDemandModel.mMsgTypeId;
        mCheckedMsgName = mDemandModel.mMsgTypeName;
        mSelectImageItems = (ArrayList<ImageItem>) mDemandModel.mPicList;
        mSelectImageUrls = (ArrayList<String>) mDemandModel.mImgUrls;
        mSelectFiles = (ArrayList<File>) mDemandModel.mImgFiles;
        mPicUrls = mDemandModel.picUrls;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the same DemandModel object read from the intent so restoreData can rebuild the
        // fields after recreation.
        outState.putSerializable(DATA_SAVE, mDemandModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getSerializable(DATA_SAVE) != null) {
            mDemandModel = (DemandModel) savedInstanceState.getSerializable(DATA_SAVE);
            restoreData();
        }
    }

    private void initData() {
        // 10 dp converted to pixels for the gap between grid cells.
        mGridSpace = AppUtil.dip2px(this, 10);

        initToolbar(
                R.drawable.back,
                "",
                true)
                .setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPresenter = new DemandPresenter(this);

        // Must run after restoreData so the receiver label, count and content reflect the model.
        setInfo();


        // The adapter is given the same list object later mutated by addSelectedImage and
        // deletion, so notifyDataSetChanged is enough to refresh it.
        gridViewAdapter = new PicUploadAdapter(this, mSelectImageItems);

        mGridPics.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE_SELECT / 3) {
            @Override
            public boolean canScrollVertically() {
                // Disables the grid's own scrolling so only the enclosing page scrolls.
                return false;
            }
        });
        mGridPics.addItemDecoration(new GridSpacingItemDecoration(MAX_IMAGE_SELECT / 3, mGridSpace, false));
        mGridPics.setAdapter(gridViewAdapter);

        //初始化焦点到最外层的根Layout，防止edittext初始化获取焦点
        changeFocus();
    }

    private void initLogic() {
        if (NetUtil.isNetworkConnected(this)) {
            startProgressDialog(getResources().getString(R.string.dialog_loding));
            // The loading dialog stays up until getMessageCategorySuccess or
            // getMessageCategoryFailed stops it.
            mPresenter.getMessageCategory(0);
        } else {
            showToast(getResources().getString(R.string.toast_nouse));
        }
    }

    private void setInfo() {
        int selectSize = 0;
        if (infolist != null && infolist.size() > 0) {
            showLabel(infolist);
            selectSize = infolist.size();

        } else {
            // With no receivers the field shows only the prompt label and the count below stays 0.
            et_selected_object.setText(mExhibitorSelectLabel);
        }
        String selectCount = "您选择的数量为: " + selectSize;
        SpannableString ss = new SpannableString(selectCount);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan rss = new RelativeSizeSpan(1.17f);
        // Bold and a 1.17x size apply only after the fixed prefix; with 3 receivers only the
        // trailing "3" is emphasised.
        ss.setSpan(bss, "您选择的数量为: ".length(), selectCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(rss, "您选择的数量为: ".length(), selectCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSelectCount.setText(ss);
        mEditContent.setText(mDescContent);
    }

    private void showLabel(List list) {

        if (list != null && list.size() > 0) {
            StringBuilder contactStr = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Each name is followed by the separator; the trailing one is cut off below, so
                // ["A","B"] becomes "A、B".
                contactStr.append(list.get(i)).append("、");
            }
            //makeSpanableString 合并需要格式化的文字
            String base = mExhibitorSelectLabel + contactStr.toString().substring(0, contactStr.length() - 1);

            SpannableString textSpanned = new SpannableString(base);

            int uniqueColor = ThemeConfig.getConfigThemeColor();
            // Only the joined names, not the leading label, get the theme colour.
            textSpanned.setSpan(new ForegroundColorSpan(uniqueColor), mExhibitorSelectLabel.length(), base.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            et_selected_object.setText(textSpanned);
        }
    }

    private void initEvent() {
        rgMsgtype.setOnCheckChangedListener(this);

        gridViewAdapter.setOnItemChildClickListener(new PicUploadAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(int id, int postion) {
                switch (id) {
                    case R.id.iv_add_image:
                        // Tapping an image cell goes through prepareCamera, which ignores every
                        // position except the last adapter item.
                        prepareCamera(postion);
                        break;
                    case R.id.iv_del_image:
                        // Removes the same index from both parallel lists so image items and files
                        // stay aligned.
                        mSelectImageItems.remove(postion);
                        mSelectFiles.remove(postion);
                        gridViewAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    private void prepareCamera(int postion) {

        // Only the last adapter position opens the picker; a denied camera permission leaves the
        // screen unchanged.
        if (postion == gridViewAdapter.getItemCount() - 1) {
            MPermissionUtils.requestPermissionsResult(this, 200
                    , new String[]{Manifest.permission.CAMERA}
                    , new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            showCamera();
                        }

                        @Override
                        public void onPermissionDenied() {

                        }
                    });
        }
    }

    @OnClick(R.id.tv_demand_publish)
    public void onDemandPublish(final View view) {

        // Ignores rapid repeated taps so one publish is not sent twice.
        if (AppUtil.isFastClick()) {
            return;
        }
        if(!checkCommonParams()) return;

        startProgressDialog(getResources().getString(R.string.dialog_submit));

        // Without files the demand is published at once with an empty URL; otherwise publishing
        // waits for the upload callback.
        if (ListUtils.isEmpty(mSelectFiles)) {
            handlePublish("");
        } else {
            imgUpload(mSelectFiles);
        }
    }

    private boolean checkCommonParams() {
        if (!NetUtil.isNetworkConnected(DemandPublishActivity.this)) {
            showToast(DemandPublishActivity.this.getResources().getString(R.string.toast_nouse));
            return false;
        }
        // The current text is copied into mDescContent here, so handlePublish sends what passed
        // validation.
        mDescContent = mEditContent.getText().toString();
        if (EFTextUtils.isEmpty(mDescContent)) {
            showToast(DemandPublishActivity.this.getResources().getString(R.string.publish_deman_no_content));
            return false;
        }
        // Rejects content that EdittextUtil.isPhoneNumber flags, before the receiver check.
        if(EdittextUtil.isPhoneNumber(mDescContent)){
            showToast("消息内容不能包含手机号");
            return false;
        }
        // At least one receiver id is required; names are not checked, but handlePublish reads
        // infolist at every index of idinfolist.
        if (idinfolist == null || idinfolist.size() <= 0) {
            showToast("请选择接收对象");
            return false;
        }
        return true;

    }

    private void handlePublish(String picUrls) {
        List<PublishDemandActor> list = new ArrayList<>();
        int actorSize = idinfolist.size();
        for (int i = 0; i < actorSize; i++) {
            PublishDemandActor publishDemandActor = new PublishDemandActor();
            publishDemandActor.setActorId(idinfolist.get(i));
            publishDemandActor.setActorName(infolist.get(i));
            list.add(publishDemandActor);
        }
        // An empty URL keeps any earlier mImageUrl, which may still be null when no upload has
        // happened.
        if(!TextUtils.isEmpty(picUrls)) {
            mImageUrl = picUrls;
        }
        mPresenter.publishDemand("7b7cb5b44b6f40fe8b318bca34738d8d"
                , ""
                , mCheckedMsgType
                , mDescContent
                , "VISITOR"
                , mImageUrl
                , list
        );
    }

    @OnClick(R.id.iv_demand_edit_receiver)
    public void onEditReceivers(View view) {
        // Packs the current edits, including unsaved content text, into a fresh model returned to
        // the caller so it can reopen this screen with them.
        DemandModel demandModel = new DemandModel();
        demandModel.mMsgTypeName = mCheckedMsgName;
        demandModel.mMsgTypeId = mCheckedMsgType;
        demandModel.descContent = mEditContent.getText().toString();
        demandModel.infoIdList = idinfolist;
        demandModel.infoList = infolist;
        demandModel.picUrls = mPicUrls;
        demandModel.mPicList = mSelectImageItems;
        demandModel.mImgUrls = mSelectImageUrls;
        demandModel.mImgFiles = mSelectFiles;
        // Reuses the launching intent as the result data, replacing its model extra with the new
        // one.
        Intent intent = getIntent();
        intent.putExtra(TYPE_DEMAND_MODEL,demandModel);
        setResult(CODE_DEMAND_EDIT_RECEIVER,
                intent);
        finish();
    }

    private void showCamera() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());      //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        // The limit counts images already attached; with 4 chosen the picker allows 5 more, and 9
        // when none are chosen.
        if (ListUtils.isEmpty(mSelectImageItems)) {
            imagePicker.setSelectLimit(MAX_IMAGE_SELECT);
        } else {
            imagePicker.setSelectLimit(MAX_IMAGE_SELECT - mSelectImageItems.size());
        }
        imagePicker.setMultiMode(true);

        imagePicker.setCrop(false);
        imagePicker.setFocusHeight(800);
        imagePicker.setFocusWidth(800);
        imagePicker.setOutPutX(158);
        imagePicker.setOutPutY(158);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_PIC_CODE);
    }

    @Override
    public void onItemChecked(MultiLineRadioGroup parent, int position, boolean isChecked) {
        if (isChecked) {
            // Position maps straight into the fetched category list; unchecking clears both id and
            // name.
            mCheckedMsgType = getMessageCategorylist.get(position).getId();
            mCheckedMsgName = getMessageCategorylist.get(position).getName();
        } else {
            mCheckedMsgType = "";
            mCheckedMsgName = "";
        }
    }

    @Override
    public void getMessageCategorySuccess(List<DemandMessageTypeData> messageCategorylist) {
        stopProgressDialog();
        this.getMessageCategorylist = messageCategorylist;
        // With no categories the type section is hidden and mCheckedMsgType keeps whatever value
        // it had.
        if (ListUtils.isEmpty(this.getMessageCategorylist)) {
            mLinearMessageTypeRoot.setVisibility(View.GONE);
            return;
        }
        mLinearMessageTypeRoot.setVisibility(View.VISIBLE);
        int checkposition = -1;
        int listsize = this.getMessageCategorylist.size();
        for (int i = 0; i < listsize; i++) {
            // Names are appended in list order, so radio position i corresponds to
            // getMessageCategorylist index i.
            rgMsgtype.append(this.getMessageCategorylist.get(i).getName());
            //重建页面时，需要对内存中的checked值进行选中
            if (!TextUtils.isEmpty(mCheckedMsgType)){
                if (TextUtils.equals(this.getMessageCategorylist.get(i).getId(), mCheckedMsgType)) {
                    checkposition = i;
                }
            }
        }
        // A restored type is re-checked at its matching index, and checkposition stays -1 when no
        // id matches; with no restored type the first category is selected and stored as the
        // default.
        if(!TextUtils.isEmpty(mCheckedMsgType)) {
            rgMsgtype.setItemChecked(checkposition);

        }else{
            mCheckedMsgType = this.getMessageCategorylist.get(0).getId();
            mCheckedMsgName = this.getMessageCategorylist.get(0).getName();
            rgMsgtype.setItemChecked(0);

        }
    }

    @Override
    public void getMessageCategoryFailed(String msg) {
        stopProgressDialog();
        // On failure the type section is hidden and no type is chosen on this screen.
        mLinearMessageTypeRoot.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(DemandContract.Presenter presenter) {

    }

    @Override
    public void publishDemandSuccess() {
        stopProgressDialog();
        showToast("提交成功，正在审核中");
        // Broadcasts an update action so other screens can refresh, then reports success to the
        // caller before closing.
        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.exhibitor.circle.update");
        setResult(PUBLISH_DEMAND_SUCCESS);
        finish();
    }

    @Override
    public void publishDemandFailed(String msg) {
        // The progress dialog is closed but the screen stays open so the user can retry.
        showToast(msg);
        stopProgressDialog();
    }


    /**
     * 改变焦点到最外层根布局
     */
    private void changeFocus() {
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        // Moves focus to the root so no EditText takes focus and opens the keyboard when the page
        // appears.
        mRootView.requestFocusFromTouch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PIC_CODE && data != null) {
            // The picker returns its selection under this extra key; an empty or absent list is
            // ignored.
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                ExecutorUtil.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        int actorSize = images.size();
                        // Work runs on an executor thread because Luban's get() compresses
                        // synchronously and may do file I/O.
                        mPicUrls = new StringBuilder();
                        for (int i = 0; i < actorSize; i++) {
                            ImageItem imageItem = images.get(i);
                            String path = imageItem.path;
                            File file = new File(path);
                            try {
                                // images larger than 100 KB are compressed before upload
                                if (imageItem.size > 100 * 1024) {
                                    // If compression returns null the image is silently dropped
                                    // and no refresh is sent for it.
                                    File smallFile = Luban.with(DemandPublishActivity.this).load(file).get();
                                    if (smallFile != null) {
                                        addSelectedImage(smallFile, imageItem);
                                        mImgCompressHandler.sendEmptyMessage(1);
                                    }

                                } else {
                                    addSelectedImage(file, imageItem);
                                    mImgCompressHandler.sendEmptyMessage(1);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        }
    }

    private void addSelectedImage(final File file, final ImageItem imageItem) {
        // List changes are posted to the main-thread handler so the adapter's lists are only
        // changed on that thread.
        mImgCompressHandler.post(new Runnable() {
            @Override
            public void run() {
                // Adds to both parallel lists in one runnable; the refresh message sent right
                // after is queued behind this runnable, so the grid redraws after the add.
                mSelectFiles.add(file);
                mSelectImageItems.add(imageItem);
            }
        });
    }

    /**
     * Created on the main thread, so both posted runnables and messages run there; every message
     * just refreshes the grid.
     */
    @SuppressLint("HandlerLeak")
    private Handler mImgCompressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(gridViewAdapter != null){
                gridViewAdapter.notifyDataSetChanged();
            }
        }
    };

    private void imgUpload(List<File> fileList) {
        if (ListUtils.isEmpty(fileList)) {
            return;
        }
        // Fixed form fields sent alongside the files in the same map.
        Map map = HttpParameterBuilder.newBuilder()
                .addParameter("ProjectType", "app")
                .addParameter("Project", "sial")
                .addParameter("ExhID", "7b7cb5b44b6f40fe8b318bca34738d8d")
                .addParameter("PicType", "msg")
                .bulider();
        for (File file : fileList) {
            LogUtils.d("liu", "图片 压缩后的路径: " + file.getName() + "," + file
                    .getAbsolutePath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each file's key embeds a quoted filename after the field name, so when the key is
            // wrapped in quotes as a multipart part name it also supplies the file's name; all
            // files share the field name AttachmentKey.
            map.put("AttachmentKey\"; filename=\"" + file.getName(), requestBody);
        }

        API.Retrofit().updateImage(map)
                .enqueue(new Callback<ImageUploadEntity>() {
                    @Override
                    public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                        ImageUploadEntity body = response.body();
                        // On success the server message is treated as the image URL and publishing
                        // continues, with the progress dialog left open until the publish
                        // callbacks close it.
                        if (body != null && body.isSuccess()) {
                            String url = body.getMessage();
                            handlePublish(url);
                        } else {
                            showUpLoadError();
                            stopProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                        // Network errors and unsuccessful bodies both end with a toast and a
                        // closed dialog, and nothing is published.
                        t.printStackTrace();
                        showUpLoadError();
                        stopProgressDialog();
                    }
                });
    }

    private void showUpLoadError() {
        showToast("图片上传失败");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first; queued handler work is then dropped so pending adds and grid
        // refreshes do not run after the screen is destroyed.
        mUnbinder.unbind();
        if(mImgCompressHandler != null){
            mImgCompressHandler.removeCallbacksAndMessages(null);
        }
    }
}
