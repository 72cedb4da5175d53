/*
 * Singleton bridge between the game's gallery button and the system image picker. A
 * ButtonGalleryImgClicked event checks the read permission for this SDK level and either requests
 * it or starts a pick activity with request code 1. AndroidLauncher receives the result and calls
 * setUriFile, which stores the path and posts GalleryImgLoadedEvent so subscribers can read
 * getFilePath().
 */
package com.fennelin.puzzlegame;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ObGallery {
    private final Activity activity;
    private final EventBus bus;
    /**
     * One event instance is created in the constructor and re-posted on every pick; it carries no
     * path, so listeners must call getFilePath().
     */
    private Events.GalleryImgLoadedEvent galleryImgLoadedEvent;
    private String filePath = null;
    static final int GALLERY_REQUEST = 1;


    @Inject
    public ObGallery(Activity activity, EventBus bus) {
        galleryImgLoadedEvent = new Events.GalleryImgLoadedEvent();
        this.activity = activity;
        this.bus = bus;
    }

    void setUriFile(String filePath) {
        this.filePath = filePath;
        // filePath may be "" when AndroidLauncher's lookup failed; it is still posted.
        bus.post(galleryImgLoadedEvent);
    }

    private boolean permissionsGallery() {
        int PERMISSION_CODE = 12;
        int sdk = Build.VERSION.SDK_INT;
        System.out.println("SDK_INT: " + sdk);
        String PERMISSION ;
        // Below API 33 (TIRAMISU) the broad storage permission is needed; from 33 on it is the
        // image-specific media permission.
        if (sdk < Build.VERSION_CODES.TIRAMISU)
            PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
        else
            PERMISSION = Manifest.permission.READ_MEDIA_IMAGES;
        if (ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Returns false right after requesting the permission, so no picker opens on this
            // click even if the user grants it.
            ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, PERMISSION_CODE);
            return false;
        }
    }

    @Subscribe
    public void loadGalleryImg(Events.ButtonGalleryImgClicked event) {
        if (permissionsGallery()) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, GALLERY_REQUEST);
        }
    }

    public String getFilePath() {
        return filePath;
    }
}
