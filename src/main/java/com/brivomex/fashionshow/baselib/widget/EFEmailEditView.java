/*
 * Turns an AutoCompleteTextView into an email field that proposes domain suffixes from a fixed
 * list. The inner adapter holds the current suggestions, and the watcher registered by
 * addTextChange rebuilds that list from the text after '@'. It then refreshes the adapter and
 * opens the drop-down. When a row is picked, convertSelectionToString merges the typed text with
 * the chosen suffix. The adapter's filter reads the same list, so the watcher and the filter share
 * one mutable list.
 */
package com.brivomex.fashionshow.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class EFEmailEditView extends AutoCompleteTextView {
    private MyAdapter adapter;

    public EFEmailEditView(Context context) {
        super(context);
        init(context);
    }

    public EFEmailEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EFEmailEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The adapter is built and attached here in every constructor, so it is never null once the
     * view exists; a threshold of 1 lets a single typed character trigger the list.
     */
    private void init(Context context) {
        adapter = new MyAdapter(context);
        setAdapter(adapter);
        //每输入一个字符就弹出下拉列表
        setThreshold(1);
    }

    /**
     * Suggestions only track typing after this is called, and each call adds another watcher, so
     * calling it twice rebuilds the list twice per edit.
     */
    public void addTextChange() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mTipHead = s.toString();
                // The list is cleared first, so empty text leaves it empty and only the drop-down
                // is shown.
                adapter.mList.clear();
                if (mTipHead.length() > 0) {
                    int zhuanhaoIndex = mTipHead.indexOf('@');
                    // With no '@' typed yet, or with '@' as the last character, every suffix is
                    // offered.
                    if (zhuanhaoIndex == -1) {
                        for (int i = 0; i < EMAIL_SUFFIX.length; i++) {
                            adapter.mList.add(EMAIL_SUFFIX[i]);
                        }
                    } else {
                        if (zhuanhaoIndex == mTipHead.length() - 1) {
                            for (int i = 0; i < EMAIL_SUFFIX.length; i++) {
                                adapter.mList.add(EMAIL_SUFFIX[i]);
                            }
                        } else {
                            // Only the text after the first '@' is matched: for "abc@12" the key
                            // is "12", and only suffixes containing "12" stay in the list.
                            String emailName = mTipHead.substring(zhuanhaoIndex + 1, mTipHead.length());
                            for (int i = 0; i < EMAIL_SUFFIX.length; i++) {
                                if (EMAIL_SUFFIX[i].contains(emailName)) {
                                    adapter.mList.add(EMAIL_SUFFIX[i]);
                                }
                            }
                        }
                    }
                }
                // The refresh must come after the list is rebuilt, or the drop-down would show
                // stale rows.
                adapter.notifyDataSetChanged();
                showDropDown();
            }
        });
    }

    /**
     * Builds the text that replaces the field's content on selection; for "abc" or "abc@" the
     * result is "abc" plus the suffix.
     */
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        String emailName = this.getText().toString();
        String suffix = selectedItem.toString();
        int index = emailName.indexOf('@');
        Log.d("liu", "@位置:" + index);
        if (index == -1) {
            emailName += suffix;
        } else {
            if (index == emailName.length() - 1) {
                emailName = emailName.substring(0, emailName.length() - 1);
                emailName += suffix;
            } else {
                String substring = emailName.substring(index + 1, emailName.length());
                // For "abc@1" and a suffix containing "1", the part from '@' onward is dropped,
                // giving "abc" plus the suffix; a typed domain the suffix does not contain is kept
                // and the suffix appended after it.
                if (suffix.contains(substring)) {
                    emailName = emailName.substring(0, index);
                    emailName += suffix;
                } else {
                    emailName += suffix;
                }

            }
        }
        return emailName;
    }


    /**
     * Each entry starts with '@', which convertSelectionToString relies on when it drops the typed
     * '@' before appending.
     */
    private static final String[] EMAIL_SUFFIX = {
        "@163.com",
        "@126.com"
    };

    class MyAdapter extends BaseAdapter implements Filterable {
        /**
         * Package-visible so the text watcher can fill it directly; the filter reads this same
         * instance.
         */
        List<String> mList;
        private MyFilter mFilter;
        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
            mList = new ArrayList<String>();
        }

        @Override
        public int getCount() {
            // The null checks keep the counts at zero if the list is ever missing, though the
            // constructor always creates it.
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

        /**
         * Rows are inflated once and then reused through the ViewHolder stored as the view's tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_email_pop, parent, false);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_email_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvContent.setText(mList.get(position));
            return convertView;
        }

        /**
         * The filter is created lazily and reused for every query.
         */
        @Override
        public Filter getFilter() {
            if (mFilter == null) {
                mFilter = new MyFilter();
            }
            return mFilter;
        }

        private class ViewHolder {
            TextView tvContent;
        }

        private class MyFilter extends Filter {
            /**
             * Never narrows the list; it returns the whole list when any non-empty entry contains
             * the typed domain, otherwise a count of zero.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (mList == null) {
                    mList = new ArrayList<String>();
                }
                String typed = constraint == null ? "" : constraint.toString();
                int atIndex = typed.indexOf('@');
                // Without '@' the domain is empty, and every non-empty entry contains the empty
                // string, so all entries match.
                String domain = atIndex == -1 ? "" : typed.substring(atIndex + 1);
                for (String s : mList) {
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    if (s.contains(domain)) {
                        results.values = mList;
                        results.count = mList.size();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A zero count marks the data invalid, which hides the drop-down; any match just
                // refreshes it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

        }
    }
}
