/*
 * Binds exhibitor circle feed posts into a RecyclerView using two layouts: text-only posts and
 * posts with an image grid. convert calls the holder's setData for the parts every post shares
 * (avatar, type badge, name, like count, time, expandable text, comment list, click handlers),
 * then, for image posts, fills a nine-image grid. Tapping a grid image measures the on-screen
 * bounds of every grid image and opens PicScanActivity. Like, comment and reply taps go to the
 * presenter with the holder's adapter position, and avatar taps go to the external listener. The
 * current user is loaded from GreenDao on first need and then cached on the adapter for all
 * holders.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.model.PhotoInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.presenter.ExhibitorsCirclePresenter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleData;
import com.brivomex.fashionshow.publicaudience.utils.TextViewShowUtil;
import com.brivomex.fashionshow.publicaudience.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The library picks each row's layout from the item's own type value, matched against the keys
 * registered in the constructor.
 */
public class ExhibitorsCircleAdapter extends BaseMultiItemQuickAdapter<ExhibitorCircleData, ExhibitorsCircleAdapter.BaseTextViewHolder>  {

    private Context mContext;
    private List<ExhibitorCircleData> mDataSource;
    /**
     * Receives avatar taps only; stays null until a listener is set, and then those taps are
     * ignored.
     */
    private OnItemChildClickListener listener;
    /**
     * Rebuilt on every grid image tap, with one entry per image view; an entry is null when that
     * view had no drawable yet.
     */
    private List<Rect> mImgPositions;
    /**
     * Scratch list of the tapped grid's image views, refilled by initLocation.
     */
    private List<View> mContentView;
    private List<String> mImgUrls;
    private MessageExhibitorsContentAdapter mContentAdapter;
    /**
     * May be null; every click path checks it before calling.
     */
    private ExhibitorsCirclePresenter mPresenter;
    /**
     * Current user, loaded lazily by the click handlers and kept for the adapter's lifetime; once
     * non-null it is never reloaded.
     */
    private UserInfo mUserInfo;

    public ExhibitorsCircleAdapter(Context context, List<ExhibitorCircleData> data, ExhibitorsCirclePresenter presenter) {
        super(data);
        mContext = context;
        mDataSource = data;
        // 0: text only, 1: text and images
        addItemType(0, R.layout.item_text_message);
        addItemType(1, R.layout.item_text_and_images_message);

        // Created once and reused across taps, so the position data always reflects the most
        // recent tap only.
        mImgPositions = new ArrayList<>();
        mContentView = new ArrayList<>();
        mImgUrls = new ArrayList<>();
        mPresenter = presenter;
    }

