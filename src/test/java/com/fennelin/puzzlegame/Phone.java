package com.fennelin.puzzlegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennelin.puzzlegame.components.MainComponent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part, not the game's: under Robolectric it starts AndroidLauncher as a phone would,
 * hands libGDX a 720x1280 surface with a GL stand-in that draws nothing, draws frames in real
 * time, and gives input as a person would (taps, the back key, leaving the app). It grants the
 * permissions the app asks for, answers the gallery with a picture file and records the other
 * activities the app starts.
 */
public class Phone {
    public static final int WIDTH = 720, HEIGHT = 1280;
    private static final float FRAME = 1 / 60f;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    /** Intents of the activities the app started, other than the gallery pick. */
    public final List<Intent> started = new ArrayList<>();
    /** The file the gallery answers with, or null to cancel the pick. */
    public String picture;
    private static HttpServer server;
    private final GL20 gl = glStandIn();
    private ShadowActivity.PermissionsRequest granted;
    /** "app left" or "app finished" once the app no longer runs in front, else null. */
    public String ended;

    private Phone(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the app and draws frames until the loading screen has led to play (state 7). */
    public static Phone start() {
        serveNewGameImage();
        ShadowMediaPlayer.setMediaInfoProvider(DataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Phone phone = new Phone(Robolectric.buildActivity(AndroidLauncher.class).setup());
        Gdx.gl = Gdx.gl20 = phone.gl;
        graphics().onSurfaceChanged((javax.microedition.khronos.opengles.GL10) phone.gl, WIDTH, HEIGHT);
        for (int i = 0; i < 1200 && component().getGameState().getGameState() != 7; i++) phone.frame();
        phone.run(1);
        return phone;
    }

    /**
     * The network's part: serves the promo image at the address that the remote-config defaults
     * name. It is sent as a plain stream because the JVM's URLConnection.getContent, unlike
     * Android's, turns image types into AWT image producers.
     */
    private static void serveNewGameImage() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
            server.createContext("/newGame.png", exchange -> {
                byte[] png = Phone.class.getResourceAsStream("/newGame.png").readAllBytes();
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                exchange.close();
            });
            server.start();
        } catch (java.net.BindException e) {
            // Another test run on this machine serves the same image at that address.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static MainComponent component() {
        return Main.getsMain().getComponentStorage().getMainComponent();
    }

    public static Stage stage() {
        return component().getStage();
    }

    public static int state() {
        return component().getGameState().getGameState();
    }

    /** The app's own singleton of that type (GameColors, ResultManager, EventBus...), as its component holds it. */
    public static <T> T held(Class<T> type) {
        try {
            for (Field field : component().getClass().getDeclaredFields()) {
                Type provides = field.getGenericType();
                if (provides instanceof Class && ((Class<?>) provides).getGenericInterfaces().length > 0) {
                    provides = ((Class<?>) provides).getGenericInterfaces()[0];
                }
                if (provides instanceof ParameterizedType && ((ParameterizedType) provides).getActualTypeArguments()[0] == type) {
                    field.setAccessible(true);
                    return type.cast(((javax.inject.Provider<?>) field.get(component())).get());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("the component holds no " + type);
    }

    /** Records the events posted on the app's bus from now on. */
    public static Heard heard() {
        Heard heard = new Heard();
        held(EventBus.class).register(heard);
        return heard;
    }

    public static class Heard {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void hear(Object event) {
            events.add(event);
        }

        public long count(Class<?> type) {
            return events.stream().filter(type::isInstance).count();
        }
    }

    /** The game's preferences, as the app stores them. */
    public static Preferences prefs() {
        return Gdx.app.getPreferences("GamPuzz");
    }

    private static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    /** One frame, then the main looper runs what was posted to it and the phone answers. */
    public void frame() {
        long begin = System.nanoTime();
        graphics().onDrawFrame((javax.microedition.khronos.opengles.GL10) gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (FRAME * 1000)));
        answer();
        long rest = (long) (FRAME * 1000) - (System.nanoTime() - begin) / 1000000;
        if (rest > 0) sleep(rest);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void run(float seconds) {
        for (int i = 0; i < seconds / FRAME; i++) frame();
    }

    private void answer() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            granted = request;
        }
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_PICK.equals(intent.getAction())) {
                Intent data = null;
                if (picture != null) {
                    // Robolectric's FakeMediaProvider serves the media authority (and keeps no
                    // _data it is given), so the answer comes from the documents' authority.
                    Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
                    shadowOf(activity.getContentResolver()).setCursor(uri, new PictureCursor(picture));
                    data = new Intent().setData(uri);
                }
                shadowOf(activity).receiveResult(intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // The permission dialog is the phone's own; the phone has granted it above.
                started.add(intent);
            }
        }
    }

    /**
     * Taps each target in turn: a name or a text of a visible actor or of an open list's item, "x,y",
     * "back" or "leave". When the app finishes itself, the phone ends it as Android does.
     */
    public void input(String targets) {
        for (String target : targets.trim().split("\\s+")) {
            if (target.isEmpty()) continue;
            if (ended != null) throw new IllegalStateException(ended + ": only a new start reaches it");
            if (target.equals("leave")) {
                leave();
                continue;
            }
            if (target.equals("back")) back();
            else if (target.matches("-?[\\d.]+,-?[\\d.]+")) {
                String[] xy = target.split(",");
                tapAt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else tap(target);
            run(1);
            if (activity.isFinishing()) {
                leave();
                controller.destroy();
                ended = "app finished";
            }
        }
    }

    /** Taps the centre of the topmost visible actor or open list item shown under that name or text. */
    public void tap(String target) {
        Vector2 centre = centre(target);
        tapAt(centre.x, centre.y);
    }

    private Vector2 centre(String target) {
        Shown found = null;
        for (Shown shown : shown()) {
            if (target.equals(shown.name) || target.equals(shown.text)) found = shown;
        }
        if (found == null) throw new AssertionError("no visible " + target + " on the screen:\n" + screen());
        return new Vector2(found.x + found.width / 2, found.y + found.height / 2);
    }

    public void tapAt(float x, float y) {
        press(x, y, MotionEvent.ACTION_DOWN);
        frame();
        press(x, y, MotionEvent.ACTION_UP);
        frame();
    }

    /** Holds a finger on that point for the given time. */
    public void hold(String target, float seconds) {
        Vector2 centre = centre(target);
        press(centre.x, centre.y, MotionEvent.ACTION_DOWN);
        run(seconds);
        press(centre.x, centre.y, MotionEvent.ACTION_UP);
        frame();
    }

    /** A finger on the window: the view on top at that point gets it, the promo or the game. */
    private void press(float x, float y, int action) {
        Vector2 screen = stage().stageToScreenCoordinates(new Vector2(x, y));
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, screen.x, screen.y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        AndroidInput input = (AndroidInput) Gdx.input;
        input.onKey(graphics().getView(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        input.onKey(graphics().getView(), KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The person leaves the app: the activity pauses while the GL thread draws its last frame. */
    public void leave() {
        java.util.concurrent.atomic.AtomicBoolean left = new java.util.concurrent.atomic.AtomicBoolean();
        Thread glThread = new Thread(() -> {
            while (!left.get()) {
                graphics().onDrawFrame((javax.microedition.khronos.opengles.GL10) gl);
                sleep(10);
            }
        });
        glThread.start();
        controller.pause().stop();
        ended = "app left";
        left.set(true);
        try {
            glThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public Actor find(String target) {
        Actor found = null;
        for (Actor actor : visible(stage().getRoot(), new ArrayList<>())) {
            if (target.equals(name(actor)) || target.equals(text(actor))) found = actor;
        }
        return found;
    }

    /** A thing the screen shows: a visible actor, or an item of an open list. */
    private static class Shown {
        final String kind, name, text;
        final float x, y, width, height;

        Shown(String kind, String name, String text, Vector2 at, float width, float height) {
            this.kind = kind;
            this.name = name;
            this.text = text;
            this.x = at.x;
            this.y = at.y;
            this.width = width;
            this.height = height;
        }
    }

    /** What the stage shows, in drawing order, with places in stage coordinates. */
    @SuppressWarnings("unchecked")
    private static List<Shown> shown() {
        List<Shown> shown = new ArrayList<>();
        for (Actor actor : visible()) {
            shown.add(new Shown(actor.getClass().getSimpleName(), name(actor), text(actor),
                    actor.localToStageCoordinates(new Vector2()), actor.getWidth(), actor.getHeight()));
            if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.List && actor.isTouchable()) {
                // An open select box's list: items are drawn top down from below its background's top.
                com.badlogic.gdx.scenes.scene2d.ui.List<Object> list = (com.badlogic.gdx.scenes.scene2d.ui.List<Object>) actor;
                Drawable background = list.getStyle().background;
                float top = list.getHeight() - (background == null ? 0 : background.getTopHeight());
                for (int i = 0; i < list.getItems().size; i++) {
                    Vector2 at = list.localToStageCoordinates(new Vector2(0, top - (i + 1) * list.getItemHeight()));
                    shown.add(new Shown("item", null, list.toString(list.getItems().get(i)), at, list.getWidth(), list.getItemHeight()));
                }
            }
        }
        return shown;
    }

    /** The visible actors on the stage, in drawing order. */
    public static List<Actor> visible() {
        return visible(stage().getRoot(), new ArrayList<>());
    }

    private static List<Actor> visible(Group group, List<Actor> into) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible() || actor.getColor().a < 0.01f) continue;
            into.add(actor);
            if (actor instanceof Group && !(actor instanceof Button)) visible((Group) actor, into);
        }
        return into;
    }

    private static Skin skin() {
        AssetManager assets = component().getAssetManager();
        return assets.isLoaded("skin.json") ? assets.get("skin.json", Skin.class) : null;
    }

    /**
     * The skin name of a button's style or an image's drawable; for an image whose drawable is not
     * in the skin, the name of the file its texture was loaded from, or "picture"; else null.
     */
    public static String name(Actor actor) {
        String name = skinName(actor);
        if (name != null || !(actor instanceof Image)) return name;
        Drawable drawable = ((Image) actor).getDrawable();
        Texture texture = drawable instanceof TextureRegionDrawable ? ((TextureRegionDrawable) drawable).getRegion().getTexture()
                : drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture() : null;
        if (texture == null) return null;
        return texture.getTextureData() instanceof FileTextureData
                ? ((FileTextureData) texture.getTextureData()).getFileHandle().name() : "picture";
    }

    /** The skin name of a button's style or an image's drawable, or null. */
    public static String skinName(Actor actor) {
        Skin skin = skin();
        if (skin == null) return null;
        if (actor instanceof Button) return skin.find(((Button) actor).getStyle());
        if (actor instanceof SelectBox) return skin.find(((SelectBox<?>) actor).getStyle());
        if (actor instanceof Image) {
            // Skin.find looks under the object's own class, but drawables and atlas regions are
            // kept under Drawable and TextureRegion.
            Drawable drawable = ((Image) actor).getDrawable();
            String name = named(skin, Drawable.class, drawable);
            if (name == null && drawable instanceof TextureRegionDrawable) {
                name = named(skin, TextureRegion.class, ((TextureRegionDrawable) drawable).getRegion());
            }
            return name;
        }
        return null;
    }

    private static <T> String named(Skin skin, Class<T> type, Object resource) {
        ObjectMap<String, T> all = skin.getAll(type);
        if (all == null || resource == null) return null;
        for (ObjectMap.Entry<String, T> entry : all) {
            if (entry.value == resource) return entry.key;
        }
        return null;
    }

    public static String text(Actor actor) {
        if (actor instanceof Label) return ((Label) actor).getText().toString();
        if (actor instanceof TextButton) return ((TextButton) actor).getText().toString();
        if (actor instanceof SelectBox) return String.valueOf(((SelectBox<?>) actor).getSelected());
        return null;
    }

    /**
     * What the screen shows, as text: one line per visible label, button, image and open list item,
     * then the Android views over the game, all with places in stage coordinates.
     */
    public String screen() {
        if (ended != null) return ended + "\n";
        StringBuilder out = new StringBuilder("state " + state() + "\n");
        for (Shown shown : shown()) {
            if (shown.name != null || shown.text != null) line(out, shown.kind, shown.name, shown.text, shown.x, shown.y, shown.width, shown.height);
        }
        for (View view : androidViews()) {
            float[] at = place(view);
            line(out, "Android " + view.getClass().getSimpleName(), null,
                    view instanceof TextView ? ((TextView) view).getText().toString() : null, at[0], at[1], at[2], at[3]);
        }
        return out.toString();
    }

    private static void line(StringBuilder out, String kind, String name, String text, float x, float y, float width, float height) {
        out.append(String.format("  %s%s%s at %.0f,%.0f size %.0fx%.0f%n", kind, name == null ? "" : " " + name,
                text == null ? "" : " \"" + text.replace("\n", "\\n") + "\"", x, y, width, height));
    }

    /** The Android views the activity shows over the game (the views, not their layouts). */
    public List<View> androidViews() {
        return androidViews(activity.findViewById(android.R.id.content), new ArrayList<>());
    }

    private List<View> androidViews(View view, List<View> into) {
        if (!view.isShown() || view == graphics().getView()) return into;
        if (!(view instanceof ViewGroup)) into.add(view);
        else for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) androidViews(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    /** Where an Android view lies in the window, in stage coordinates: x, y, width, height. */
    public static float[] place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Vector2 low = stage().screenToStageCoordinates(new Vector2(at[0], at[1] + view.getHeight()));
        Vector2 high = stage().screenToStageCoordinates(new Vector2(at[0] + view.getWidth(), at[1]));
        return new float[]{low.x, low.y, high.x - low.x, high.y - low.y};
    }

    /** The gallery's answer to the DATA query: the picture's path. */
    private static class PictureCursor extends BaseCursor {
        private final String path;

        PictureCursor(String path) {
            this.path = path;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            if (!MediaStore.Images.Media.DATA.equals(column)) throw new IllegalArgumentException(column);
            return 0;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public void close() {
        }
    }

    /** The GPU's stand-in: draws nothing and reports compiled shaders and linked programs. */
    private static GL20 glStandIn() {
        return (GL20) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                new Class<?>[]{GL20.class, javax.microedition.khronos.opengles.GL10.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    if (name.equals("glGetIntegerv") && (int) args[0] == GL20.GL_MAX_TEXTURE_SIZE) {
                        ((IntBuffer) args[1]).put(0, 4096);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return name.equals("glGetError") ? 0 : 1;
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    if (type == float.class) return 0f;
                    return null;
                });
    }
}
