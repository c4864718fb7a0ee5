/*
 * Converts id lists and QFilter arrays to and from JSON text, and shortens them into bounded,
 * readable tags. toQFiltersString and parseQFilters are a pair: each filter is serialized to a
 * string, the strings are stored as a JSON array, and parsing reverses that. The tag methods log
 * and return "" on bad input instead of throwing.
 */
package kd.fi.fcc.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.util.StringUtils;

public class FccStringUtils {

    private static final Log log = LogFactory.getLog(FccStringUtils.class);

    /**
     * id 字符串处理
     * 拼接id列表，长度超过231个字符后以...结尾
     *
     * @param ids
     * @return
     */
    public static String getIdsTag(String ids) {
        if (StringUtils.isEmpty(ids)) {
            return "";
        }

        try {
            List<Long> idsList = JSON.parseArray(ids, Long.class);
            StringBuilder sb = new StringBuilder();
            sb.append("[");

            for (Long id : idsList) {
                sb.append(id).append(",");
                // The check runs after each append, so the tag can pass 231 characters by one id
                // plus the "..." marker before the loop stops.
                if (sb.length() > 231) {
                    sb.append("...").append(",");
                    break;
                }
            }

            // 去掉末尾多余的逗号
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("]");

            return sb.toString();
        } catch (Exception e) {
            log.error("json parse error, ids: {}, ", ids, e);
            return "";
        }

    }


    /**
     * json 格式的qFilters_in_task转为可读性比较好的字符串
     * 结果超过255个字符时截取前255个字符
     * @param qFilterSerializedString
     * @return
     */
    public static String getQFilterTag(String qFilterSerializedString) {
        if (StringUtils.isEmpty(qFilterSerializedString)) {
            return "";
        }
        try {
            QFilter[] qFilters = parseQFilters(qFilterSerializedString);
            List<QFilter> qFilterList = Arrays.asList(qFilters);
            // Uses each QFilter's own text inside the List form "[a, b]", then cuts the result to
            // 255 characters.
            String qFilterListString = qFilterList.toString();
            return getSubString(qFilterListString, 255);
        } catch (Exception e) {
            log.error("QFilter parse error, qFilterSerializedString: {}, ", qFilterSerializedString, e);
            return "";
        }
    }

    /**
     * 对于字符变量，超过max_len 取前max_len个字符
     * @param text
     * @param length
     * @return
     */
    public static String getSubString(String text, int length) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) : text;
    }


    /**
     * 将 qfilter 转为 Json 格式的串字符串
     *
     * @param billFilters
     * @return
     */
    public static String toQFiltersString(QFilter[] billFilters) {
        if (null == billFilters || billFilters.length == 0) {
            return "";
        }

        List<String> qFilterStringList = new ArrayList<>(billFilters.length);
        for (QFilter billFilter : billFilters) {
            // Null filters are dropped, so they do not survive a round trip through parseQFilters.
            if (null != billFilter) {
                qFilterStringList.add(billFilter.toSerializedString());
            }
        }

        return JSON.toJSONString(qFilterStringList);
    }

    /**
     * 解析task 中的 qFilters_in_task字段
     *
     * @param qFiltersString
     * @return
     */
    public static QFilter[] parseQFilters(String qFiltersString) {
        if (StringUtils.isEmpty(qFiltersString)) {
            // Empty input yields a filter that matches nothing, so a task with no stored filters
            // selects no rows rather than all rows.
            return QFilter.of("1!=1").toArray();
        }

        // Malformed JSON throws here. getQFilterTag catches it; other callers must handle it
        // themselves.
        List<String> qFilterStringList = JSON.parseArray(qFiltersString, String.class);
        List<QFilter> qFilterList = new ArrayList<>(qFilterStringList.size());

        for (String qFilterString : qFilterStringList) {
            if (StringUtils.isNotEmpty(qFilterString)) {
                QFilter qFilter = QFilter.fromSerializedString(qFilterString);
                qFilterList.add(qFilter);
            }
        }

        if (qFilterList.isEmpty()) {
            // Also applies when every stored string was empty.
            return QFilter.of("1!=1").toArray();
        }

        return qFilterList.toArray(new QFilter[0]);
    }


}
