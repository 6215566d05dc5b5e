package com.elnelia.merchant_platform;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnelia.merchant_platform.core.guide.GuideActivity;
import com.elnelia.merchant_platform.core.login.LoginActivity;
import com.elnelia.merchant_platform.core.splash.SplashActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire leaves it out of `mvn test`): the program as a
 * fresh install starts it, under Robolectric, against the API stand-in started in this JVM. It launches
 * the launcher activity, runs the looper through the countdown and follows the screens the app opens
 * (on the guide it does what a user does: agree, page through, enter), printing each screen, up to login.
 */
public class StartProgram extends AppTest {

    @Test
    public void start() {
        System.out.println("API stand-in: " + server.baseUrl());
        SplashActivity splash = start(SplashActivity.class);
        print(splash);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("  " + splash.splashJumpBtn.getText());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GuideActivity guide = follow(splash, GuideActivity.class);
        print(guide);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogNav));
        for (int page = 1; page < guide.viewPager.getAdapter().getCount(); page++) {
            guide.viewPager.setCurrentItem(page, false);
            print(guide);
        }
        click(guide.btGuideJump);
        print(follow(guide, LoginActivity.class));
    }

    /** The screen's class, its visible texts (an empty field by its hint) and those of a dialog over it. */
    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[" + activity.getClass().getName() + "] " + shownTexts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog] " + shownTexts(dialog.getWindow().getDecorView()));
        }
    }

    /** Unlike AppTest's texts: only what shows on screen, an empty field by its hint, no empty texts. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
