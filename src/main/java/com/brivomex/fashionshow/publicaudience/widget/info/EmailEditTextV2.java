/*
 * A labelled email input row that offers a drop-down of domain suffixes and reports its value
 * through IDynamicEditListener. The constructor inflates the layout, binds the child views, then
 * builds a ListPopupWindow anchored to this view and backed by an adapter over EMAIL_POOL. Calling
 * addTextChange makes the popup open while the field has text and close when it is emptied.
 * Picking a suffix rewrites the field through convertSelectionToString. setData stores the PsnInfo
 * that isRequire and getErrorTips read, so it must run with a non-null value before those are
 * called.
 */
package com.brivomex.fashionshow.publicaudience.widget.info;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.widget.EFEditTextWatcher;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.model.MinePageModel;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmailEditTextV2 extends AutoFrameLayout implements IDynamicEditListener {
    /**
     * Kept for inflation here and for the dp conversion of the row height in setData.
     */
    private Context mContext;
    private View mBottomLine;
    private TextView mTextRequire;
    private TextView mTextLabel;
    private EditText mEditContent;
    private MinePageModel.PsnInfo mInfo;
    private AutoRelativeLayout mRootView;
    /**
     * The order matters: a popup row's position indexes this array directly in the item click
     * handler.
     */
    private static final String[] EMAIL_POOL = new String[]{
            "@163.com",
            "@qq.com",
            "@sina.com",
            "@sohu.com"};
    /**
     * Created once in the constructor and shared by the item click handler and the watcher added
     * in addTextChange.
     */
    private ListPopupWindow mPopup;

    public EmailEditTextV2(Context context) {
        this(context, null);
    }

    public EmailEditTextV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailEditTextV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With attachToRoot true the returned view is this layout itself, so the lookups in
        // initView search the inflated children.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.view_email_edit_v2, this, true);
        initView(parent);
        createPopup(context, attrs, defStyleAttr);
    }

    private void createPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        mPopup = new ListPopupWindow(context, attrs, defStyleAttr);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopup.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        mPopup.setWidth(AppUtil.dip2px(context, 200));
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        int width = AppUtil.getScreenWidth(getContext());
        // Example: on a 1080 px wide screen at density 3, 212 dp is 636 px, giving an offset of
        // 444 px. The 600 px (200 dp) popup then ends 12 dp short of the right edge when the
        // anchor starts at the screen's left edge.
        int dropOffset = width - AppUtil.dip2px(getContext(), 212);
        mPopup.setHorizontalOffset(dropOffset);
        mPopup.setVerticalOffset(0);
        mPopup.setAnchorView(this);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because the adapter list is copied from EMAIL_POOL in the same order.
                String emailFix = EMAIL_POOL[position];
                CharSequence convertSelection = convertSelectionToString(emailFix);
                mEditContent.setText(convertSelection);
                Editable etext = mEditContent.getText();
                // Puts the cursor after the inserted suffix so further typing continues at the
                // end.
                Selection.setSelection(etext, etext.length());
                //使用完之后设置隐藏
                if (mPopup != null && mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        //设置适配器
        List<String> list = new ArrayList<>(Arrays.asList(EMAIL_POOL));
        MyAdapter adapter = new MyAdapter(context, list);
        mPopup.setAdapter(adapter);
    }


    private void initView(View parent) {
        mTextRequire = (TextView) parent.findViewById(R.id.tv_single_edit_require);
        mTextLabel = (TextView) parent.findViewById(R.id.tv_mine_info_label);
        mEditContent = (EditText) parent.findViewById(R.id.et_mine_info_content);
        mRootView = (AutoRelativeLayout) parent.findViewById(R.id.email_name_layout);
        mBottomLine = parent.findViewById(R.id.view_bottom_line);
        mEditContent.addTextChangedListener(new EFEditTextWatcher(mEditContent));
    }

    /**
     * 设置下滑线visible
     */
    public void showBottomLine(boolean show) {
        mBottomLine.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * Passing null content leaves any text already in the field unchanged.
     */
    public void setData(MinePageModel.PsnInfo psnInfo) {
        setData(psnInfo, null);
    }

    public void setData(MinePageModel.PsnInfo psnInfo, String content) {
        if (psnInfo == null) {
            return;
        }
        mInfo = psnInfo;
        mTextLabel.setText(mInfo.name);
        mEditContent.setHint(mInfo.placeholder);
        if (!TextUtils.isEmpty(content)) {
            mEditContent.setText(content);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the label does not shift between
        // required and optional rows.
        mTextRequire.setVisibility(mInfo.required ? VISIBLE : INVISIBLE);
        if (mInfo.height > 0) {
            // The cast assumes mRootView is a direct child of this frame layout, so its params are
            // this class's LayoutParams type.
            LayoutParams layoutParams = (LayoutParams) mRootView.getLayoutParams();
            // The configured height is halved before conversion. For example, 100 becomes 50 dp.
            layoutParams.height = AppUtil.dip2px(mContext, mInfo.height / 2);

            //垂直居中、靠右
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mRootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public String getContent() {
        String content = mEditContent.getText().toString();
        // Surrounding whitespace is removed, so input made only of spaces is reported as "".
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

    public void setUnEditEnable() {
        if (mEditContent != null) {
            mEditContent.setEnabled(false);
        }
    }

    /**
     * Each call adds another watcher, so it should be called once per view.
     */
    public void addTextChange() {

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The popup opens on any non-empty text, not only after '@'. The list is never
                // filtered, so all suffixes are listed.
                if (!TextUtils.isEmpty(s) && !mPopup.isShowing()) {
                    mPopup.show();
                    // The list view is read only after show(), because the popup builds it then.
                    ListView listSelect = mPopup.getListView();
                    if (null != listSelect) {
                        listSelect.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                    }
                } else if (TextUtils.isEmpty(s) && mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
    }

    protected CharSequence convertSelectionToString(String selection) {
        String allText = mEditContent.getText().toString();
        int index = allText.indexOf('@');
        Log.d("liu", "@位置:" + index);
        if (index != -1) {
            //第一个@在末尾
            if (index == (allText.length() - 1)) {
                allText = allText.substring(0, allText.length() - 1);
            } else {
                //选中的后缀替换@及其后的文本
                allText = allText.substring(0, index);
            }
        }
        return allText + selection;
    }

    @Override
    public boolean isRequire() {
        return mInfo.required;
    }

    @Override
    public String getErrorTips() {
        // Uses the placeholder as the message when one is set, otherwise a prompt built from the
        // field name.
        return TextUtils.isEmpty(mInfo.placeholder) ? "请输入" + mInfo.name : mInfo.placeholder;
    }

    @Override
    public String getkeyWord() {
        // Unlike isRequire and getErrorTips, this tolerates setData not having been called.
        return mInfo == null ? "" : mInfo.keyWord;
    }

    @Override
    public String getContentId() {
        // This field has no content id, so an empty string is always returned.
        return "";
    }

    /**
     * Supplies one text row per suffix to the popup list. Its filter does not change which rows
     * are shown.
     */
    class MyAdapter extends BaseAdapter implements Filterable {

        List<String> mList;
        private Context mContext;

        public MyAdapter(Context applicationContext, List<String> list) {
            mContext = applicationContext;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows, keeping the looked-up TextView in a ViewHolder tag so
            // findViewById runs only when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_email_pop, parent, false);
                holder = new ViewHolder();
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_email_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvContent.setText(mList.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView tvContent;
        }

        private MyFilter mFilter;

        @Override
        public Filter getFilter() {
            // Created lazily and then reused for every request.
            if (mFilter == null) {
                mFilter = new MyFilter();
            }
            return mFilter;
        }

        private class MyFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                for (String str : mList) {
                    if (!TextUtils.isEmpty(str) && str.contains(constraint)) {
                        filterResults.values = mList;
                        filterResults.count = mList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list contents are never replaced. The count only decides between a refresh
                // and marking the data invalid.
                if (results.count > 0) {
                    MyAdapter.this.notifyDataSetChanged();
                } else {
                    MyAdapter.this.notifyDataSetInvalidated();
                }
            }
        }
    }

}
