package com.telvonex.android.tjmhjygd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as Android would: the manifest's launcher first, then each activity a screen starts. */
public class AppDriver {
    public Activity activity;

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public AppDriver launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    public AppDriver open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle(Duration.ZERO);
        return this;
    }

    /** Lets the main looper run for the given time, and background requests finish. */
    public AppDriver settle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    /** Follows the activity that the current screen started last, if any. */
    public boolean follow() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return false;
        open(next);
        return true;
    }

    public View root() {
        return activity.getWindow().getDecorView();
    }

    /** The shown view whose text is exactly the given one. */
    public TextView text(String text) {
        for (TextView view : shown(root(), new ArrayList<>())) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    public AppDriver tap(String text) {
        TextView view = text(text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + describe());
        // As a touch does: the text's nearest clickable view takes the tap.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        return tap(target);
    }

    public <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + describe());
        return view;
    }

    public AppDriver click(int id) {
        return tap(view(id));
    }

    /** A finger's tap: a view that is not enabled takes none. */
    public AppDriver tap(View view) {
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + view + " on " + describe());
        view.performClick();
        return settle(Duration.ZERO);
    }

    public AppDriver type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return settle(Duration.ZERO);
    }

    /** From the launcher through the agreement and the password screen to the first screen after login. */
    public AppDriver loginWithPassword(String phone, String password) {
        launch();
        if (text("同意") != null) tap("同意");
        settle(Duration.ofSeconds(2));
        follow();
        tap("密码登录").follow();
        type(R.id.pwd_login_phone_input, phone).type(R.id.pwd_login_pwd_input, password);
        click(R.id.check_box_agree).click(R.id.pwd_login_to_login).follow();
        return this;
    }

    /** The text of the last toast: a plain one, or FancyToast's own view. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null || ShadowToast.getLatestToast() == null) return text;
        View view = ShadowToast.getLatestToast().getView().findViewById(com.prirevio.framework.R.id.toast_text);
        return ((TextView) view).getText().toString();
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root(), new ArrayList<>())) {
            if (view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The activity, its shown fragments and the texts it shows. */
    public String describe() {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) out.append(" [").append(f.getClass().getSimpleName()).append(']');
            }
        }
        if (activity.isFinishing()) out.append(" (finished)");
        return out.append('\n').append(texts()).toString();
    }

    private static List<TextView> shown(View view, List<TextView> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shown(group.getChildAt(i), into);
        }
        return into;
    }
}
