/*
 * Provides a money entry field and a matching input filter. The field moves a collapsed caret to
 * the end of the text, so typing always appends. The filter accepts only digits and dots, allows
 * at most two digits after a decimal point, blocks a leading dot and any digit after a lone "0",
 * and rejects any edit that would make the value exceed 999999999 or fail to parse.
 */
package com.elnelia.merchant_platform.widget.wp;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyEditText extends AppCompatEditText {
    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 限制光标只能够在最后面
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved; a range selection is left as the user made it.
        if (selStart == selEnd) {
            if (getText() == null) {
                setSelection(0);
            } else {
                setSelection(getText().length());
            }
        }
    }


    public static class DecimalInputFilter implements InputFilter {

        /**
         * Matches strings made only of digits and dots, including the empty string.
         */
        public Pattern pattern = Pattern.compile("([0-9]|\\.)*");


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            final String sourceString = source.toString();
            final String destString = dest.toString();

            //没东西进行时不处理
            if (TextUtils.isEmpty(sourceString)) {
                return "";
            }

            Matcher matcher = pattern.matcher(source);
            if (destString.contains(".")) {
                //检测小数点长度
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (!".".equals(source.toString())) {
                        //截取小数点后面的文本,有效数字为两位
                        int i = destString.indexOf(".");
                        // Counts the dot itself: "12.3" gives 4-2=2 and still accepts one digit,
                        // while "12.34" gives 3 and any further input is rejected.
                        int ix = destString.length() - i;
                        if (ix > 2) {
                            return "";
                        }
                    } else {
                        return "";
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    //每次进来只有一个文字进阶
                    //为0时不能在输入文字
                    if (".".equals(sourceString) && TextUtils.isEmpty(destString)) {
                        return "";
                    }
                    // When the text is exactly "0", only a dot may follow, so "05" cannot be
                    // typed.
                    if (!".".equals(sourceString) && "0".equals(destString)) {
                        return "";
                    }
                }

            }

            // Builds the text as it would be after the edit, to check the numeric limit.
            final String resultString = destString.substring(0, dstart) + sourceString + destString.substring(dend);
            //文本大户了
            try {
                if (Double.parseDouble(resultString) > 999999999) {
                    // Returning the replaced part of dest keeps the text unchanged, which rejects
                    // the edit.
                    return dest.subSequence(dstart, dend);
                }
            } catch (NumberFormatException e) {
                return dest.subSequence(dstart, dend);
            }

            //返回原文本
            return sourceString;

        }
    }
}
