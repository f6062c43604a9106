/*
 * Shows a monthly calendar of the logged-in user's dress plans, marks the days that have a plan,
 * and shows the selected day's outfit picture or an empty-state layout. On load and on each month
 * change, requestPlan sends the server one seconds timestamp for each day of the month. onSucceed
 * then fills planEntities, setRedViewList marks the planned days, and changeDayAndUpdateSuit picks
 * the entry for currentCalendarDay. Adding and deleting plans go through other activities or
 * requests, and a successful result leads back to requestPlan. A floating menu over a fading
 * shadow reports tab choices through iPositionClick.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.PlanEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.view.EventDecorator;
import com.dorrerex.guanzhi.view.FloatingActionMenu;
import com.dorrerex.guanzhi.view.SubActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;
import miaoyongjun.autil.utils.ToastUtils;

/**
 * Acts as the calendar's date and month listener and as the HttpListener for every request it
 * sends, and the what code passed with each request selects the branch in onSucceed.
 */
public class PlanFragment extends WardrobeMenuBaseFragment implements OnDateSelectedListener, OnMonthChangedListener, HttpListener<String> {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.rightLowerButton)
    FloatingActionButton rightLowerButton;
    @BindView(R.id.calendarView)
    MaterialCalendarView widget;
    @BindView(R.id.editTv)
    TextView editTv;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.goToSuitTv)
    TextView goToSuitTv;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    /**
     * DRESS_PLAN and ADD_DRESS_PLAN tag network replies for onSucceed, while SUIT_CODE and
     * DELETE_CODE tag activity results for onActivityResult.
     */
    private final int DRESS_PLAN = 101;
    private final int SUIT_CODE = 102;
    private final int ADD_DRESS_PLAN = 103;
    private final int DELETE_CODE = 104;
    /**
     * The day whose plan is shown; its year and month also decide which month requestPlan and
     * getTimesMorning work on.
     */
    CalendarDay currentCalendarDay;
    Requester requester;
    /**
     * Plans of the loaded month, read by day-of-month index; the list is cleared on a month change
     * and refilled by a DRESS_PLAN reply.
     */
    List<PlanEntity> planEntities;
    /**
     * Entry for the selected day, which stays null until a loaded list is read; profile clicks and
     * delete read its id and picture.
     */
    PlanEntity currentPlanEntity;
    /**
     * Optional receiver for menu choices; while it is null, those menu buttons only close the
     * menu.
     */
    IPositionClick iPositionClick;

    public void setiPositionClick(IPositionClick iPositionClick) {
        this.iPositionClick = iPositionClick;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_plan;
    }

    @Override
    public void loadView(View view) {
        // Views must be bound before loadRotateButton and loadDatePicker touch them. requester and
        // planEntities must exist before loadDatePicker runs, because it ends with requestPlan.
        ButterKnife.bind(this, view);
        requester = new Requester();
        planEntities = new ArrayList<>();
        currentCalendarDay = CalendarDay.today();
        loadRotateButton();
        loadDatePicker();
        goToSuitTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        goToSuitTv.getPaint().setAntiAlias(true);
        // The picture is a third of the screen wide and 100 pixels shorter than that, for example
        // 360 by 260 on a 1080-pixel-wide screen.
        int imageW = DensityUtil.getScreenW(mContext) / 3;
        FrameLayout.LayoutParams imagelayoutparams = new FrameLayout.LayoutParams(imageW, imageW - 100);
        imagelayoutparams.gravity = Gravity.CENTER;
        profileImageView.setLayoutParams(imagelayoutparams);
        profileImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void loadData() {
    }

    void requestPlan() {
        // The query covers the month of currentCalendarDay, in its year.
        requester.requesterServer("Wardrobe/showDressPlan", PlanFragment.this, DRESS_PLAN, requester.dressPlan(GzUtil.getUserId(mContext), getTimeStampString(currentCalendarDay.getMonth())));
    }

    /**
     * The month is zero-based, as Calendar.MONTH expects, and the year is currentCalendarDay's.
     * The result is in seconds, not milliseconds, because the server works with second timestamps.
     */
    public long getTimesMorning(int month, int day) {
        CalendarDay calendarDay = currentCalendarDay;
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, calendarDay.getYear());
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Dividing by 1000 loses nothing, because the millisecond field was zeroed above.
        return cal.getTimeInMillis() / 1000;
    }

    //    获取一月数据，
    String getTimeStampString(int month) {
        StringBuilder sb = new StringBuilder();
        CalendarDay calendarDay = currentCalendarDay;
        int days = getMonthLastDay(calendarDay.getYear(), month);
        // Builds one timestamp per day, joined by commas with none after the last; a 30-day month
        // yields 30 values, midnight of day 1 through midnight of day 30.
        for (int i = 1; i <= days; i++) {
            long r = getTimesMorning(month, i);
            sb.append(String.valueOf(r)).append(i == days ? "" : ",");
        }
        return sb.toString();
    }

    /**
     * 获取月的最后一天  需是在传过来的月份。
     **/
    public int getMonthLastDay(int year, int month) {
        // 获取Calendar
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份
        cal.set(Calendar.MONTH, month);
        // 设置日历中月份的第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 回滚到本月最后一天
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        // roll changes only the day field and wraps within the month, so going back one from day 1
        // lands on that month's last day without moving to the previous month; for February in a
        // leap year this gives 29.
        int maxDate = cal.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

    void loadDatePicker() {
        widget.setOnDateChangedListener(this);
        // Days of neighbouring months are drawn too, and the built-in title bar is hidden because
        // timeTv shows the month instead.
        widget.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        widget.setSelectionColor(getResources().getColor(R.color.pink));
        widget.setTopbarVisible(false);
        widget.setOnMonthChangedListener(this);
        CalendarDay calendarDay = CalendarDay.today();
        // This first label uses digits, for example 3月, while later updates use getChineseMonth
        // numerals.
        timeTv.setText(String.valueOf(calendarDay.getMonth() + 1) + "月");
        widget.setSelectedDate(calendarDay);
        // Shows today's month, then loads its plans; currentCalendarDay was already set to today
        // in loadView.
        modifyTitleMonth(calendarDay.getMonth());
        requestPlan();
    }

    void modifyTitleMonth(int month) {
        CalendarDay today = CalendarDay.today();
        // Keeps today's year and day and only swaps the month, which arrives zero-based from the
        // month dialog's index; setCurrentDate changes the shown page, not the selected date.
        CalendarDay calendarDay = CalendarDay.from(today.getYear(), month, today.getDay());
        widget.setCurrentDate(calendarDay);
    }

    void setRedViewList() {
        // An empty list returns here and leaves the previous decorators as they are.
        if (planEntities.size() == 0)
            return;
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < planEntities.size(); i++) {
            // Only entries with has_plan equal to 1 get a dot; daytime holds seconds as a string,
            // hence the factor of 1000.
            if (planEntities.get(i).getHas_plan() == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.valueOf(planEntities.get(i).getDaytime()) * 1000);
                CalendarDay day = CalendarDay.from(calendar);
                calendarDays.add(day);
            }
        }
        // Old decorators are removed first so the previous month's marks do not stay on screen.
        widget.removeDecorators();
        widget.addDecorator(new EventDecorator(getResources().getColor(R.color.pink), calendarDays));
        // Refreshes the picture for the current day from the list just loaded.
        changeDayAndUpdateSuit();
    }

    void changeDayAndUpdateSuit() {
        if (planEntities.size() == 0)
            return;
        // This assumes the server returns exactly one entry per day, in day order, so the
        // day-of-month minus one works as the index. A shorter list would throw here.
        currentPlanEntity = planEntities.get(currentCalendarDay.getDay() - 1);
        // A has_plan of 0 shows the empty-state layout; any other value loads the entry's picture
        // into profileImageView.
        if (currentPlanEntity.getHas_plan() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.GONE);
        } else {
            ImageLoadUtil.loadImage(mContext, currentPlanEntity.getPic(), profileImageView);
            noDataLayout.setVisibility(View.GONE);
            profileImageView.setVisibility(View.VISIBLE);
        }
    }

    //按钮
    void loadRotateButton() {
        // One builder creates all three sub-buttons, and each build call uses the content view set
        // just before it.
        SubActionButton.Builder rLSubBuilder = new SubActionButton.Builder(getActivity());
        View view1 = getItemView("着装计划", R.drawable.yichu_naozhongbai, true);
        View view2 = getItemView("搭配", R.drawable.yichu_zhaoxiangji, false);
        View view3 = getItemView("衣柜", R.drawable.yichu_dapeihei, false);
        SubActionButton subActionButtonPlan = rLSubBuilder.setContentView(view1).build();
        SubActionButton subActionButtonSuit = rLSubBuilder.setContentView(view2).build();
        SubActionButton subActionButtonClothes = rLSubBuilder.setContentView(view3).build();
        rightLowerMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(subActionButtonPlan)
                .addSubActionView(subActionButtonSuit)
                .addSubActionView(subActionButtonClothes)
                .attachTo(rightLowerButton)
                .build();

        // The shadow fades between alpha 0 and 0.8 over 500 ms, and the main button shows a close
        // icon while the menu is open and the plan icon while it is closed.
        rightLowerMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                shadowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setAlpha(0);
                ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0, 0.8f);
                animator.setDuration(500);
                animator.start();
                rightLowerButton.setImageResource(R.drawable.yichu_guanbi_yuanquan);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0);
                animator.setDuration(500);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hiding the shadow only after the fade keeps it visible for the whole
                        // animation.
                        shadowLayout.setVisibility(View.GONE);
                    }
                });
                animator.start();
                rightLowerButton.setImageResource(R.drawable.yichu_naozhongbai);
            }
        });
        subActionButtonPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan button only closes the menu, since this screen already shows plans; the
                // other two buttons also pass 1 or 0 to iPositionClick.
                rightLowerMenu.close(false);
            }
        });
        subActionButtonSuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLowerMenu.close(false);
                if (iPositionClick != null) iPositionClick.choose(1);
            }
        });
        subActionButtonClothes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLowerMenu.close(false);
                if (iPositionClick != null) iPositionClick.choose(0);
            }
        });
    }

    @OnClick(R.id.shadowLayout)
    public void onViewClicked() {
        // A tap on the shadow closes the menu with animation only while no menu animation is
        // running. It then fades the shadow out the same way as onMenuClosed.
        if (!rightLowerMenu.isAnimateContinuing()) {
            rightLowerMenu.close(true);
            ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0);
            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    shadowLayout.setVisibility(View.GONE);
                }
            });
            animator.start();
            rightLowerButton.setImageResource(R.drawable.yichu_naozhongbai);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // getMonth is zero-based, so adding 1 gives the label; for example, 2 becomes 三月.
        timeTv.setText(getChineseMonth(date.getMonth() + 1) + "月");
        currentCalendarDay = date;
        // Reads from the list already loaded; no new request is sent for a day inside the same
        // month.
        changeDayAndUpdateSuit();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        timeTv.setText(getChineseMonth(date.getMonth() + 1) + "月");
        // The first day of the newly shown month becomes the current day, and the old month's list
        // is dropped, so the next suit refresh uses that month's list.
        currentCalendarDay = date;
        planEntities.clear();
        requestPlan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FinishedSuitActivity returns the chosen outfit as cid; without data, nothing is sent.
        if (requestCode == SUIT_CODE && data != null) {
            String cid = data.getStringExtra("cid");
            // The new plan is attached to currentCalendarDay, also before its month's list has
            // loaded.
            requester.requesterServer("Wardrobe/addDressPlan", PlanFragment.this, ADD_DRESS_PLAN, requester.addDressPlan(GzUtil.getUserId(mContext), cid, String.valueOf(getTimesMorning(currentCalendarDay.getMonth(), currentCalendarDay.getDay()))));
        }
        if (requestCode == DELETE_CODE && data != null) {
            // Only a result with finish set to true reloads the month, so the removed plan
            // disappears from the calendar.
            if (data.getBooleanExtra("finish", false)) {
                requestPlan();
            }
        }
    }

    @OnClick({R.id.profileImageView, R.id.editTv, R.id.timeTv, R.id.goToSuitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.profileImageView:
                // Nothing opens until a day's entry has been read from a loaded list.
                if (currentPlanEntity == null) return;
                startActivityForResult(FinishedSuitDetailActivity.newIntent(mContext, currentPlanEntity.getPic(), currentPlanEntity.getId(), "plan"), DELETE_CODE);
                break;
            case R.id.editTv:
                new MaterialDialog.Builder(mContext)
                        .title("选择操作")
                        .items(R.array.plan_edit)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The indices follow the plan_edit array: 0 picks an outfit to
                                // add, 1 deletes the current plan, and 2 closes the dialog.
                                switch (which) {
                                    case 0:
                                        startActivityForResult(FinishedSuitActivity.newIntent(mContext, true), SUIT_CODE);
                                        break;
                                    case 1:
                                        deleteDressPlan();
                                        break;
                                    case 2:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).show();

                break;
            case R.id.timeTv:
                new MaterialDialog.Builder(mContext)
                        .title("选择月份")
                        .items(R.array.month)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The item index is passed as a zero-based month.
                                modifyTitleMonth(which);
                            }
                        }).show();
                break;
            case R.id.goToSuitTv:
                // Outfit picking opens only for a logged-in user; otherwise the tap does nothing
                // here.
                if (GzUtil.isLogin(mContext))
                    startActivityForResult(FinishedSuitActivity.newIntent(mContext, true), SUIT_CODE);
                break;
        }
    }

    void deleteDressPlan() {
        // Without a current entry, the month is reloaded so that a later try has one.
        if (currentPlanEntity == null) {
            ToastUtils.show(mContext, "删除失败,请重新尝试");
            requestPlan();
            return;
        }
        if (TextUtils.isEmpty(currentPlanEntity.getId())) {
            ToastUtils.show(mContext, "没有可删除的计划");
            return;
        }
        // The delete reply is tagged ADD_DRESS_PLAN, so onSucceed treats it like an add: it shows
        // the server's info text and reloads the month on success.
        requester.requesterServer("Wardrobe/delDressPlan", PlanFragment.this, ADD_DRESS_PLAN,
                requester.delDressPlan(currentPlanEntity.getId()));
    }

    String getChineseMonth(int position) {
        // Maps 1 to 12 to Chinese numerals, for example 11 to 十一; any other value gives an empty
        // string, which leaves just 月 in the label.
        return position == 1 ? "一" : (position == 2 ? "二" : (position == 3 ? "三" : (position == 4 ? "四" : (position == 5 ? "五" : (position == 6 ? "六" : (position == 7 ? "七" : (position == 8 ? "八" : (position == 9 ? "九" : (position == 10 ? "十" : (position == 11 ? "十一" : (position == 12 ? "十二" : "")))))))))));
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == DRESS_PLAN) {
            BaseEntity<PlanEntity> baseEntity = JsonUtil.parseJsonToBaseList(response.get(), PlanEntity.class);
            // A positive status clears the list even when data is null; in that case the old
            // decorators and picture stay as they were.
            if (baseEntity.getStatus() > 0) {
                planEntities.clear();
                if (baseEntity.getData() != null) {
                    planEntities.addAll(baseEntity.getData());
                    setRedViewList();
                }
            }
        } else if (what == ADD_DRESS_PLAN) {
            BaseEntity<PlanEntity> baseEntity = JsonUtil.parseJsonToBaseList(response.get(), PlanEntity.class);
            // The server's info text is shown whatever the status, but only a positive status
            // reloads the month.
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0)
                requestPlan();
        }
    }

    /**
     * A failed request leaves the list, the calendar marks and the picture unchanged.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }


}
