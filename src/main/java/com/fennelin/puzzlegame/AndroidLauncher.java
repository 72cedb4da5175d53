/*
 * Android entry activity that builds the app's dependency graph, wires services to one shared
 * event bus and then starts the libGDX game. onCreate must inject first, because every field below
 * is null until the component fills it, and it must register the services before initialize()
 * hands Main to libGDX, so their @Subscribe methods are live when the game starts. If checkNewGame
 * approves the remotely supplied game name, the new-game view and its image are prepared before
 * the game starts. A gallery pick that ObGallery started comes back through onActivityResult,
 * which turns the returned content Uri into a file path for ObGallery.
 */
package com.fennelin.puzzlegame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.PrefKeys;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule;
import com.fennelin.puzzlegame.mvp.views.NewGameV;
import com.fennelin.puzzlegame.services.AdMob;
import com.fennelin.puzzlegame.services.AppToast;
import com.fennelin.puzzlegame.services.CommunicationPoint;
import com.fennelin.puzzlegame.services.FireBase;
import com.fennelin.puzzlegame.services.GPGS;
import com.fennelin.puzzlegame.services.GPMarket;
import com.fennelin.puzzlegame.services.ImgLoader;
import com.fennelin.puzzlegame.services.ShareGame;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Inject;

public class AndroidLauncher extends AndroidApplication {
    @Inject
    EventBus bus;
    @Inject
    AppToast appToast;
    @Inject
    AdMob adMob;
    @Inject
    GPGS gpgs;
    @Inject
    GPMarket gPMarket;
    @Inject
    CommunicationPoint communicationPoint;
    @Inject
    FireBase fireBase;
    @Inject
    Main main;
    @Inject
    ShareGame shareGame;
    @Inject
    ObGallery obGallery;
    @Inject
    Lazy<NewGameV> lazyNewGameV;
    @Inject
    Lazy<ImgLoader> lazyImgLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useCompass = false;
        config.useAccelerometer = false;
        config.useWakelock = true;
        // The module receives this activity, so activity- and context-based services (AdMob, GPGS,
        // ObGallery and others) are bound to this instance.
        DaggerAppComponent
                .builder()
                .androidLauncherModule(new AndroidLauncherModule(this))
                .build()
                .inject(this);
        // EventBus only delivers posts to registered objects, so a service left out here never
        // receives its events (for example ObGallery's gallery-button handler).
        bus.register(appToast);
        bus.register(adMob);
        bus.register(gpgs);
        bus.register(gPMarket);
        bus.register(communicationPoint);
        bus.register(fireBase);
        bus.register(shareGame);
        bus.register(obGallery);
        if (checkNewGame(fireBase.getNewGameName())) {
            // The Lazy creates NewGameV on the first get() and caches it; when the check fails,
            // NewGameV is never constructed.
            lazyNewGameV.get();
            lazyImgLoader.get().loadImg(fireBase.getNewGameImgRef());
        }
        // Main.create() runs later on the libGDX thread, after this call, using the already
        // injected bus and services.
        initialize(main, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ObGallery uses to start the picker; a cancelled pick (any code
        // other than RESULT_OK) leaves the stored path unchanged.
        if (requestCode == ObGallery.GALLERY_REQUEST && resultCode == RESULT_OK) {
            obGallery.setUriFile(getRealPathFromUri(this, data.getData()));
        }
    }

    /**
     * Reads the DATA column of the first row that the content resolver returns for the Uri;
     * try-with-resources closes the cursor. Any failure (a null cursor caught by requireNonNull, a
     * missing column, an empty result) returns "" instead of throwing.
     */
    private String getRealPathFromUri(AndroidLauncher context, Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null)) {
            int column_index = Objects.requireNonNull(cursor).getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A named game shows until the person taps it (NewGamePr stores newGame=false); a newly named
     * game shows again.
     */
    private boolean checkNewGame(String gameName) {
        // Example: stored name "A", incoming "B" → stores "B", sets the flag to true and returns
        // true; incoming "A" again → returns the stored flag, which defaults to true.
        if (gameName == null || gameName.isEmpty()) return false;
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        if (!gameName.equals(preferences.getString(PrefKeys.NEW_GAME_NAME, ""))) {
            preferences.edit().putString(PrefKeys.NEW_GAME_NAME, gameName).putBoolean(PrefKeys.NEW_GAME, true).apply();
            return true;
        }
        return preferences.getBoolean(PrefKeys.NEW_GAME, true);
    }
}
