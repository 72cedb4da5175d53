package com.fennelin.puzzlegame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app on the phone part, prints the screen, then taps
 * each target of -Dtaps in turn and prints the screen after each; "start" starts the app again from
 * its launcher. -Dpicture names the file the gallery answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Phone phone = null;
        for (String target : ("start " + System.getProperty("taps", "")).trim().split("\\s+")) {
            if (target.equals("start")) {
                phone = Phone.start();
                phone.picture = System.getProperty("picture");
            } else phone.input(target);
            System.out.println("== " + target + "\n" + phone.screen());
            for (android.content.Intent intent : phone.started) System.out.println("  started " + intent);
            phone.started.clear();
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if (toast != null) System.out.println("  toast \"" + toast + "\"");
            org.robolectric.shadows.ShadowToast.reset();
        }
    }
}
