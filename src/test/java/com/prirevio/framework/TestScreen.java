package com.prirevio.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The screen the library's parts are shown on: an activity with the app's theme. */
public final class TestScreen {
    private TestScreen() {}

    public static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static <V extends View> V show(AppCompatActivity activity, V view) {
        activity.setContentView(view);
        settle();
        return view;
    }

    /** Runs what the main looper has queued: layout passes, posted clicks, animations. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
