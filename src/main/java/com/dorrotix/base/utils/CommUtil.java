/*
 * Static helpers shared across the app. They format and mask strings (dates, times, card numbers,
 * phones, IDs), validate input with loops or regexes, and measure string similarity by edit
 * distance. They also capture or crop bitmaps, query the device (IMEI, IP, network, root, debug
 * flag, storage), map order and shipping codes to Chinese labels, and open a permission-settings
 * dialog. The methods keep no state between calls apart from the context stored by init. A few
 * call one another: getNextDate relies on isNumber and leftPad, addUser on leftPad,
 * showPermissionsTipsDialog on gotoAppDetailIntent, and getSimilarityRatio on compare and min.
 */
package com.dorrotix.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.base.enums.ShopIdentity;
import com.dorrotix.main.model.enumE.DecorateModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 通用工具
 */
public class CommUtil {

    /**
     * Application context stored by init; it stays null until init has been called.
     */
    private static Context context;

    private CommUtil() {
        // Throwing here makes even a reflective instantiation fail, so the class is only ever used
        // through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context app) {
        // Keeping the application context rather than the argument means this static field never
        // holds on to an Activity.
        context = app.getApplicationContext();
    }
    /**
     * 将 Activity 的 DecorView 转为 Bitmap
     *
     * @param context
     * @param activity
     * @return
     */
    public static Bitmap convertViewToBitmap(Context context, Activity activity) {
        // The DecorView is the window's top-level view, so the bitmap covers everything the window
        // draws.
        View view2 = activity.getWindow().getDecorView();

        // The drawing cache must be enabled before buildDrawingCache, or getDrawingCache has
        // nothing to return; it stays enabled after this method returns.
        view2.setDrawingCacheEnabled(true);

        view2.buildDrawingCache();

        // The returned bitmap is the view's own cache object, and this method does not copy it.
        Bitmap bitmap = view2.getDrawingCache();

        return bitmap;
    }



    /**
     * 删除空格
     *
     * @param str
     * @return
     */
    public static String removeAllSpace(String str) {
        // iStr is true only for a non-null, non-empty string, so both null and "" give null here.
        if (iStr(str)) {
            // The full-width space is first turned into an ordinary space, and the pattern then
            // strips every whitespace run. For example " 12 3 " becomes "123".
            str = str.replace('　', ' ');
            Pattern p = Pattern.compile("[　\\s\\p{Space}\\p{Blank}]*");
            Matcher m = p.matcher(str);
            return m.replaceAll("");

        } else {
            return null;
        }
    }

    /**
     * 去掉double类型后面的“.00”
     *
     * @param str
     * @return
     */
    public static String removeDecimal(String str){
        if(str==null){
            return "";
        }else {
            // The check is > 0 rather than >= 0, so a string that starts with a dot, such as ".5",
            // is returned unchanged. Anything after the first dot is cut, not only ".00": "12.50"
            // becomes "12".
            if(str.indexOf(".") > 0){
                str = str.substring(0,str.indexOf("."));
            }
            return str;
        }
    }

    /**
     * 将图片裁剪为 150x150 的圆角图片
     *
     * @param mBitmap
     * @return
     */
    public static Bitmap cutBitmap(Bitmap mBitmap) {

        // The output is always 150x150 whatever the input size; the source is not scaled.
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect1 = new Rect(0, 0, 150, 150);
        RectF rect = new RectF(0, 0, 150, 150);

        paint.setAntiAlias(true);
        // Clearing to fully transparent means the area outside the rounded rectangle stays
        // transparent in the result.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setDither(true);
        paint.setColor(0xff424242);

        // This opaque rounded rectangle with corner radius 12 serves as the mask for the next
        // draw.
        canvas.drawRoundRect(rect, 12, 12, paint);
        // SRC_IN keeps source pixels only where the mask is already opaque, which cuts the picture
        // to the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same, so only the top-left 150x150 region of
        // the input is copied, pixel for pixel.
        canvas.drawBitmap(mBitmap, rect1, rect1, paint);
        return bitmap;

    }

