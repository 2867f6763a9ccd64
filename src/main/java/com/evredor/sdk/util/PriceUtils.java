/*
 * Converts prices between cents and yuan text, parses number strings leniently, truncates to one
 * decimal and finds the minimum or maximum of lists. Both formatters share one trimming rule:
 * format to two decimals, drop a trailing zero, and if the next digit is also zero, drop the whole
 * fractional part.
 */
package com.evredor.sdk.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

public class PriceUtils {
    /**
     * 将价格(单位为分)转为元的字符串
     * @param cents 以分为单位的价格
     * @return 以元为单位的价格字符串,转换失败时返回原字符串
     */
    public static String formatPriceFromString(String cents) {
        String price;
        try {
            // A null or non-numeric string throws here, and the catch then returns the input
            // unchanged.
            float p = Float.valueOf(cents);
            price = String.format(Locale.US, "%.2f", p / 100.0);
            // For example, 1250 gives "12.50" and then "12.5", while 1200 gives "12.00", then
            // "12.0", and finally "12"; 1205 keeps "12.05".
            if("0".equals(price.substring(price.length()-1))){
               price = price.substring(0, price.length()-1);
                if("0".equals(price.substring(price.length()-1))){
                     price = price.substring(0, price.indexOf("."));
                }
            }
        } catch (Exception e) {
            price = cents;
        }
        return price;
    }
    
    /**
     * 将价格(单位为分)转为元的字符串
     * @param cents 以分为单位的价格
     * @return 以元为单位的价格字符串,转换失败时返回分的字符串
     */
    public static String formatPriceFromCents(long cents) {
        String price;
        try {
            // The division is done in double; for example, 99 gives "0.99", and 0 gives "0.00",
            // which is trimmed to "0".
            price = String.format(Locale.US, "%.2f", cents / 100.0d);
            if("0".equals(price.substring(price.length()-1))){
               price = price.substring(0, price.length()-1);
                if("0".equals(price.substring(price.length()-1))){
                     price = price.substring(0, price.indexOf("."));
                }
            }
        } catch (Exception e) {
            price = String.valueOf(cents);
        }
        return price;
    }

    /**
     * Cuts the string at its first dot, so "12.9" gives 12, and returns 0 if parsing fails; s must
     * not be null, because contains runs before the try.
     */
    public static long parseLongSafe(String s)
    {
        long r = 0l;
        String price = s;
        if(price.contains(".")){
            price = price.substring(0, price.indexOf("."));
        }
        try {
            r = Long.parseLong(price);
        } catch (Exception e) {
        }
        return r;
    }
    
    public static int parseIntSafe(String s)
    {
        int r = 0;
        String price = s;
        if(price.contains(".")){
            price = price.substring(0, price.indexOf("."));
        }
        try {
            r = Integer.parseInt(price);
        } catch (Exception e) {
        }
        return r;
    }

    public static String truncateToOneDecimal(Double num)
    {
        // RoundingMode.DOWN truncates toward zero, so 3.79 gives "3.7" and -3.79 gives "-3.7". The
        // split below keeps the integer part plus the dot and one digit.
        String strNum = BigDecimal.valueOf(num).setScale(1, RoundingMode.DOWN).toPlainString();
        int index = strNum.indexOf(".");
        String s1 = strNum.substring(0, index);
        String s2 = strNum.substring(index, index + 2);
        return s1 + s2;
    }

    /**
     * Seeds the result with the first element and applies Math.min across the list, so [5, 2, 9]
     * gives 2; a null or empty list yields 0.
     */
    public static Long minLong(List<Long> list) {
        long minValue = 0;
        if (null != list && list.size() > 0) {
            minValue = list.get(0);
            for (Long v : list) {
                minValue = Math.min(minValue, v);
            }
        }
        return minValue;
    }

    public static Long maxLong(List<Long> list) {
        long maxValue = 0;
        if (null != list && list.size() > 0) {
            maxValue = list.get(0);
            for (Long v : list) {
                maxValue = Math.max(maxValue, v);
            }
        }
        return maxValue;
    }

    public static Double minDouble(List<Double> list) {
        Double minValue = 0.0;
        if (null != list && list.size() > 0) {
            minValue = list.get(0);
            for (Double v : list) {
                minValue = Math.min(minValue, v);
            }
        }
        return minValue;
    }

    public static Double maxDouble(List<Double> list) {
        Double maxValue = 0.0;
        if (null != list && list.size() > 0) {
            maxValue = list.get(0);
            for (Double v : list) {
                maxValue = Math.max(maxValue, v);
            }
        }
        return maxValue;
    }
}
