/*
 * Stateless helpers that screens share for keyboard handling, bank card number checks, timestamps
 * and list emptiness tests.
 */
package com.ixtador.homeearn.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ComUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 校验银行卡号:全为数字且末位校验位符合Luhn算法
     */
    public static boolean checkBankCard(String cardNumber) {
        // An empty string fails the \d+ match and is rejected, as is a number with any space or
        // dash inside it.
        if (cardNumber == null || !cardNumber.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Starts at the rightmost digit and doubles every second digit to its left, subtracting 9
        // from doubled values above 9. For 79927398713, the plain digits sum to 42 and 1,8,3,2,9
        // doubled become 2,7,6,4,9 summing to 28, so the total is 70 and the number passes.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * 当前时间,格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
