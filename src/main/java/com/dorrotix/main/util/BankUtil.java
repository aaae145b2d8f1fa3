package com.dorrotix.main.util;

import android.content.Context;

import com.dorrotix.main.R;

public class BankUtil {
    /** The drawable shown beside a bank card; every bank shares the one card logo. */
    public static int getBankLogoByName(Context context, String bankName) {
        return R.drawable.main_bank_logo;
    }
}
