/*
 * Date helpers plus two small queries for the checkout flow: the newest flow date of a plan, and
 * the first business-organisation relation of an organisation. The Calendar-based helpers use the
 * JVM default time zone and locale.
 */
package kd.fi.fcc.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FccUtil {

    public static Date getLatestFlowDate(Long planId) {
        Date flowDate = null;

        QFilter qFilter = new QFilter("plan", "=", planId);
        // Sorting by flowdate descending with a limit of 1 leaves only the newest row. The result
        // stays null when the plan has no flow rows.
        DataSet dataSet = QueryServiceHelper.queryDataSet("kd.fi.fcc.common.utils.FccUtil", "fcc_checkout_flow_detail", "id,flowdate", new QFilter[]{qFilter},
                "flowdate desc", 1
        );

        try (dataSet) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                flowDate = row.getDate("flowdate");
            }
        }
        return flowDate;
    }

    /**
     * 获取业务组织信息
     *
     * @param bizOrgID 核算主体信息
     * @return
     */
    public static DynamicObject getBizOrgColl(long bizOrgID) {
        // Only relations whose target type is "10" are read. When several match, the first row is
        // returned, with no ordering given.
        QFilter typeFilter = new QFilter("typerelation.totype", "=", "10");
        QFilter fromOrgFilter = new QFilter("fromorg", "=", bizOrgID);
        DynamicObjectCollection bizOrgColl = QueryServiceHelper.query("bos_org_orgrelation",
                "fromorg,toorg,id",
                new QFilter[]{fromOrgFilter, typeFilter});
        if (bizOrgColl.isEmpty()) {
            return null;
        }
        return bizOrgColl.get(0);
    }


    /**
     * 获取月末日期
     *
     * @param date 年月日期
     * @return 月末日期
     */
    public static int getLastDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moving to day 1 before adding a month avoids day overflow. For 31 January: 1 January,
        // then 1 February, then back one day to 31 January, giving 31.
        cal.set(Calendar.DATE, 1);//把日期设置为当月第一天
        cal.add(Calendar.MONTH, 1);//日期加1个月取月末日期
        cal.add(Calendar.DATE, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取下个月最后一天
     *
     * @param date
     * @return
     */
    public static Date getLastDateOfNextMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Sets day 1 and 23:59:59 first, then adds two months and subtracts a day. 15 March
        // becomes 1 March, then 1 May, then 30 April 23:59:59; milliseconds keep the input's
        // value.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        cal.add(Calendar.MONTH, 2);
        cal.add(Calendar.DATE, -1);

        return cal.getTime();
    }

    /**
     * month 加一个月再减一天
     *
     * @param month
     * @return
     */
    public static Date getTDate(Date month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(month);
        // The day is not reset first, so the result depends on it. 1 March gives 31 March, while
        // 31 January becomes 28 February in a common year and then 27 February.
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }


    /**
     * 是否同一天
     *
     * @param dateFormat
     * @param date1
     * @param date2
     * @return
     */
    public static Boolean isSameDay(DateFormat dateFormat, Date date1, Date date2) {
        // What counts as the same depends on the pattern; "yyyy-MM-dd" compares calendar days and
        // ignores the time.
        String format1 = dateFormat.format(date1);
        String format2 = dateFormat.format(date2);
        return format1.equals(format2);
    }


    /**
     * createtime 为今天
     *
     * @param date
     * @return
     */
    public static Boolean today(Date date) {

        // The Date is formatted in SimpleDateFormat's default time zone and compared with
        // LocalDate.now() in the system zone, so both sides follow the JVM's default zone.
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
        String createTimeFormat = smp.format(date);

        LocalDate localDate = LocalDate.now();
        DateTimeFormatter formatterDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String localDateFormat = localDate.format(formatterDate);


        return createTimeFormat.equals(localDateFormat);
    }


}
