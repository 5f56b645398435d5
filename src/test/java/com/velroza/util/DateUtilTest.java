/*
 * Checks DateUtil's formatters and date helpers under an Asia/Shanghai default zone, set before
 * each test and restored afterwards, so fields read from a millisecond value are predictable.
 * Fixed-date tests share one instant a few minutes after midnight, and the rest compare against
 * the current clock.
 */
package com.velroza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private TimeZone savedZone;

    @Before
    public void fixZone() {
        // The zone is saved so this class leaves the default unchanged for other tests in the same
        // JVM.
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /** 2024-03-05 00:07:09 in the default zone. */
    private static Date midnightHour() {
        return new GregorianCalendar(2024, Calendar.MARCH, 5, 0, 7, 9).getTime();
    }

    @Test
    public void timeFieldsDropTheLargerUnits() {
        // 65000 ms is 1 min 5 s, which keeps only "05". 3725000 ms is 1 h 2 min 5 s, which gives
        // "02:05" without the hour.
        assertEquals("05", DateUtil.formatSecond(65000));
        assertEquals("02:05", DateUtil.formatMinute(3725000));
    }

    @Test
    public void dateTextsWriteTheMidnightHourAsZero() {
        Date date = midnightHour();
        // Hour 0 must print as "00", where a 12-hour pattern would print 12.
        assertEquals("202403050007", DateUtil.formatDate(date));
        assertEquals("2024-03-05", DateUtil.formatDateYMD(date));
        assertEquals("2024-03-05 00:07:09", DateUtil.forDate(date));
        assertEquals("2024/03/05", DateUtil.formatDateyyMMdd(date.getTime()));
    }

    @Test
    public void monthAndDayAsNumberFromStringAndLong() {
        long ms = midnightHour().getTime();
        // The value is month*100+day, so March 5 gives 305.
        assertEquals(305, DateUtil.formatDateMMdd(String.valueOf(ms)));
        assertEquals(305, DateUtil.formatDateMMdd(ms));
        assertThrows(NumberFormatException.class, () -> DateUtil.formatDateMMdd("March 5"));
    }

    @Test
    public void tomorrowIsOneCalendarDayAhead() {
        Calendar before = Calendar.getInstance();
        long tomorrow = DateUtil.getTomorrowDate();
        Calendar after = Calendar.getInstance();
        before.add(Calendar.DATE, 1);
        after.add(Calendar.DATE, 1);
        // Calendars read just before and after the call bound the result, which allows for the
        // clock moving during the call.
        assertTrue(before.getTimeInMillis() <= tomorrow && tomorrow <= after.getTimeInMillis());
    }

    @Test
    public void mondayAndSundayOfThisWeek() {
        LocalDate today = LocalDate.now();
        DateTimeFormatter monthDay = DateTimeFormatter.ofPattern("MM/dd");
        // The expected values use java.time's Monday-to-Sunday week, formatted MM/dd.
        assertEquals(today.with(DayOfWeek.MONDAY).format(monthDay), DateUtil.getMonday());
        assertEquals(today.with(DayOfWeek.SUNDAY).format(monthDay), DateUtil.getSunday());
    }
}
