/*
 * Shows the user's schedule as a calendar header at the top of a scrolling list of schedule
 * entries, with a horizontal month strip in the title area. onCreate binds the views, sends both
 * requests, then builds the views and adapters. The presenter's results fill mDataSource,
 * monthDataList and scheduleDataMap, which the list adapter, the month adapter and the calendar
 * marks read. Picking a calendar day replaces the list with that day's entries; a calendar month
 * change scrolls the strip, and tapping the strip scrolls the calendar. Scrolling the list tilts
 * the calendar header around its bottom edge.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.mine.schedule.ScheduleContract;
import com.brivomex.fashionshow.publicaudience.mine.schedule.adapter.MonthRecyclerViewAdapter;
import com.brivomex.fashionshow.publicaudience.mine.schedule.adapter.ScheduleAdapter;
import com.brivomex.fashionshow.publicaudience.mine.schedule.presenter.SchedulePresenter;
import com.brivomex.fashionshow.publicaudience.model.response.ReceptionistData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListData;
import com.brivomex.fashionshow.publicaudience.model.response.ScheduleListSubData;
import com.brivomex.fashionshow.publicaudience.utils.DensityUtil;
import com.brivomex.fashionshow.publicaudience.utils.SpacesItemDecoration;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName ScheduleActivity
 * @Description 我的日程页面
 */
public class ScheduleActivity extends EFBaseActivity implements ScheduleContract.ScheduleView, SwipeRefreshLayout.OnRefreshListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnRotationListener {

