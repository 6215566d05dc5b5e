package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText限制数值及小数点后位数
 */
public class DecimalInputFilter implements InputFilter {
    public Pattern numberPattern;

    public DecimalInputFilter() {
        // Matches any run of digits and dots, including an empty one.
        this.numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString(); // 即将输入的字符串
        String destText = dest.toString(); // 输入前的原始字符

        // An empty source is a deletion, and returning "" lets it proceed.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(".")) {
            //判断是否是数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                } else {
                    //验证小数点精度，保证小数点后最多输入四位
                    int index = destText.indexOf(".");
                    // Counts the digits after the dot that the edit keeps, plus one; edits before the
                    // dot count as 0. Typing at the end of
                    // "12.345" gives 6 minus 2 = 4, which is allowed. At "12.3456" it gives 5, so
                    // the key is rejected.
                    int length = dend > index ? destText.length() - index - (dend - dstart) : 0;
                    if (length > 4) {
                        // Returning the replaced range leaves dest unchanged.
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {
                //首位不能输入小数点
                return "";
            } else if (!".".equals(source.toString()) && "0".equals(destText)) {
                //已经输入一个0时，只能再输入小数点
                return "";
            }
        }
        //验证不超过Int最大值，输入数字不能大于 2147483647
        double digit;
        try {
            digit = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        // The value checked is the text as it would be after the edit.
        if (digit > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // Returning sourceText replaces the range dstart..dend with it.
        return sourceText;
    }

}
