package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The dress plan asks for the shown month's days (local midnights, in seconds) of the shown year. */
public class PlanDaysTest extends Steps {

    @Test
    public void eachShownMonthGetsItsOwnDays() throws Exception {
        String uid = shop.userId(logIn());
        String cid = outfit(uid);
        int year = LocalDate.now().getYear();
        LocalDate feb = LocalDate.of(year, 2, 1), febEnd = feb.plusMonths(1).minusDays(1);
        LocalDate decEnd = LocalDate.of(year, 12, 31), lastDec = LocalDate.of(year - 1, 12, 2);
        // a 30-day month whose page begins with the 31st of the month before
        LocalDate first = Stream.of(4, 6, 9, 11).map(m -> LocalDate.of(year, m, 1))
                .filter(d -> d.getDayOfWeek() != DayOfWeek.SUNDAY).findFirst().get(), before = first.minusDays(1);
        for (LocalDate d : new LocalDate[]{feb, febEnd, decEnd, lastDec, before}) {
            call("Wardrobe/addDressPlan", new Requester().addDressPlan(uid, cid, String.valueOf(morning(d))));
        }
        MainActivity main = wardrobe();
        View plan = plan(main), image = plan.findViewById(R.id.profileImageView);

        month(plan, 2);
        day(plan, feb);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        day(plan, febEnd.minusDays(1));
        assertEquals(View.GONE, image.getVisibility());
        day(plan, febEnd);
        assertEquals(View.VISIBLE, image.getVisibility());

        month(plan, 12);
        waitFor(() -> image.getVisibility() == View.GONE);
        day(plan, decEnd);
        assertEquals(View.VISIBLE, image.getVisibility());

        // from January one month back (a swipe) shows last year's December
        month(plan, 1);
        waitFor(() -> image.getVisibility() == View.GONE);
        ((MaterialCalendarView) plan.findViewById(R.id.calendarView)).goToPrevious();
        idle();
        day(plan, lastDec);
        waitFor(() -> image.getVisibility() == View.VISIBLE);

        // that 31st, tapped on the next month's page, turns to its month and shows its plan
        month(plan, first.getMonthValue());
        waitFor(() -> image.getVisibility() == View.GONE);
        day(plan, first, before);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
    }

    /** Picks the month (1 to 12) in the list 月份 opens. */
    static void month(View plan, int month) {
        tap(plan.findViewById(R.id.timeTv));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.md_contentRecyclerView);
        list.scrollToPosition(month - 1);
        idle();
        tapInDialog(month + "月");
    }

    /** Taps the day on the calendar's page of its month (the page that also holds the month's 15th). */
    static void day(View plan, LocalDate date) throws Exception {
        day(plan, date, date);
    }

    /** Taps the day on the calendar's page of the month of the other date. */
    static void day(View plan, LocalDate month, LocalDate date) throws Exception {
        ViewGroup pager = plan.findViewById(R.id.mcv_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i), day = find(page, date);
            if (day != null && find(page, month.withDayOfMonth(15)) != null) {
                tap(day);
                return;
            }
        }
        throw new AssertionError("no day " + date);
    }

    static View find(View root, LocalDate date) throws Exception {
        if (root.getClass().getSimpleName().equals("DayView")) {
            Method getDate = root.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            CalendarDay day = (CalendarDay) getDate.invoke(root);
            return day.getYear() == date.getYear() && day.getMonth() == date.getMonthValue() - 1 && day.getDay() == date.getDayOfMonth() ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
