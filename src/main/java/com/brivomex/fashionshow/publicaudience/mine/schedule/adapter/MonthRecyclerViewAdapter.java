/*
 * Shows one clickable month label for each MonthData in a RecyclerView. The row whose index equals
 * the stored current position gets the checked background, and every other row gets the unchecked
 * one. Taps go to an optional listener along with the row's year, month and first day as ints. The
 * adapter keeps the list reference it is given and reads from it at bind time, so later changes to
 * that list show up on the next bind.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;
import com.haibin.calendarview.MonthData;

import java.util.List;

public class MonthRecyclerViewAdapter extends RecyclerView.Adapter<MonthRecyclerViewAdapter.MonthViewHolder> {

    private Context mContext;
    private List<MonthData> monthDataList;
    private OnItemClickListener listener;

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int currentPosition;

    public MonthRecyclerViewAdapter(Context context, List<MonthData> monthData) {
        mContext = context;
        monthDataList = monthData;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_month, null);
        return new MonthViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return monthDataList == null ? 0 : monthDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.setData(position);
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_month;

        public MonthViewHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
        }

        public void setData(final int position) {
            final String month = monthDataList.get(position).getMonth();
            // Year and first day are parsed when the row binds. A non-numeric string throws
            // NumberFormatException and an empty day list throws IndexOutOfBoundsException, both
            // before the click listener is attached.
            final int year = Integer.parseInt(monthDataList.get(position).getYear());
            final int day = Integer.parseInt(monthDataList.get(position).getDayList().get(0));
            tv_month.setText(month);
            tv_month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Month is parsed only when the label is clicked, so a month string "07"
                        // with first day "15" reports month 7 and day 15.
                        listener.onItemClick(v, position, year, Integer.parseInt(month), day);
                    }
                }
            });

            // Both branches set a background, so a recycled holder never keeps the highlight from
            // an earlier row.
            if (position == getCurrentPosition()) {
                tv_month.setBackgroundResource(R.drawable.shape_item_month_recycler_checked);
            }else {
                tv_month.setBackgroundResource(R.drawable.shape_item_month_recycler_unchecked);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos, int year, int month, int day);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their old background until the adapter
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