    public static Bitmap captureWebView(WebView webView) {
        // capturePicture records the whole page content, not just the visible part, and the bitmap
        // is sized to that content. A page with no content yet gives a 0x0 picture, and
        // createBitmap throws for zero sizes.
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * 获取当前日期
     *
     * @return String (yyyyMMdd)
     */
    public static String getDate() {
        // Uses the device's default time zone; the result is always eight digits and is the format
        // getNextDate expects.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(new Date());
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getTime() {
        // HH is the 24-hour clock, so the result is always six digits, the input format of
        // addColonToTimeString and addChineseToTimeString.
        SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        return df.format(new Date());
    }

    /**
     * oldDate 为 YYYYMMDD 格式的日期，返回其加上 days 天后的日期
     */
    public static String getNextDate(String oldDate, int days) {
        // Stays null for rejected input and for any exception, including a null oldDate, which
        // fails at length() inside the try.
        String newDateStr = null;
        try {
            if ((oldDate.length() != 8) || !isNumber(oldDate)) {
                System.out.println("oldDate 必须是YYYYMMDD格式");
                return newDateStr;
            }
            int year = new Integer(oldDate.substring(0, 4));
            // Calendar months are zero-based, so 1 is subtracted here and added back after the
            // arithmetic.
            int month = new Integer(oldDate.substring(4, 6)) - 1;
            int day = new Integer(oldDate.substring(6, 8));
            Calendar c = Calendar.getInstance();
            // Calendar is lenient by default, so an out-of-range month or day such as 00 or 45 is
            // rolled into a neighbouring month rather than rejected.
            c.set(year, month, day);
            // add carries across month and year boundaries, and negative days go backward. For
            // example, the last day of a month plus 1 gives day 01 of the next month.
            c.add(Calendar.DATE, days);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            // Padding restores the fixed eight-character YYYYMMDD form: month 2 becomes "02".
            newDateStr = leftPad("" + year, 4, '0') + leftPad("" + month, 2, '0') + leftPad("" + day, 2, '0');
        } catch (Exception e) {

        }
        return newDateStr;

    }

    /**
     * Builds exactly size characters, where x is the number of pad characters. leftPad("7", 2,
     * '0') gives "07". When the input is longer than size, x is negative and the last size
     * characters are kept: leftPad("12345", 3, '0') gives "345". An empty input gives size pad
     * characters. size must not be negative, or the StringBuffer constructor throws.
     */
    public static String leftPad(String strInput, int size, char strAddChar) {
        int strInputLen = strInput.length();
        int x = size - strInputLen;
        StringBuffer out = new StringBuffer(size);
        for (int i = 0; i < size; i++) {
            if (i < x) {
                out.append(strAddChar);
            } else {
                out.append(strInput.charAt(i - x));
            }
        }
        return new String(out);
    }

    /**
     * 禁止截屏
     * @param context
     */
    public static void forbidScreen(Activity context){
        // FLAG_SECURE affects only this Activity's window. It blocks screenshots and shows the
        // window blank in the recent-apps list.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 获取手机IMEI号
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // Returns "" when READ_PHONE_STATE is not granted or when the call throws. It can also
        // return null if the service reports no id.
        String IMEI = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return IMEI;
            }
            IMEI = telephonyManager.getDeviceId();
        } catch (Exception ex) {
        }
        return IMEI;
    }