    @Override
    protected void convert(final BaseTextViewHolder holder, final ExhibitorCircleData item) {
        if (holder == null || item == null) {
            return;
        }
         holder.setData(holder, item);
        if (holder.getItemViewType() == 1) {
            List<String> list = item.splitImageUrls();
            final NineGridView picRecyclerView = holder.getView(R.id.rv_item_message_im_img);
            picRecyclerView.setAdapter(new NineImageAdapter(mContext, list));
            picRecyclerView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int i, View view) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    // Bounds are measured at tap time, not at bind time, because the grid's screen
                    // position changes as the list scrolls.
                    initLocation(picRecyclerView);
                    // The URL list is split again from the item, and index i is the tapped image,
                    // paired with the rectangle list just built.
                    PhotoInfo info = PhotoInfo.create(item.splitImageUrls(), mImgPositions, i);
                    PicScanActivity.scan(mContext, info);
                }
            });
        }
    }

    /**
     * 初始化获得所有图片的原始坐标，供动画展开使用
     *
     * @param parent 容器
     */
    private void initLocation(NineGridView parent) {
        mImgPositions.clear();
        mContentView.clear();
        mContentView.addAll(parent.getImageViews());
        for (View childAt : mContentView) {
            // Each view from getImageViews must be an ImageView, or this cast throws
            // ClassCastException.
            ImageView imageView = (ImageView) childAt;
            int[] pos = new int[2];
            imageView.getLocationOnScreen(pos);
            Rect rect = getDrawableBoundsInView(imageView);
            mImgPositions.add(rect);
        }
    }

    /**
     * Computes the screen rectangle the drawn image occupies. It starts from the view's visible
     * global rect, shifts it by the image matrix translation and sizes it by the drawable bounds
     * times the matrix scale. Example: visible rect left 100, top 200, translation (10, -5),
     * drawable 300x200, scale 0.5 gives left 110, top 195, right 260, bottom 295.
     */
    private Rect getDrawableBoundsInView(ImageView imageView) {
        // Returns null while the view has no drawable, for example before the image has loaded.
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        Rect bounds = new Rect();
        Drawable drawable = imageView.getDrawable();
        imageView.getGlobalVisibleRect(bounds);

        Rect boundsD = drawable.getBounds();
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[9];
        // With no matrix the values stay zero, so there is no translation, and the zero scale
        // falls back to 1 below.
        if (m != null) {
            m.getValues(values);
        }
        bounds.left += (int) values[Matrix.MTRANS_X];
        bounds.top += (int) values[Matrix.MTRANS_Y];
        bounds.right = (int) (bounds.left + boundsD.width() * (values[Matrix.MSCALE_X] != 0 ? values[Matrix.MSCALE_X] : 1));
        bounds.bottom = (int) (bounds.top + boundsD.height() * (values[Matrix.MSCALE_Y] != 0 ? values[Matrix.MSCALE_Y] : 1));
        return bounds;
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tapped avatar view and the holder's adapter position at tap time.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * Non-static inner class, so its click handlers read and update the adapter's presenter,
     * listener and cached user. Both layouts use this holder, so every id looked up in the
     * constructor must exist in both layouts.
     */
    class BaseTextViewHolder extends BaseViewHolder {
        /**
         * Shadows the adapter's context; inside the holder, mContext means the item view's
         * context.
         */
        protected Context mContext;
        // 头像
        CircleImageView imgHeader;
        // 类型
        private TextView mTextType;
        // 名称
        TextView textTitle;
        private TextView mTextFollowCount;
        private TextView mTextTime;
        private ImageView imgFollowIcon;
        //全文
        TextView textFull;
        //内容
        TextView textContent;
        //评论
        private EFCommentContentsLayout mContents;

        private IconFontTextView imgContentIcon;

        public BaseTextViewHolder(View view) {
            super(view);

            this.mContext = view.getContext();
            textFull = view.findViewById(R.id.full_text);
            textContent = view.findViewById(R.id.tv_messagecontent);
            imgHeader = view.findViewById(R.id.img_person_head_text);
            mTextType = view.findViewById(R.id.tv_messagetype);
            textTitle = view.findViewById(R.id.tv_messagename);
            mTextFollowCount = view.findViewById(R.id.tv_support_count_text);
            mTextTime = view.findViewById(R.id.tv_messagetime);
            imgFollowIcon = view.findViewById(R.id.message_iv_item_exhibitors_follow);
            mContents = view.findViewById(R.id.comment_list);
            imgContentIcon = view.findViewById(R.id.message_iv_item_exhibitors_content);
            // imgContentIcon is used right away, so a layout without that id fails here with a
            // NullPointerException.
            imgContentIcon.setTextColor(ThemeConfig.getConfigThemeColor());
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * Every view is set in both branches of each condition because holders are recycled and
         * would otherwise keep the previous post's visibility or text.
         */
        public void setData(final BaseTextViewHolder holder, final ExhibitorCircleData item){
            // The same default avatar is shown while loading and on load failure.
            Glide.with(mContext).load(item.getHeadPortrait()).placeholder(R.drawable.mrzstx_img).dontAnimate().error(R.drawable.mrzstx_img).into(imgHeader);

            // A null or empty type hides the badge completely rather than showing a blank one.
            if (TextUtils.isEmpty(item.getBusinessType())) {
                holder.mTextType.setVisibility(View.GONE);
            }else {
                holder.mTextType.setVisibility(View.VISIBLE);
                holder.mTextType.setText(item.getBusinessType());
            }
            holder.textTitle.setText(item.getCommercialName());
            holder.mTextFollowCount.setText(String.valueOf(item.getLikeTotal()));
            if (!TextUtils.isEmpty(item.getAMECreateTime())) {
                holder.mTextTime.setText(item.getAMECreateTime());
                holder.mTextTime.setVisibility(View.VISIBLE);
            } else {
                holder.mTextTime.setVisibility(View.GONE);
            }
            // Icon reflects the like state stored on the item; the presenter is responsible for
            // changing it.
            holder.imgFollowIcon.setImageResource(item.isLiked() ? R.drawable.support : R.drawable.no_support);
            showTextLength(item.getContent(), holder.textContent, holder.textFull);

            List<ExhibitorCircleComment> comments = item.getData();
            if (comments != null && !comments.isEmpty()) {
                mContents.setVisibility(View.VISIBLE);
                mContents.addComments(comments);
                // Listeners are set again on every bind so they capture this bind's item and
                // holder.
                mContents.setOnCommentItemClickListener(new EFCommentContentsLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentWidgetClick(@NonNull EFCommentWidget widget) {
                        final ExhibitorCircleComment data = widget.getData();
                        if (data == null) {
                            return;
                        }
                        // The offline check runs before the edit box can open, so no reply can be
                        // started without a network.
                        if (!NetUtil.isNetworkConnected(mContext)) {
                            TUtils.showToast(mContext.getApplicationContext(),
                                    mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                            return;
                        }
                        if (mPresenter != null) {
                            final String id = data.getCommentSubjectId();
                            if (mUserInfo == null) {
                                // Reads the single stored user row; GreenDao's unique() returns
                                // null when the table is empty.
                                mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                            }
                            // Blocks replying to a comment written by the current user; if no user
                            // is stored, the reply is allowed.
                            if (mUserInfo != null && TextUtils.equals(id, mUserInfo.getId())){
                                TUtils.showToast(mContext.getApplicationContext(), "不能回复自己");
                                return;
                            }
                            mPresenter.setCommentClick(true);
                            // A reply passes a null anchor view, the comment author's id and the
                            // tapped widget. The post comment path below passes the item view, the
                            // post's district id and a null widget instead.
                            mPresenter.showEditBox(null, holder.getAdapterPosition(), id, widget);
                        }
                    }
                });
                mContents.setOnCommentWidgetItemClickListener(new EFCommentContentsLayout.OnCommentWidgetItemClickListener() {
                    @Override
                    public void onCommentItemClicked(@NonNull final ExhibitorCircleComment comment, CharSequence sequence) {
                        if (comment == null) {
                            return;
                        }
                        String commentName = comment.getCommentName();
                        String id = comment.getCommentSubjectId();
                        String beCommentName = comment.getReceiveCommentName();
                        String beId = comment.getReceiveCommentSubjectId();
                        if (mUserInfo == null) {
                            mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                        }
                        // With no stored user myId is null, so the id checks only match a null
                        // comment id.
                        String myId = mUserInfo == null ? null : mUserInfo.getId();
                        if (TextUtils.equals(commentName, sequence) && !TextUtils.equals(id, myId)) {
                            TUtils.showToast(mContext.getApplicationContext(), commentName);
                        } else if (TextUtils.equals(beCommentName, sequence) && !TextUtils.equals(beId, myId)) {
                            TUtils.showToast(mContext.getApplicationContext(), beCommentName);
                        }
                    }
                });
            } else {
                // Hidden explicitly so a recycled holder that showed comments does not keep them
                // visible.
                mContents.setVisibility(View.GONE);
            }

            holder.imgContentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    if (!NetUtil.isNetworkConnected(mContext)) {
                        TUtils.showToast(mContext.getApplicationContext(),
                                mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                        return;
                    }
                    if (!TextUtils.isEmpty(item.getOperateSubjectId()) && mUserInfo == null){
                        mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                    }
                    if (mPresenter != null) {
                        mPresenter.setCommentClick(true);
                        // Comments on the post itself, anchored to the whole item view, with no
                        // reply target widget.
                        mPresenter.showEditBox(holder.itemView, holder.getAdapterPosition(), item.getCommercialDistrictId(), null);
                    }
                }
            });

            holder.imgFollowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    if (!NetUtil.isNetworkConnected(mContext)) {
                        // The offline message differs by the current like state: the unlike text
                        // when liked, the like text otherwise.
                        String toast = item.isLiked() ?
                                mContext.getResources().getString(R.string.toast_exhibitor_circle_unpraise_none_network) :
                                mContext.getResources().getString(R.string.toast_exhibitor_circle_praise_none_network);
                        TUtils.showToast(mContext.getApplicationContext(), toast);
                        return;
                    }
                    if (mPresenter != null) {
                        // The position is read at tap time so it follows moves since binding;
                        // RecyclerView reports -1 when the holder is not currently bound to a
                        // position.
                        mPresenter.handleFollowed(item.getCommercialDistrictId(), holder.getAdapterPosition());
                    }
                }
            });

            holder.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar taps bypass the presenter and go only to the external listener.
                    if (listener != null) {
                        listener.onItemChildClick(v, holder.getAdapterPosition());
                    }
                }
            });

        }




        /**
         * Long content gets the truncated form from TextViewShowUtil and a visible toggle; short
         * content is shown whole with the toggle hidden.
         */
        private void showTextLength(final String aMEContent,final TextView tv_messagecontent, final TextView full_text){
            if (TextViewShowUtil.isBeyondLimit(aMEContent)) {
                full_text.setVisibility(View.VISIBLE);
                TextViewShowUtil.textViewSetText(tv_messagecontent,aMEContent);
            }else{
                full_text.setVisibility(View.GONE);
                tv_messagecontent.setText(aMEContent);
            }
            full_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expand state is read from the toggle's own label, so a click expands
                    // only while the label reads 全文; otherwise it collapses back to the truncated
                    // form.
                    if("全文".equals(full_text.getText().toString())){
                        full_text.setText("收起");
                        tv_messagecontent.setText(aMEContent);
                    }else {
                        full_text.setText("全文");
                        TextViewShowUtil.textViewSetText(tv_messagecontent,aMEContent);
                    }
                }
            });
        }


    }


}
