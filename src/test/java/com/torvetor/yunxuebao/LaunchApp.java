package com.torvetor.yunxuebao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a person would: the backend stand-in on a free port, then the manifest's launcher activity,
 * following each screen it opens, and prints the texts of the one that shows.
 *   mvn -q test -Dtest=LaunchApp
 * Not matched by Surefire's default includes, so plain "mvn test" skips it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTest {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        Activity activity = Screen.open(launch);
        while (true) {
            Screen.settle(1_500);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = Screen.open(next);
        }
        StringBuilder sb = new StringBuilder("=== ").append(activity.getClass().getName()).append(" ===\n");
        for (String line : Screen.visibleTexts(activity)) sb.append(line).append('\n');
        File png = Screen.screenshot(activity, new File("target/screenshots/launch.png"));
        sb.append("=== screenshot: ").append(png.getPath()).append(" ===");
        System.out.println(sb);
    }
}
