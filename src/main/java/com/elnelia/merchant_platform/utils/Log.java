package com.elnelia.merchant_platform.utils;

/**
 * @function 自定义log输出
 */
public final class Log {

    /**
     * Used only by the single-argument i overloads.
     */
    public static String defaultTag = "Log";

    /**
     * When false, every method skips output and returns -1. The platform Log returns the number of
     * bytes written, so -1 marks a suppressed call.
     */
    public static boolean isPrint = true;//是否输出Log

    /**
     * setTag 设置默认TAG
     * @param tag
     */
    public static void setTag(String tag){
        defaultTag=tag;
    }

    /**
     * @see #i
     * @param msg
     * @return
     */
    public static int i(Object msg){
        // A null message returns -1 without logging.
        if(isPrint&&msg!=null){
            return android.util.Log.i(defaultTag, msg.toString());
        }
        return -1;
    }

    /**
     * @see #i
     * @param msg
     * @return
     */
    public static int i(String msg){
        if(isPrint&&msg!=null){
            return android.util.Log.i(defaultTag, msg);
        }
        return -1;
    }

    /**
     * @see #v
     * @param msg
     * @return
     */
    public static int v(String tag,String msg){
        if(isPrint&&msg!=null){
            return android.util.Log.v(tag, msg);
        }
        return -1;
    }

    /**
     * @see #d
     * @param msg
     * @return
     */
    public static int d(String tag,String msg){
        if(isPrint&&msg!=null){
            return android.util.Log.d(tag, msg);
        }
        return -1;
    }

    /**
     * @see #i
     * @param msg
     * @return
     */
    public static int i(String tag,String msg){
        if(isPrint&&msg!=null){
            return android.util.Log.i(tag, msg);
        }
        return -1;
    }

    /**
     * @see #w
     * @param msg
     * @return
     */
    public static int w(String tag,String msg) {
        if(isPrint&&msg!=null){
            return android.util.Log.w(tag, msg);
        }
        return -1;
    }

    /**
     * @see #e
     * @param msg
     * @return
     */
    public static int e(String tag,String msg) {
        if(isPrint&&msg!=null){
            return android.util.Log.e(tag, msg);
        }
        return -1;
    }

    /**
     * @see #v
     * @param msg
     * @param tr
     * @return
     */
    public static int v(String tag,String msg,Throwable tr){
        if(isPrint&&msg!=null){
            return android.util.Log.v(tag, msg,tr);
        }
        return -1;
    }

    /**
     * @see #d
     * @param msg
     * @param tr
     * @return
     */
    public static int d(String tag,String msg,Throwable tr){
        if(isPrint&&msg!=null){
            return android.util.Log.d(tag, msg,tr);
        }
        return -1;
    }

    /**
     * @see #i
     * @param msg
     * @param tr
     * @return
     */
    public static int i(String tag,String msg,Throwable tr){
        if(isPrint&&msg!=null){
            return android.util.Log.i(tag, msg,tr);
        }
        return -1;
    }

    /**
     * @see #w
     * @param msg
     * @param tr
     * @return
     */
    public static int w(String tag,String msg,Throwable tr) {
        if(isPrint&&msg!=null){
            return android.util.Log.w(tag, msg,tr);
        }
        return -1;
    }

    /**
     * @see #e
     * @param msg
     * @param tr
     * @return
     */
    public static int e(String tag,String msg,Throwable tr) {
        if(isPrint&&msg!=null){
            return android.util.Log.e(tag, msg,tr);
        }
        return -1;
    }


    /**
     * @see #v
     * @param msg
     * @return
     */
    public static int v(Object c,String msg){
        if(isPrint){
            // The tag is the caller object's simple class name, which is empty for anonymous
            // classes. c must not be null. Unlike the tag/msg overloads, msg is not null-checked
            // here.
            return android.util.Log.v(c.getClass().getSimpleName(), msg);
        }
        return -1;
    }

    /**
     * @see #d
     * @param msg
     * @return
     */
    public static int d(Object c,String msg){
        if(isPrint){
            return android.util.Log.d(c.getClass().getSimpleName(), msg);
        }
        return -1;
    }

    /**
     * @see #i
     * @param msg
     * @return
     */
    public static int i(Object c,String msg){
        if(isPrint){
            return android.util.Log.i(c.getClass().getSimpleName(), msg);
        }
        return -1;
    }

    /**
     * @see #w
     * @param msg
     * @return
     */
    public static int w(Object c,String msg) {
        if(isPrint){
            return android.util.Log.w(c.getClass().getSimpleName(), msg);
        }
        return -1;
    }

    /**
     * @see #e
     * @param msg
     * @return
     */
    public static int e(Object c,String msg) {
        if(isPrint){
            return android.util.Log.e(c.getClass().getSimpleName(), msg);
        }
        return -1;
    }

    public static String getLogMessage(Object... messages){
        // Null elements are skipped, not printed as "null", e.g. ("id=", 5, null) → "id=5". A null
        // or empty array gives "".
        if(messages!=null&&messages.length>0) {
            StringBuilder msg = new StringBuilder();
            for(Object message:messages) {
                if(message!=null){
                    msg.append(message.toString());
                }
            }
            return msg.toString();
        }
        return "";
    }

    /**
     * @see #v
     * @param messages
     * @return
     */
    public static int v(String tag,Object... messages){
        // A call such as v(tag, "text") binds to the String overload, not this varargs one,
        // because Java tries non-varargs overloads first. So a single String message is
        // null-checked there.
        if(isPrint){
            return android.util.Log.v(tag, getLogMessage(messages));
        }
        return -1;
    }

    /**
     * @see #d
     * @param messages
     * @return
     */
    public static int d(String tag,Object... messages){
        if(isPrint){
            return android.util.Log.d(tag, getLogMessage(messages));
        }
        return -1;
    }

    /**
     * @see #i
     * @param messages
     * @return
     */
    public static int i(String tag,Object... messages){
        if(isPrint){
            return android.util.Log.i(tag, getLogMessage(messages));
        }
        return -1;
    }

    /**
     * @see #w
     * @param messages
     * @return
     */
    public static int w(String tag,Object... messages) {
        if(isPrint){
            return android.util.Log.w(tag, getLogMessage(messages));
        }
        return -1;
    }

    /**
     * @see #e
     * @param messages
     * @return
     */
    public static int e(String tag,Object... messages) {
        if(isPrint){
            return android.util.Log.e(tag, getLogMessage(messages));
        }
        return -1;
    }
}