    /**
     * 获取IP地址，WiFi未开启时取网卡地址
     *
     * @param context
     * @return
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // With WiFi off, the address comes from scanning the network interfaces instead.
        if (!wifiManager.isWifiEnabled()) {
            return getLocalIpAddress(context);
        }
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return intToIp(ipAddress);
    }

    /**
     * 取第一个非回环地址
     */
    private static String getLocalIpAddress(Context context) {
        // Returns the first non-loopback address in interface enumeration order, which may be an
        // IPv6 address. Returns null when there is none or the scan throws SocketException.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * WifiInfo 中的整型地址按低位在前转为点分形式
     */
    private static String intToIp(int ip) {
        // The lowest byte is the first octet, so 0x0100A8C0 gives 192.168.0.1. Masking with 0xff
        // after each shift discards the sign bits that >> copies in.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /**
     * 检测网络是否连接
     *
     * @param a
     * @return
     */
    public static boolean checkNetState(Context a) {

        boolean netstate = false;
        // Returns true as soon as any network reports CONNECTED. This says nothing about whether
        // the internet can actually be reached.
        ConnectivityManager manager = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {

                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        netstate = true;
                        break;
                    }
                }
            }
        }
        return netstate;

    }

    /**
     * 相似度算法
     *
     * @param str1
     * @param str2
     * @return
     */
    public static float getSimilarityRatio(String str1, String str2) {
        // Similarity is 1 minus the edit distance divided by the longer length. "kitten" and
        // "sitting" have distance 3 and longer length 7, giving 1 - 3/7 ≈ 0.571. Two empty strings
        // give 0f/0, which is NaN, and null input throws.
        return 1 - (float) compare(str1, str2) / Math.max(str1.length(), str2.length());
    }

    /**
     * Returns the smallest of the three; on a tie the earlier argument is kept.
     */
    private static int min(int one, int two, int three) {
        int min = one;
        if (two < min) {
            min = two;
        }
        if (three < min) {
            min = three;
        }
        return min;
    }

    /**
     * Levenshtein edit distance: d[i][j] is the distance between the first i chars of str1 and the
     * first j chars of str2. It uses (n+1)*(m+1) ints of memory.
     */
    private static int compare(String str1, String str2) {
        int[][] d;
        int n = str1.length();
        int m = str2.length();
        int i;
        int j;
        char ch1;
        char ch2;
        int temp;
        // If either string is empty, the distance is just the other string's length, so no table
        // is built.
        if (n == 0) {
            return m;
        }
        if (m == 0) {
            return n;
        }
        d = new int[n + 1][m + 1];
        // The first column and first row are the cost of deleting, or inserting, every character
        // so far.
        for (i = 0; i <= n; i++) {
            d[i][0] = i;
        }
        for (j = 0; j <= m; j++) {
            d[0][j] = j;
        }
        for (i = 1; i <= n; i++) {
            ch1 = str1.charAt(i - 1);
            for (j = 1; j <= m; j++) {
                ch2 = str2.charAt(j - 1);
                if (ch1 == ch2) {
                    temp = 0;
                } else {
                    temp = 1;
                }

                // Takes the cheapest of deletion, insertion and substitution, where substitution
                // is free when the two characters match.
                d[i][j] = min(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + temp);
            }
        }
        return d[n][m];
    }

    public static String addChineseToTimeString(String strInput) {
        String f_output = "";
        // Only an input of exactly six characters in HHmmss form is changed: "093015" becomes
        // "09时30分15秒". Anything else, null included, is returned unchanged.
        if (strInput != null && strInput.length() == 6) {
            f_output += strInput.substring(0, 2) + "时";
            f_output += strInput.substring(2, 4) + "分";
            f_output += strInput.substring(4) + "秒";
            return f_output;
        } else {
            return strInput;
        }
    }

    public static String addColonToTimeString(String strInput) {
        String f_output = "";
        // "093015" becomes "09:30:15"; other lengths and null are returned unchanged.
        if (strInput != null && strInput.trim().length() == 6) {
            f_output += strInput.substring(0, 2) + ":";
            f_output += strInput.substring(2, 4) + ":";
            f_output += strInput.substring(4);
            return f_output;
        } else {
            return strInput;
        }
    }

    public static String addBarAndColonToDateString(String strInput) {
        String f_output = "";
        // A 14-character yyyyMMddHHmmss string becomes "yyyy-MM-dd HH:mm:ss"; any other length is
        // returned unchanged.
        if (strInput != null && strInput.length() == 14) {
            f_output += strInput.substring(0, 4) + "-";
            f_output += strInput.substring(4, 6) + "-";
            f_output += strInput.substring(6, 8) + " ";
            f_output += strInput.substring(8, 10) + ":";
            f_output += strInput.substring(10, 12) + ":";
            f_output += strInput.substring(12);
            return f_output;
        } else {
            return strInput;
        }
    }

    public static boolean isLogin() {
        // Login state depends only on whether Constants.token is non-null and non-empty.
        return !isEmpty(Constants.token);
    }

    /**
     * A string of only whitespace counts as non-empty here.
     */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        } else if (str.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * The exact inverse of isEmpty.
     */
    public static boolean iStr(String str) {
        boolean f_ok = false;
        if (!"".equals(str) && str != null) {
            f_ok = true;
        }
        return f_ok;
    }

    public static int DoubleFormatInt(Double d) {
        int j = 0;
        // The pattern has no grouping separator, so parseInt sees plain digits. DecimalFormat
        // rounds HALF_EVEN by default: 2.5 gives 2 and 3.5 gives 4. Values outside the int range
        // make parseInt throw.
        DecimalFormat df = new DecimalFormat("######0");
        j = Integer.parseInt(df.format(d));
        return j;
    }

    public static boolean isPersonal(String identity) {
        // A case-sensitive comparison with the enum constant's name; a null identity throws
        // NullPointerException. The next two methods work the same way.
        return identity.equals(ShopIdentity.PERSONAL.name());
    }

    public static boolean isEntity(String identity) {
        return identity.equals(ShopIdentity.ENTITY.name());
    }

    public static boolean isVIRTUAL(String identity) {
        return identity.equals(ShopIdentity.VIRTUAL.name());
    }

    public static String addBarToDateString(String strInput) {
        String f_output = "";
        // An eight-character yyyyMMdd string becomes "yyyy-MM-dd"; other lengths and null are
        // returned unchanged.
        if (strInput != null && strInput.trim().length() == 8) {
            f_output += strInput.substring(0, 4) + "-";
            f_output += strInput.substring(4, 6) + "-";
            f_output += strInput.substring(6);
            return f_output;
        } else {
            return strInput;
        }
    }

    public static String addBarToIdCard(String strInput) {
        // Only 18-character IDs are masked. The first 6 and last 4 are kept, and six asterisks
        // replace the middle 8, so the result is 16 characters long.
        if (strInput != null && strInput.length() == 18) {
            int i = strInput.length();
            strInput = strInput.substring(0, 6) + "******" + strInput.substring(i - 4);
        }
        return strInput;
    }

    public static String addBarToBankCard(String strInput) {
        // Inputs shorter than 13 are returned as is. Otherwise the first l-11 and last 4
        // characters are kept: 16 digits give 5 + "******" + 4, 15 characters in all. A null input
        // throws.
        int l = strInput.length();
        if (l < 13) {
            return strInput;
        }
        return strInput.substring(0, l - 11) + "******" + strInput.substring(l - 4);
    }

    /**
     * 16~19位卡号每4位之间插入空格
     *
     * @param strInput
     * @return
     */
    public static String addSpaceToBankCardNo(String strInput) {
        // Groups of four are separated by three spaces. "1234567890123456789" becomes "1234   5678
        // 9012   3456   789". For exactly 16 digits the last group is empty, so the result ends
        // with three spaces.
        if (strInput != null && strInput.length() >= 16 && strInput.length() <= 19) {
            return strInput.substring(0, 4) + "   " + strInput.substring(4, 8) + "   "
                    + strInput.substring(8, 12) + "   " + strInput.substring(12, 16) + "   "
                    + strInput.substring(16, strInput.length());
        }
        return strInput;
    }

    public static String addUser(String strInput) {
        // Keeps the first character and stars the rest: "abc" becomes "a**". A single character or
        // an empty string gives "".
        if (CommUtil.isEmpty(strInput) || strInput.length() <= 1) {
            return "";
        }

        return strInput.substring(0, 1) + CommUtil.leftPad("", strInput.length() - 1, '*');
    }

    /**
     * 判断是否为数字，允许含一个小数点
     *
     * @param strInput
     * @return
     */
    public static boolean isNumberCanWithDot(String strInput) {
        // An empty string returns true because the loop never runs. Null throws, and signs are
        // rejected. "1.2" passes; ".5", "5." and "1.2.3" fail, the last only in the dot count
        // checked after the loop.
        StringBuffer temp = new StringBuffer(strInput);
        char ch;
        int dotNum = 0;
        for (int i = 0; i < strInput.length(); i++) {
            ch = temp.charAt(i);
            if (ch == '.') {
                // 第一位和最后一位点号也是不合法的字符
                if (i == 0 || i == strInput.length() - 1) {
                    return false;
                } else {
                    dotNum++;
                }
            } else if (ch < '0' || ch > '9') {
                return false;
            }
        }
        if (dotNum > 1) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为手机号
     *
     * @param str
     * @return
     */
    public static boolean isMp(String str) {
        // Exactly 11 ASCII digits starting with 1; a null input throws.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 只支持输入最多10位的英文或数字
     *
     * @param strInput
     * @return
     */
    public static boolean letterOrNum10(String strInput) {
        // \d and the ranges match ASCII only, so accented or full-width characters fail; 1 to 10
        // characters.
        Pattern p = Pattern.compile("^[\\da-zA-Z]{1,10}$");
        Matcher m = p.matcher(strInput);
        return m.matches();
    }

    /**
     * 只支持输入6~18位的英文或数字
     *
     * @param strInput
     * @return
     */
    public static boolean letterOrNum(String strInput) {
        // Same character rules as letterOrNum10, but 6 to 18 characters.
        Pattern p = Pattern.compile("^[\\da-zA-Z]{6,18}$");
        Matcher m = p.matcher(strInput);
        return m.matches();
    }

    /**
     * 只支持输入大于3位(>=4)的数量
     *
     * @param strInput
     * @return
     */
    public static boolean isAmt(String strInput) {
        // Accepts digits, then a dot, then exactly two digits, at least four characters in all.
        // "12.50" and "0.50" pass. "01.50" fails because a leading 0 is allowed only at length 4.
        // "1250" fails because its third-from-last character is not a dot.
        int i = strInput.length();
        if (i < 4) {
            return false;
        }
        char ch;
        // 第一位不能为0或非数值
        char a = '0', b = '9';
        for (int q = 0; q < i; q++) {
            ch = strInput.charAt(q);
            if (q == 0) {
                if (ch > b || ch < a) {
                    return false;
                }
                // 第一位为0且总长度不为4
                if (ch == '0' && i != 4) {
                    return false;
                }
                continue;
            }

            // 判断是否为小数点，只允许一个小数点，并只允许输入2个小数位
            if (q == i - 3) {
                if (ch != '.') {
                    return false;
                }
                continue;
            }

            if (ch > b || ch < a) {
                return false;
            }

        }

        return true;
    }

    /**
     * 验证是否为数字(整数)
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        // An empty string returns true. Only ASCII digits are accepted, with no sign; a null input
        // throws.
        StringBuffer temp = new StringBuffer(str);
        int j = str.length();
        char a = '0', b = '9', ch;
        for (int q = 0; q < j; q++) {
            ch = temp.charAt(q);
            if (ch < a || ch > b) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取url的域名
     *
     * @param url
     * @return
     */
    public static String getDomain(String url) {
        try {
            URL u1 = new URL(url);
            url = "http://" + u1.getHost();
        } catch (MalformedURLException me) {
        }
        return url;
    }

    /**
     * 获取url串中得参数
     *
     * @param url
     * @return
     */
    public static String getQuery(String url) {
        try {
            URL u1 = new URL(url);
            // Returns the text after '?' without the '?', or null for a well-formed URL without a
            // query. Malformed input is returned unchanged.
            url = u1.getQuery();
        } catch (MalformedURLException me) {
        }
        return url;

    }

    public static String getShippingModeName(String shippingMode, String storeName) {
        // Null or empty mode gives "", and so does any code other than 0, 1, 5 or 3. Only mode 3
        // shows the store name.
        if (shippingMode == null || "".equals(shippingMode)) return "";
        if (storeName == null) storeName = "";
        if (shippingMode.equals("0")) return "快递物流";
        if (shippingMode.equals("1")) return "到店自提";
        if (shippingMode.equals("5")) return "商家配送";
        if (shippingMode.equals("3")) return "店内消费（" + storeName + "）";
        return "";
    }

    public static String getOrderStateName(String orderState, String shippingMode) {
        // Both codes are required; either missing gives "".
        if (orderState == null || "".equals(orderState)) return "";
        if (shippingMode == null || "".equals(shippingMode)) return "";

        if (orderState.equals("-1")) return "待确认";
        if (orderState.equals("0")) return "待付款";
        // States 1 and 3 depend on the shipping mode. With a mode other than 0, 1 or 3 they match
        // none of the later checks, so ("1", "5") returns "".
        if (orderState.equals("1")) {
            if (shippingMode.equals("0"))
                return "待发货";
            if (shippingMode.equals("1"))
                return "待核销";
            if (shippingMode.equals("3"))
                return "待消费";
        }
        if (orderState.equals("2")) return "已关闭";
        if (orderState.equals("3")) {
            if (shippingMode.equals("0"))
                return "已收货";
            if (shippingMode.equals("1"))
                return "已核销";
            if (shippingMode.equals("3"))
                return "已消费";
        }
        if (orderState.equals("4")) return "买家退款";
        if (orderState.equals("5")) return "已退款";
        if (orderState.equals("7")) return "已评价";
        if (orderState.equals("8")) return "拒绝退款";
        if (orderState.equals("10")) return "已发货";
        return "";
    }

    public static String f_default(String f_default) {
        // Only the exact text "Y" counts as default; null and anything else give the "set as
        // default" label.
        if ("Y".equals(f_default)) {
            return "默认";
        }
        return "设为默认";
    }

    public static String getExpressTypeName(String subOrderStateTypes) {
        if (subOrderStateTypes != null && !"".equals(subOrderStateTypes)) {
            StringBuilder a = new StringBuilder();
            // contains tests substrings, so "0,3" gives the express and in-store labels, and "10"
            // matches both 0 and 1. Labels always come out in the order 0, 1, 5, 3, whatever the
            // input order.
            if (subOrderStateTypes.contains("0")) {
                a.append("快递物流/");
            }
            if (subOrderStateTypes.contains("1")) {
                a.append("到店自提/");
            }
            if (subOrderStateTypes.contains("5")) {
                a.append("商家配送/");
            }
            if (subOrderStateTypes.contains("3")) {
                a.append("店内消费/");
            }
            // Drops the trailing "/" left by the last appended label.
            return a.length() == 0 ? "" : a.toString().substring(0, a.length() - 1);
        } else {
            return "";
        }
    }


    /**
     * 判断是否 Root
     *
     * @return true: 是<br>false: 否
     */
    public static boolean isRoot() {
        // Returns true only when a su binary exists at one of the two usual paths and ls reports
        // it as executable.
        String binPath = "/system/bin/su";
        String xBinPath = "/system/xbin/su";
        if (new File(binPath).exists() && isCanExecute(binPath))
            return true;
        if (new File(xBinPath).exists() && isCanExecute(xBinPath))
            return true;
        return false;
    }

    private static boolean isCanExecute(String filePath) {
        Process process = null;
        try {
            // The first output line of ls -l starts with the mode string, as in "-rwsr-xr-x".
            process = Runtime.getRuntime().exec("ls -l " + filePath);
            // 获取返回内容
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            if (str != null && str.length() >= 4) {
                // Index 3 is the owner execute slot, where 'x' means executable and 's' means
                // setuid plus executable.
                char flag = str.charAt(3);
                return flag == 's' || flag == 'x';
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The child process is destroyed whether reading succeeded or threw.
                process.destroy();
            }
        }
        return false;
    }

    /**
     * webview 自适应展示
     * 为html片段加上viewport和样式，使图片和文字自适应宽度
     *
     * @param html
     * @return
     */
    public static String getWebContent(String html) {
        // Null or empty input is returned unchanged, without the wrapper.
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // The viewport turns off zooming and matches the device width. The style caps images at
        // the container width and lets long words break.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style></head>";
        String end = "</html>";
        html = head + html + end;

        return html;
    }

    public static boolean isShow(String str) {
        // Also rejects the literal text "null", which appears when a null is concatenated into a
        // string.
        return str != null && !"null".equals(str) && !isEmpty(str);
    }

    public static String getCurrencyFormt(String currency) {
        try {
            // Null, "" and "-" are returned unchanged. On a parse failure the comma-stripped text
            // is returned.
            if (currency == null || "".equals(currency) || "-".equals(currency))
                return currency;
            // Removes thousands separators so the number parses: "1,234.5" gives "1234.50".
            currency = currency.replaceAll(",", "");
            // Two decimals with HALF_EVEN rounding: "0.125" gives "0.12".
            DecimalFormat f = new DecimalFormat("#####0.00");
            return f.format(new Double(currency));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currency;
    }

    /**
     * 跳转本页面权限设置
     */
    public static void gotoAppDetailIntent(Activity activity) {
        Intent localIntent = new Intent();
        // The action is the platform's app-details settings screen, and the "package:" URI selects
        // this app's page.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(localIntent);
    }

    /**
     * 判断SD卡是否存在
     *
     * @return
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    /**
     * 获取根路径
     *
     * @return
     */
    public static String getRootFilePath() {
        if (hasSDCard()) {
            // Both branches end with "/", so callers can append a file name directly.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";// 获取跟目录
        } else {
            return Environment.getDataDirectory().getAbsolutePath() + "/data/";
        }
    }

    public static void showPermissionsTipsDialog(Activity activity,String tips) {
        // The positive button dismisses the dialog and then opens this app's settings page; the
        // negative button only dismisses.
        MaterialDialogUtils.showBasicDialog(activity,"权限申请",tips)
                .positiveText("去设置")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                        dialog.dismiss();
                        CommUtil.gotoAppDetailIntent(activity);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull @NotNull MaterialDialog dialog, @NonNull @NotNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static List<Map<String,Object>> toList(String json){
        // At least one comma and one colon are required, so a single pair such as {"a":1} returns
        // null.
        if(json==null||"".equals(json))return null;
        if(!json.contains(","))return null;
        if(!json.contains(":"))return null;
        List<Map<String,Object>> list=new ArrayList<>();
        // Braces and quotes are removed, each comma then separates an entry and a colon separates
        // key from value, so a value containing either character is cut there. {"a":"1","b":""}
        // gives [{key=a, value=1}, {key=b, value=}].
        json=json.replace("{","").replace("}","").replace("\"","");
        for(String a:json.split(",")){
            Map<String,Object> map=new HashMap<>();
            map.put("key",a.split(":")[0]);
            // Limit -1 keeps the trailing empty piece, so "b:" gives value "" instead of an index
            // error. An entry with no colon gets its whole text as key and "" as value.
            map.put("value",a.split(":",-1).length>1?a.split(":",-1)[1]:"");
            list.add(map);
        }
        return list;
    }

    /**
     * ids is a comma-separated list of entries. The first entry containing id as a substring wins,
     * so "1" also matches "11-x". split is a regex, and an entry without it throws. getNotice("2",
     * "-", "1-a,2-b") gives "b".
     */
    public static String getNotice(String id,String split,String ids){
        String s="";
        if(id==null||"".equals(id)||ids==null||"".equals(ids))return s;
        for(String a:ids.split(",")){
            if(a.contains(id))return a.split(split)[1];
        }
        return s;
    }
    public static boolean isAppDebug(Context context) {
        if (StringUtil.isSpace(context.getPackageName())) return false;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            // FLAG_DEBUGGABLE reflects the debuggable setting of the installed package. A missing
            // package returns false.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String patternCode(String msg){
        if(TextUtils.isEmpty(msg)) return null;
        //正则表达式规则
        String regEx = "(?<!\\d)\\d{4}(?!\\d)";
        //编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(msg);
        if(matcher.find()){
            return matcher.group();
        }
        return null;
    }
    public static String getWeeks(String weeks){
        // Digits 1 to 7 map to Monday through Sunday in fixed order, each label followed by a
        // space. "135" gives "周一 周三 周五 ", with a trailing space. Null or empty input is returned
        // unchanged.
        if(TextUtils.isEmpty(weeks)) return weeks;
        StringBuilder s=new StringBuilder();
        if(weeks.contains("1")) s.append("周一 ");
        if(weeks.contains("2")) s.append("周二 ");
        if(weeks.contains("3")) s.append("周三 ");
        if(weeks.contains("4")) s.append("周四 ");
        if(weeks.contains("5")) s.append("周五 ");
        if(weeks.contains("6")) s.append("周六 ");
        if(weeks.contains("7")) s.append("周日 ");
        return s.toString();
    }

    /**
     * 拼接商品名称与规格名称
     */
    public static String getSpecName(String goodsName,String goodsSpecName){
        // The name and spec are joined with "/" only when a spec is present; a null goodsName
        // would show as "null".
        if(!TextUtils.isEmpty(goodsSpecName)){
            return goodsName+"/"+goodsSpecName;
        }
        return goodsName;
    }

    public static String addBarToBankCardNo(String codeStr) {
        // Inputs of 13 or more characters return only their last four; shorter ones are returned
        // unchanged. A null input throws.
        int l = codeStr.length();
        if (l < 13) {
            return codeStr;
        }
        return codeStr.substring(l - 4);
    }

    public static String addBarToMobile(String strInput) {
        if(strInput == null)
            return strInput;
        int l = strInput.length();
        // Only 11-character input is masked: "12345678901" gives "123****8901".
        if(l != 11)
            return strInput;
        return strInput.substring(0, 3) + "****" + strInput.substring(l - 4);
    }

    public static String addBarTocertId(String strInput) {
        // Keeps the first 4 and last 4 around six asterisks. The input needs at least four
        // characters, or substring(0, 4) throws StringIndexOutOfBoundsException.
        if (strInput == null || strInput.length() == 0) {
            return strInput;
        } else {
            int i = strInput.length();
            strInput = strInput.substring(0, 4) + "******" + strInput.substring(i - 4);
            return strInput;
        }
    }

    public static String addBarLast(String strInput) {
        int l = strInput.length();
        // Inputs under 6 characters are returned unchanged; otherwise the last four become "****":
        // "abcdef" gives "ab****".
        if (l < 6) {
            return strInput;
        }
        return strInput.substring(0, (l - 4)) + "****";
    }


    /** The first preview picture of the decoration template, or null for an unknown template. */
    public static String getDecorateImgByTemplate(Context context, String template) {
        // Scans the enum in declaration order and returns on the first template that matches.
        for (DecorateModel model : DecorateModel.values()) {
            if (model.getTemplate().equals(template)) {
                // The file name is the model's preview prefix followed by "0.png".
                return "https://static.example/web-static-resources/temp/preview/" + model.getPrePic() + "0.png";
            }
        }
        return null;
    }

    /** Deletes the picture file at the path, when it is a file on this device. */
    public static void deleteImage(String path) {
        // The boolean result of delete is ignored, so a missing file or a failed delete goes
        // unreported. A null path throws from the File constructor.
        new File(path).delete();
    }
}