    @BindView(R.id.rv_schedule)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_schedule)
    SwipeRefreshLayout mRefreshLayout;
    private ScheduleAdapter mAdapter;
    /**
     * Backs ScheduleAdapter. It is always refilled in place with clear and addAll, so the adapter
     * keeps the same list reference.
     */
    private List<ScheduleListSubData> mDataSource = new ArrayList<>();
    /**
     * Index 0 holds "全部", so name i + 1 belongs to mDataList entry i.
     */
    private List<String> nameList = new ArrayList<>();
    private List<ReceptionistData> mDataList = new ArrayList<>();
    private ScheduleContract.Presenter mPresenter;
    /**
     * Query parameters for getScheduleList: date stays empty unless getTime fills it, and page is
     * never changed here.
     */
    private String date = "";
    private String receptionist = "";
    private int page = 1;
    private int pageSize = 10;
    private CalendarView mCalendarView;
    private TextView mYearText;
    /**
     * The current header height, used both as the tilt divisor and as the pivot. It is 0 until
     * initPivot runs, and setRotation updates it.
     */
    private float mCalendarViewHeight;
    private float mStartCalendarViewHeight;
    private float mCalendarViewWidth;
    private float mStartCalendarViewWidth;
    private View mCalendarRootView;
    /**
     * Vertical scroll accumulated since the last day selection; it drives the header tilt.
     */
    private int totalDis = 0;
    private List<MonthData> monthDataList = new ArrayList<>();
    /**
     * Maps each day key to that day's entries and is consulted by onCalendarSelect.
     */
    private Map<String, List<ScheduleListSubData>> scheduleDataMap = new HashMap<>();
    private View titleView;
    private RecyclerView mMothRecyclerView;
    private MonthRecyclerViewAdapter mMonthAdapter;
    /**
     * The month-strip target, stored when it lies beyond the visible items and used once the
     * strip's scroll settles.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        // The presenter and the ButterKnife bindings must exist before initData, because it uses
        // mRefreshLayout and mPresenter. initView must run before initMonthRecycler and
        // initAdapter, which need the strip and the calendar header it inflates.
        initPresenter();
        initData();
        initView();
        initMonthRecycler();
        initMonthAdapter();
        initRefreshLayout();
        initRecycler();
        initAdapter();
    }

    private void initMonthAdapter() {
        mMonthAdapter = new MonthRecyclerViewAdapter(this, monthDataList);
        mMothRecyclerView.setAdapter(mMonthAdapter);
        // Tapping a month highlights it and moves the calendar to the year, month and day that the
        // adapter supplies.
        mMonthAdapter.setOnItemClickListener(new MonthRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int year, int month, int day) {
                mMonthAdapter.setCurrentPosition(position);
                mMonthAdapter.notifyDataSetChanged();
                mCalendarView.scrollToCalendar(year, month, day, true);
            }
        });
    }

    private void initMonthRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mMothRecyclerView.setLayoutManager(manager);
        mMothRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second half of smoothMoveToPosition's far-target case: once the
                // first scroll stops, the call is repeated while the target is closer.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mMothRecyclerView, mToPosition);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setColorSchemeColors(ThemeConfig.getConfigThemeColor(), getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initPresenter() {
        mPresenter = new SchedulePresenter(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Tilt the calendar header by up to 90 degrees as the list scrolls
                totalDis += dy;
                // The tilt is proportional to the scroll distance; with a header height of 300, a
                // totalDis of 150 gives 45 degrees, 600 is clamped to 90, and any negative value
                // is clamped to 0.
                float p = totalDis * 1.0f * 90 / mCalendarViewHeight;
                if (p < 0) {
                    p = 0;
                } else if (p > 90) {
                    p = 90;
                }
                // Before the height is measured, 0 * 90 / 0 is NaN, which passes both clamps; this
                // check forces an unscrolled list back to 0.
                if (totalDis == 0) {
                    p = 0;
                }
                // The pivot at the header's bottom centre, set in initPivot and setRotation, makes
                // the header hinge on its lower edge.
                mCalendarRootView.setRotationX(p);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ScheduleAdapter(this, mDataSource);
        // The calendar scrolls with the list because it is added as the adapter's header.
        mAdapter.addHeaderView(mCalendarRootView);
        mRecyclerView.setAdapter(mAdapter);
        // Item spacing of 2 dp, converted to pixels for the decoration.
        int px = DensityUtil.dip2px(this, 2f);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(px));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the complete button acts; the position indexes mDataSource and is passed on
                // so that the success callback marks the same entry.
                if (id == R.id.tv_complete) {
                    if (mDataSource == null) {
                        return;
                    }
                    mPresenter.updateInviteState(mDataSource.get(position).getId(), position);
                }
            }
        });
    }

    private void initView() {
        initToolbar(R.drawable.fanhui, null, true, false).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title layout holds the month strip and the year label. The calendar header is
        // inflated without a parent because initAdapter attaches it to the list.
        titleView = View.inflate(this, R.layout.view_title_schedule_calendar, null);
        initSubTitleName(titleView);
        mMothRecyclerView = titleView.findViewById(R.id.month_recyclerview);
        mYearText = titleView.findViewById(R.id.tv_year);
        mCalendarRootView = LayoutInflater.from(this).inflate(R.layout.header_calendar, null);
        mCalendarView = mCalendarRootView.findViewById(R.id.calendarView);
        initPivot();
    }

    private void initPivot() {
        // Posting defers the reads until after layout, when the calendar has a real height and
        // width; the pivot is placed at its bottom centre.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                mCalendarViewHeight = mCalendarView.getHeight();
                mStartCalendarViewHeight = mCalendarView.getHeight();
                mCalendarViewWidth = mCalendarView.getWidth();
                mStartCalendarViewWidth = mCalendarView.getWidth();
                mCalendarRootView.setPivotY(mCalendarViewHeight);
                mCalendarRootView.setPivotX(mCalendarViewWidth / 2);
            }
        });
    }

    private void initData() {
        // This shows the spinner and sends both requests. Pull-to-refresh and the retry button on
        // the error view reuse it.
        mRefreshLayout.setRefreshing(true);
        mPresenter.getScheduleList(date, receptionist, page, pageSize);
        mPresenter.getReceptionist();
    }

    @NonNull
    private String getTime(Date date) {
        // This stores a dash-joined, zero-padded year-month-day string in the date field as a side
        // effect, and returns the same parts with 年, 月 and 日 suffixes for display. The formatting
        // uses the default time zone.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat year_sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat month_sdf = new SimpleDateFormat("MM");
        SimpleDateFormat day_sdf = new SimpleDateFormat("dd");
        String year = year_sdf.format(date);
        String month = month_sdf.format(date);
        String day = day_sdf.format(date);
        this.date = year + "-" + month + "-" + day;
        return year + "年" + month + "月" + day + "日";
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void getReceptionistSuccess(List<ReceptionistData> data) {
        // Both lists are rebuilt in place, keeping the leading "全部" entry aligned one ahead of
        // mDataList.
        if (nameList != null) {
            nameList.clear();
        } else {
            nameList = new ArrayList<>();
        }
        if (mDataList != null) {
            mDataList.clear();
        } else {
            mDataList = new ArrayList<>();
        }
        mDataList.addAll(data);
        nameList.add("全部");
        for (ReceptionistData item : data) {
            nameList.add(item.getName());
        }
    }

    @Override
    public void getReceptionistFailed(String msg) {
    }

    @Override
    public void getScheduleListFailed(String code) {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
        // The month strip is hidden along with the list, and the error view's retry button shows
        // loading and reruns initData.
        titleView.setVisibility(View.GONE);
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                initData();
            }
        });
    }

    @Override
    public void getScheduleListSuccess(List<ScheduleListData> mDataList, List<MonthData> mMonthDataList, List<ScheduleListSubData> mDataSource, Map<String, List<ScheduleListSubData>> scheduleDataMap) {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
        if (mDataSource != null && mDataSource.size() > 0) {
            hiddenEmptyView();
            titleView.setVisibility(View.VISIBLE);

            this.mDataSource.clear();
            this.mDataSource.addAll(mDataSource);
            mAdapter.notifyDataSetChanged();

            monthDataList.clear();
            monthDataList.addAll(mMonthDataList);
            mMonthAdapter.notifyDataSetChanged();

            this.scheduleDataMap.clear();
            this.scheduleDataMap.putAll(scheduleDataMap);
            // The calendar marks and listeners are set up only here, so day and month events start
            // after the first non-empty load.
            initCalendarData(mMonthDataList);
        } else {
            getContentView().setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            showNoneDataView();
        }
    }

    @Override
    public void updateInviteStateFailed() {
        showToast("更新失败,请重试...");
    }

    @Override
    public void updateInviteStateSuccess(int position) {
        // The entry is marked done locally and the list redrawn, instead of fetching the schedule
        // again.
        if (mDataSource == null || mAdapter == null) {
            return;
        }
        mDataSource.get(position).setInviteState(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ScheduleContract.Presenter presenter) {

    }

    /**
     * Each month's day strings are parsed into marked Calendar objects, keyed by their toString,
     * and handed to the calendar view. A day string that is not numeric throws
     * NumberFormatException.
     */
    private void initCalendarData(List<MonthData> mMonthDataList) {
        if (mMonthDataList == null) {
            return;
        }
        if (mMonthDataList.size() > 0) {
            for (int i = 0; i < mMonthDataList.size(); i++) {
                int startYear = Integer.parseInt(mMonthDataList.get(0).getYear());
                int startMonth = Integer.parseInt(mMonthDataList.get(0).getMonth());
                int endYear = Integer.parseInt(mMonthDataList.get(mMonthDataList.size() - 1).getYear());
                int endMonth = Integer.parseInt(mMonthDataList.get(mMonthDataList.size() - 1).getMonth());
            }
        }

        Map<String, Calendar> scheduleMap = new HashMap<>();

        for (MonthData monthData : mMonthDataList) {
            int year = Integer.parseInt(monthData.getYear());
            int month = Integer.parseInt(monthData.getMonth());
            List<String> dayList = monthData.getDayList();
            for (int i = 0; i < dayList.size(); i++) {
                int day = Integer.parseInt(dayList.get(i));
                Calendar schemeCalendar = getSchemeCalendar(year, month, day);
                scheduleMap.put(schemeCalendar.toString(), schemeCalendar);
            }
        }

        // Days present in scheduleMap are drawn as marked days.
        mCalendarView.setSchemeDate(scheduleMap);
        //设置周起始为星期天
        mCalendarView.setWeekStarWithSun();
        //只显示当前月份的日期
        mCalendarView.setOnlyCurrentMode();

        // Swiping between months is turned off, so months change through the strip, which calls
        // scrollToCalendar.
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnRotationListener(this);
    }

    /**
     * Only the date fields are set; no mark text or colour is attached.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (scheduleDataMap == null || mAdapter == null) {
            return;
        }
        int day = calendar.getDay();
        int month = calendar.getMonth();
        int year = calendar.getYear();
        // The key is built from unpadded integers, so month 5 gives "-5-". A lookup succeeds only
        // when the presenter's key strings have the same form; a day without entries empties the
        // list.
        String time = year + "-" + month + "-" + day;
        List<ScheduleListSubData> selectedDataList = scheduleDataMap.get(time);
        mDataSource.clear();
        if (selectedDataList != null) {
            mDataSource.addAll(selectedDataList);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // A 1 ms animation snaps the header back to no tilt, and totalDis is reset so that the
        // next scroll starts from flat.
        animatorSet.setDuration(1);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        ArrayList<Animator> animators = new ArrayList<>();
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(mCalendarRootView, View.ROTATION_X, 0f);
        animators.add(rotationX);
        animatorSet.playTogether(animators);
        animatorSet.start();
        totalDis = 0;
        mAdapter.notifyDataSetChanged();
    }

    //月份已发生改变
    @Override
    public void onMonthChange(int year, int month) {
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        Log.e("TAG", "year---------------->" + year);
        Log.e("TAG", "month---------------->" + month);
        // The strip index is the first month whose number matches, without comparing the year. It
        // falls back to 0 when nothing matches.
        mYearText.setText(String.valueOf(year));
        int index = 0;
        for (int i = 0; i < monthDataList.size(); i++) {
            int monthStr = Integer.parseInt(monthDataList.get(i).getMonth());
            if (monthStr == month) {
                index = i;
                break;
            }
        }
        smoothMoveToPosition(mMothRecyclerView, index);
    }

    @Override
    public void setRotation(int expand, int width) {
        // The calendar reports its new expanded height and width here; the tilt divisor and pivot
        // follow, and width / 2 is integer division.
        mCalendarViewHeight = expand;
        mCalendarViewWidth = width;
        mCalendarRootView.setPivotY(mCalendarViewHeight);
        mCalendarRootView.setPivotX(width / 2);
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollToPosition 不会有效果,此时调用smoothScrollBy来滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // 记录需要跳转的位置
            mToPosition = position;
            // 标记需要滑动
            mShouldScroll = true;
        }
        // The highlight moves to the target right away, whichever of the three scroll cases ran.
        mMonthAdapter.setCurrentPosition(position);
        mMonthAdapter.notifyDataSetChanged();
    }

}
