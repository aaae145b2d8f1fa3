/*
 * Static string helpers: blank and digit checks, password rules, thousands separators, removing,
 * replacing and splitting characters, case changes over a range, two-decimal formatting, ID
 * masking, and a JSON-like pretty printer for nested HashMap and ArrayList values. The windowed
 * checks continuous(String,int) and same(String,int) slide a fixed-size window over the text and
 * pass each slice to their one-argument forms. simpleVerifyPassword applies same and continuous to
 * the whole password. No method keeps state between calls.
 */
package com.dorrotix.base.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * True for null, or for text that is empty after trimming; unlike isEmpty below, the word
     * "null" counts as not blank.
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNum(String s) {
        // The pattern allows zero digits, so an empty string returns true; only ASCII 0-9 match,
        // so a sign or decimal point gives false.
        Pattern p = Pattern.compile("^[0-9]*$");
        Matcher m = p.matcher(s);
        return m.matches();
    }


    /**
     * 获取字符串中的数字
     */
    public static String getNum(String s) {
        // Removes every run of non-digits and keeps the digits in order, e.g. "a1b-23" gives
        // "123"; text without digits gives "".
        return s.replaceAll("\\D+", "");
    }

    /**
     * 验证密码是由包含数字、字母
     */
    public static boolean pwdChecked(String str) {
        // The two lookaheads reject text made only of digits or only of letters, and the class
        // then requires 6 to 18 ASCII letters or digits: "abc123" passes, while "123456" and
        // "abc12!" fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");
        Matcher m = p.matcher(str);
        return m.matches();

    }

    /**
     * 验证密码长度6-18位
     */
    public static boolean pwdLength(String str) {
        // The dot does not match line terminators, so text containing a newline fails whatever its
        // length.
        Pattern p = Pattern.compile("^.{6,18}$");
        Matcher m = p.matcher(str);
        return m.matches();

    }

    /**
     * Groups digits in threes from the right by reversing, cutting three-character groups and
     * reversing back: "1234567" reversed is "7654321", grouped "765,432,1", reversed "1,234,567".
     * With isFloat the rightmost comma is then removed, giving "1,234567". The input "0" is
     * returned as is.
     */
    public static String addComma(String str, boolean isFloat) {
        //倒顺序
        str = new StringBuilder(str).reverse().toString();
        //如果是数字0则返回
        if (str.equals("0")) {
            return str;
        }
        String str2 = "";
        //每三位设置个逗号
        for (int i = 0; i < str.length(); i++) {
            //循环总长度，步数为每三个一组
            if (i * 3 + 3 > str.length()) {
                //(i*3 + 3)组大于总长度时，则重新赋值
                str2 += str.substring(i * 3, str.length());
                break;
            }
            //每三个一组从str中取字符串，从str字符串复制到新的字符串中
            str2 += str.substring(i * 3, i * 3 + 3) + ",";
        }
        //判断复制后的最后一位字符，如果是逗号则删除逗号
        if (str2.endsWith(",")) {
            str2 = str2.substring(0, str2.length() - 1);
        }
        //再倒顺序
        str2 = new StringBuilder(str2).reverse().toString();
        if (isFloat) {
            //删除最后一个逗号
            if (str2.contains(",")) {
                str2 = str2.substring(0, str2.lastIndexOf(",")) + str2.substring(str2.lastIndexOf(",") + 1, str2.length());
            }
        }

        return str2;
    }

    /**
     * 1.判断字符串是否为空白字符串
     *
     * @param text :要判断的字符串
     * @return : true:为空白字符串 : false:不是空白字符串
     */
    public static boolean isEmpty(String text) {
        // Trims before comparing, so whitespace-only text and the word "null" in any case, such as
        // " NULL ", count as empty.
        return ((text == null) || ("".equalsIgnoreCase(text.trim())) || ("null".equalsIgnoreCase(text.trim())));
    }

    /**
     * 2.判断密码是否是连续的数字或字母
     *
     * @param text      :要判断的字符串
     * @param minLength :最小连续个数
     * @return 是否连续的
     */
    public static boolean continuous(String text, int minLength) {
        if (isEmpty(text) || minLength <= 1) {
            return false;
        }
        if (text.length() < minLength) {
            return false;
        }
        // Checks each window of exactly minLength characters, e.g. "a1234b" with minLength 4 tries
        // "a123" and returns true at "1234".
        for (int i = 0; i <= text.length() - minLength; i++) {
            if (continuous(text.substring(i, i + minLength))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 3.连续的数字或字母,如:123456,654321,abcdef,fedcba等
     *
     * @param text :要判断的字符串
     * @return 是否连续的
     */
    public static boolean continuous(String text) {
        if (text == null || text.length() <= 1) {
            return false;
        }
        // The first pair fixes the step: '1'-'2' is -1 for ascending text, '2'-'1' is +1 for
        // descending; any other gap returns false at once.
        int difference = text.charAt(0) - text.charAt(1);
        if (difference != 1 && difference != -1) {
            return false;
        }
        // Every later pair (i, i+1) must keep the same step; the break stops i+1 from running past
        // the end. Only char codes are compared, so "xyz" and "321" both pass.
        for (int i = 1; i < text.length(); i++) {
            if (i == text.length() - 1) {
                break;
            }
            if (text.charAt(i) - text.charAt(i + 1) != difference) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断密码 是否是同一个字符
     *
     * @param text :要判断的字符串
     * @return 是否同一个字符的
     */
    public static boolean same(String text) {
        // Needs at least two characters, each equal to the next: "aaa" is true, while null, "" and
        // "a" are false.
        if (text != null && text.length() > 1) {
            for (int i = 0; i < text.length(); i++) {
                char char0 = text.charAt(i);
                if (i == text.length() - 1) {
                    break;
                }
                if (char0 != text.charAt(i + 1)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 5.提供简单的密码验证机制<br/>
     * 本方法为{@link #same(String)} 和{@link #continuous(String)}方法的综合<br/>
     * 含有字母和数字以外的字符时直接返回""
     *
     * @param password :要验证的密码字符串
     * @return "密码为空" 或 ""或 "密码是重复的数字或字母!" 或"密码是连续的数字或字母!"
     */
    public static String simpleVerifyPassword(String password) {
        // The checks run in order: empty, then any character outside ASCII letters and digits
        // returns "" at once, then repeated characters, then a consecutive run over the whole
        // password. A one-character password skips every check, so "" is returned both when
        // nothing was found and when other characters are present.
        if (isEmpty(password)) {
            return "密码为空";
        }
        if (password.length() > 1) {
            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                if ((!(c >= '0' && c <= '9')) && (!(c >= 'A' && c <= 'Z')) && (!(c >= 'a' && c <= 'z'))) {
                    return "";
                }
            }
            if (same(password)) {
                return "密码是重复的数字或字母!";
            }
            if (continuous(password)) {
                return "密码是连续的数字或字母!";
            }
        }
        return "";
    }


    /**
     * 6.删除字符串中指定的字符
     *
     * @param text 给定的字符串
     * @param ch   要删除的字符
     * @return 删除后的字符串
     */
    public static String removeChar(String text, char ch) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c != ch) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * 7.切割字符串
     *
     * @param text  字符串
     * @param regex 此处为一个char值   String.split()方法无多大区别,但二者是不同的类对象
     * @return 数组
     */
    public static String[] split(String text, char regex) {
        // Splits on a single char and keeps every empty piece: "a,,b," gives ["a", "", "b", ""],
        // ",a" gives ["", "a"], and empty text gives an empty array.
        List<String> list = new ArrayList<String>();
        char[] chars = text.toCharArray();
        int start = 0;
        for (int i = 0; i < chars.length; i++) {
            if (regex == chars[i]) {
                list.add(new String(chars, start, i - start));
                start = i + 1;
                // Without this, a separator in the last position would lose its trailing empty
                // piece, because the check after the loop adds only text remaining after start.
                if (start == chars.length) {
                    list.add("");
                }
            }
        }
        if (start < chars.length) {
            // Adds the rest after the last separator, or the whole text when none was found; the
            // length works out to chars.length - start.
            list.add(new String(chars, start, chars.length - 1 - start + 1));
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Each nesting level adds one tab to preSpace, nested HashMap and ArrayList values recurse,
     * strings are quoted without escaping, and other values, null included, go through
     * StringBuffer.append. Entries follow the map's iteration order, and an empty map gives a
     * brace, a blank line and a closing brace.
     */
    public static String format(String preSpace, HashMap<String, Object> map) {
        StringBuffer sb = new StringBuffer();
        sb.append("{\n");
        String curreSpace = preSpace + "\t";
        int index = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // A separator goes before every entry except the first, so no trailing comma is
            // written.
            if (index > 0) {
                sb.append(",\n");
            }
            sb.append(curreSpace);
            sb.append('"').append(entry.getKey()).append("\":");
            Object value = entry.getValue();
            // instanceof also matches subclasses such as LinkedHashMap; other Map or List types
            // are printed through their toString.
            if (value instanceof HashMap) {
                String str = format(curreSpace, (HashMap<String, Object>) value);
                sb.append(str);
            } else if (value instanceof ArrayList) {
                String str = format(curreSpace, (ArrayList<Object>) value);
                sb.append(str);
            } else if (value instanceof String) {
                sb.append('"').append(value).append('"');
            } else {
                sb.append(value);
            }
            index++;
        }
        sb.append('\n');
        sb.append(preSpace).append('}');
        return sb.toString();
    }

    /**
     * Same layout as the map form but with brackets and no keys; it is reached only from the map
     * form or from a nested list.
     */
    private static String format(String preSpace, ArrayList<Object> list) {
        StringBuffer sb = new StringBuffer();
        sb.append("[\n");
        String curreSpace = preSpace + "\t";
        int index = 0;
        for (Object value : list) {
            if (index > 0) {
                sb.append(",\n");
            }
            sb.append(curreSpace);
            if (value instanceof HashMap) {
                String str = format(curreSpace, (HashMap<String, Object>) value);
                sb.append(str);
            } else if (value instanceof ArrayList) {
                String str = format(curreSpace, (ArrayList<Object>) value);
                sb.append(str);
            } else if (value instanceof String) {
                sb.append('"').append(value).append('"');
            } else {
                sb.append(value);
            }
            index++;
        }
        sb.append('\n');
        sb.append(preSpace).append(']');
        return sb.toString();
    }

    /**
     * 10.替换字符串中指定的字符
     *
     * @param repStr  给定的字符串
     * @param oldChar 被替换的字符
     * @param newChar 新的字符
     * @return 替换后的字符串
     */
    public static String replace(String repStr, char oldChar, char newChar) {
        char[] temp = repStr.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] == oldChar) {
                temp[i] = newChar;
            }
        }
        return new String(temp);
    }

    /**
     * 11.指定区间的字符转大写
     *
     * @param str  :要替换的字符串
     * @param from : 首字符在字符串中的开始下标
     * @param to   : 要转换的字符在字符串中的结束下标
     * @return 替换后的字符串
     */
    public static String toUpperCase(String str, int from, int to) {
        // from is inclusive and to is exclusive, as in substring: ("abcd", 1, 3) gives "aBCd".
        // Bounds outside 0..length, or from greater than to, throw. Case mapping uses the default
        // locale.
        return str.substring(0, from) + str.substring(from, to).toUpperCase(Locale.getDefault()) + str.substring(to);
    }

    /**
     * 11.指定区间的字符转小写
     *
     * @param str  :要替换的字符串
     * @param from : 首字符在字符串中的开始下标
     * @param to   : 要转换的字符在字符串中的结束下标
     * @return 替换后的字符串
     */
    public static String toLowerCase(String str, int from, int to) {
        return str.substring(0, from) + str.substring(from, to).toLowerCase(Locale.getDefault()) + str.substring(to);
    }

    /**
     * 12.判断是否含有连续的相同字符或数字,如:111,aaaa等<br/>
     * 字符串为空或最小连续个数小于2时返回false
     *
     * @param text      :要判断的字符串
     * @param minLength :最小连续个数
     * @return : 是否含有连续相同的字符
     */
    public static boolean same(String text, int minLength) {
        if (isEmpty(text) || minLength <= 1) {
            return false;
        }
        if (text.length() < minLength) {
            return false;
        }
        // Returns true at the first window of minLength identical characters, e.g. "ab111c" with 3
        // matches at "111".
        for (int i = 0; i <= text.length() - minLength; i++) {
            if (same(text.substring(i, i + minLength))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 13.删除字符串中指定位置的字符
     *
     * @param text  给定的字符串
     * @param index : 要删除的位置
     * @return 删除后的字符串
     */
    public static String removeChar(String text, int index) {
        char[] chars = text.toCharArray();
        // Index 0 and the last index take single-piece paths, and the general path joins the parts
        // before and after index. A one-character text with index 0 becomes "", while an index
        // outside the text throws.
        if (index == 0) {
            text = new String(chars, 1, chars.length - 1);
        } else if (index == chars.length - 1) {
            text = new String(chars, 0, chars.length - 1);
        } else {
            text = new String(chars, 0, index) + new String(chars, index + 1, chars.length - index - 1);
        }
        return text;
    }

    /**
     * 14.删除字符串中指定位置的字符
     *
     * @param text  给定的字符串
     * @param index : 要删除的位置
     * @param ch    : 要删除的字符
     * @return 删除后的字符串
     */
    public static String removeChar(String text, int index, char ch) {
        char[] chars = text.toCharArray();
        // Empty text is returned unchanged; otherwise the character is removed only if it equals
        // ch: ("a.b", 1, '.') gives "ab", but ("a.b", 1, 'x') returns "a.b".
        if (chars.length > 0) {
            if (chars[index] == ch) {
                if (index == 0) {
                    text = new String(chars, 1, chars.length - 1);
                } else if (index == chars.length - 1) {
                    text = new String(chars, 0, chars.length - 1);
                } else {
                    text = new String(chars, 0, index) + new String(chars, index + 1, chars.length - index - 1);
                }
            }
        }
        return text;
    }

    /**
     * 15：保留两位小数不四舍五入
     */
    public static String formatDoublePointTwo(double number) {
        // FLOOR rounds toward negative infinity, so -0.471 gives "-0.48". Trailing zeros are
        // dropped (2.0 gives "2"), and the default constructor uses the default locale's decimal
        // separator.
        DecimalFormat decimalFormat = new DecimalFormat();
        // 设置最大小数位数
        decimalFormat.setMaximumFractionDigits(2);
        // 设置数字分组大小，设置不使用分组
        decimalFormat.setGroupingSize(0);
        //设置以地板模式舍入，即不进行四舍五入
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // 当输入0.478,保留两位小数结果为0.47。不够两位的以实际为准
        return decimalFormat.format(number);
    }

    /**
     * 保留身份证首位, 将第2至4位替换为****
     */
    public static String addBarTocertId(String certId) {
        // Keeps the first character, drops the next three and inserts four asterisks, so "123456"
        // becomes "1****56", one character longer. Null and "" come back as given, and text of one
        // to three characters throws in substring(4).
        if (certId == null || certId.length() == 0) {
            return certId;
        } else {
            certId = certId.substring(0, 1) + "****" + certId.substring(4);
        }
        return certId;
    }


    /**
     * Prints "accfdcf", the sample text with each '.' removed.
     */
    public static void main(String[] args) {
        String text = "acc.fdcf";

        String result = removeChar(text, '.');

        System.out.println(result);


    }
}
