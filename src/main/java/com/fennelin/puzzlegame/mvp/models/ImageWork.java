/*
 * Loads a picture from an absolute path, rotates and downsamples it, and keeps a square frame over
 * it that the player moves and resizes before the frame is cut into puzzle tiles. getImg builds
 * the working pixmap, reporting progress one column at a time, and restores or centres the frame.
 * It then hands texture creation to the render thread. Button presses go through move, which sets
 * volatile flags that a lazily started daemon thread polls to shift or resize the frame, update
 * the sprite region, toggle the *Dis flags and post bus events. getArrayButtonStyle slices the
 * current frame into tile button styles and owns their textures.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.common.ProcessIndicator;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One injected instance holds the frame, the working pixmap and the editor thread, so every caller
 * sees and edits the same state.
 */
@Singleton
public class ImageWork {

    /**
     * Button codes passed to move as editButton; each selects one of the six volatile flags.
     */
    public static final int PLUS = 0;
    public static final int MINUS = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;
    public static final int TOP = 5;
    /**
     * Log tag used when getImg fails.
     */
    private final String TAG = "ImageWork";
    /**
     * Tile styles built by getArrayButtonStyle; their textures are disposed here on the next
     * rebuild and in dispose.
     */
    private final Array<TextButton.TextButtonStyle> arrayButtonStyle;
    private final Skin skin;
    private final Image bigImg;
    private final EventBus bus;
    private final Preferences preferences;
    private final ImageParEditor imageParEditor;
    /**
     * Created in the constructor but started only by the first press in move; a Thread can be
     * started once.
     */
    private final Thread imageEditorThread;
    private final PuzzleOptions puzzleOptions;
    private final GameState gameState;
    private final ImageRotation2 imageRotation;
    /**
     * The *Dis flags say which edit buttons are currently unusable; they are set by
     * updateImageEditorButtonsVisibility and by the editor loop, and read through the is* getters.
     */
    private boolean plusDis, minusDis, leftDis, rightDis, topDis, bottomDis, changed;
    /**
     * Written by the caller of move and read by the editor thread, hence volatile.
     */
    private volatile boolean plusFlag;
    private volatile boolean minusFlag;
    private volatile boolean moveLeftFlag;
    private volatile boolean moveRightFlag;
    private volatile boolean moveTopFlag;
    private volatile boolean moveBottomFlag;
    /**
     * Side of the square frame and its top-left corner, all in pixels of the reduced, rotated
     * pixmap.
     */
    private int minImgSize;
    private int xFirstPuzz;
    private int yFirstPuzz;
    /**
     * Working image after rotation and downsampling; tiles and the texture are made from it.
     */
    private Pixmap pixmap;
    private Texture textureBigImg;
    private Sprite spriteBigImg;
    // количество оборотов текущей обработки изображения
    private int turnProcess = 0;
    // лимит количества оборотов обработки изображения
    private int turnProcessLimit = 0;
    /**
     * Cached from PuzzleOptions for the current level; getArrayButtonStyle reads them afresh
     * before use.
     */
    private float fieldSize;
    private float scale;

    @Inject
    public ImageWork(EventBus bus,
                     AssetManager assetManager,
                     PuzzleOptions puzzleOptions,
                     GameState gameState,
                     ImageRotation2 imageRotation) {
        this.puzzleOptions = puzzleOptions;
        this.gameState = gameState;
        this.imageRotation = imageRotation;

        this.bus = bus;
        // Registering subscribes this instance to events posted on the shared bus.
        bus.register(this);
        this.arrayButtonStyle = new Array<>();
        this.skin = assetManager.get("skin.json", Skin.class);
        this.bigImg = new Image();
        this.preferences = Gdx.app.getPreferences("GamPuzz");
        // The runnable and the waking code share this one editor object, and its monitor is what
        // wait and notify use.
        this.imageParEditor = new ImageParEditor();
        this.imageEditorThread = new Thread(new ImageParEditorRunnable(imageParEditor));
        // The loop never ends, so it must not keep the program alive.
        this.imageEditorThread.setDaemon(true);
    }

    /**
     * Passed to the rotation helpers as the ProcessIndicator; each outer loop pass adds one and
     * posts an event so progress can be redrawn against turnProcessLimit.
     */
    private void incrTurnProcess() {
        ++turnProcess;
        bus.post(Events.turnProcessUpdated);
    }

    /**
     * Returns null if anything in loading throws. On the first call (no pixmap yet, or the last load
     * failed) a saved frame is restored. On later calls the frame origin is reset to 0,0 and the
     * previous minImgSize is kept, cut to the new picture's shorter side.
     */
    public Image getImg(String imgPath) {
        try {
            // True only when no pixmap exists yet, which is the case on the first call and after a
            // load that threw once the old pixmap had been cleared.
            boolean isGetFileIntent = false;
            if (pixmap != null) {
                pixmap.dispose();
                pixmap = null;
            } else {
                isGetFileIntent = true;
            }

            //обнуляем счетчики количества оборотов
            turnProcess = 0;
            turnProcessLimit = 0;

            Pixmap pixmap_original = new Pixmap(Gdx.files.absolute(imgPath));
            int reduceCoefficient = 1;
            // Pictures over 2000 pixels on either side are sampled down by a whole factor. For
            // example, 4000x3000 gives max(4, 3) = 4 and a 1000x750 result, and 2500x1200 gives 2.
            // A 2000x2000 picture keeps factor 1.
            if (pixmap_original.getWidth() > 2000 || pixmap_original.getHeight() > 2000) {
                reduceCoefficient = Math.max(pixmap_original.getWidth() / 1000, pixmap_original.getHeight() / 1000);
            }
            // задаем лимит количества оборотов обработки изображения
            setTurnProcessLimit(pixmap_original.getWidth() / reduceCoefficient);
            // The original is no longer needed once sampled, so it is disposed right after.
            pixmap = rotatePixmapAndReduceByCoefficient(pixmap_original, imageRotation.getAngle(), reduceCoefficient, this::incrTurnProcess);
            pixmap_original.dispose();
            pixmap.setFilter(Pixmap.Filter.BiLinear);
            //Задаем первоначальное значение размера и позиции квадратной рамки выделяющей часть изображения для разделения на паззлы
            if (isGetFileIntent) {
                // A stored -1 counts as no saved frame, so the frame is built afresh.
                if (preferences.contains("minImgSize") && preferences.getInteger("minImgSize") != -1) {
                    minImgSize = preferences.getInteger("minImgSize");
                    xFirstPuzz = preferences.getInteger("xFirstPuzz");
                    yFirstPuzz = preferences.getInteger("yFirstPuzz");
                } else {
                    // With no saved frame, the frame takes the shorter side and is centred on the
                    // longer one. For 1000x750 the size is 750, x is 500 - 375 = 125 and y is 0.
                    if (pixmap.getWidth() > pixmap.getHeight()) {
                        minImgSize = pixmap.getHeight();
                        xFirstPuzz = (int) (pixmap.getWidth() * 0.5 - minImgSize * 0.5);
                        yFirstPuzz = 0;
                    } else {
                        minImgSize = pixmap.getWidth();
                        xFirstPuzz = 0;
                        yFirstPuzz = (int) (pixmap.getHeight() * 0.5 - minImgSize * 0.5);
                    }
                }
            } else {
                xFirstPuzz = 0;
                yFirstPuzz = 0;
                // Only the size carries over to a new picture; taking the minimum keeps the frame
                // inside the shorter side, for example 800 on a 1000x600 pixmap becomes 600.
                minImgSize = Math.min(minImgSize, Math.min(pixmap.getWidth(), pixmap.getHeight()));
            }
            // Stores the frame at once, then recomputes the button flags from the new pixmap and
            // frame before listeners are told to refresh.
            saveParam();
            updateImageEditorButtonsVisibility();
            bus.post(Events.editMenuButtonDisable); // Делаем недоступной кнопку меню
            // Texture upload needs the GL context, so it runs later on the render thread. The
            // lambda reads pixmap and the frame fields when it runs, not when it is posted.
            Gdx.app.postRunnable(() -> {
                //Диспозим предидущую текстуру
                if (textureBigImg != null) {
                    textureBigImg.dispose();
                }
                //нужно загрузить изображение в отдельной runnable из главного потока, иначе текстура не свяжется
                textureBigImg = new Texture(pixmap);
                textureBigImg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); // настраиваем фильтрацию текстуры
                // The sprite shows only the frame region of the full texture; setSpriteBounds
                // later changes this region in place.
                spriteBigImg = new Sprite(textureBigImg, xFirstPuzz, yFirstPuzz, minImgSize, minImgSize);
                bigImg.setDrawable(new SpriteDrawable(spriteBigImg));
            });

            fieldSize = (int) puzzleOptions.getFieldSize(gameState.getLevel());
            scale = puzzleOptions.getScale(gameState.getLevel());
        } catch (Exception e) {
            // Any failure, such as an unreadable file, is logged and reported to the caller as
            // null.
            Gdx.app.error(TAG, e.getMessage());
            return null;
        }
        return bigImg;
    }

    /**
     * 90, 180 and 270 rotate while sampling; any other angle, including 0, only samples.
     */
    private Pixmap rotatePixmapAndReduceByCoefficient(Pixmap pixmapOriginal, int angle, int coefficient, ProcessIndicator processIndicator) {
        switch (angle) {
            case 90:
                return rotatePixmap90DegreesAndReduceByCoefficient(pixmapOriginal, coefficient, processIndicator);
            case 180:
                return rotatePixmap180DegreesAndReduceByCoefficient(pixmapOriginal, coefficient, processIndicator);
            case 270:
                return rotatePixmap270DegreesAndReduceByCoefficient(pixmapOriginal, coefficient, processIndicator);
            default:
                return reduceByCoefficient(pixmapOriginal, coefficient, processIndicator);
        }
    }

    /**
     * Nearest-neighbour sampling with both axes reversed. Output x1 counts down from the last
     * column while source x2 steps up by the coefficient, so with width 4 and coefficient 1,
     * output column 3 takes source column 0.
     */
    private Pixmap rotatePixmap180DegreesAndReduceByCoefficient(Pixmap pixmapOriginal, int coefficient, ProcessIndicator processIndicator) {
        Pixmap pixmapRotate180DegreesReduceByCoefficient
                = new Pixmap(pixmapOriginal.getWidth() / coefficient, pixmapOriginal.getHeight() / coefficient, pixmapOriginal.getFormat());
        for (int x1 = pixmapOriginal.getWidth() / coefficient - 1, x2 = 0; x1 > -1; --x1, x2 += coefficient) {
            for (int y1 = pixmapOriginal.getHeight() / coefficient - 1, y2 = 0; y1 > -1; --y1, y2 += coefficient) {
                pixmapRotate180DegreesReduceByCoefficient.drawPixel(x1, y1, pixmapOriginal.getPixel(x2, y2));
            }
            processIndicator.increment();
        }

        return pixmapRotate180DegreesReduceByCoefficient;
    }

    private Pixmap rotatePixmap270DegreesAndReduceByCoefficient(Pixmap pixmapOriginal, int coefficient, ProcessIndicator processIndicator) {
        Pixmap pixmapRotate270DegreesReduceByCoefficient
                = new Pixmap(pixmapOriginal.getHeight() / coefficient, pixmapOriginal.getWidth() / coefficient, pixmapOriginal.getFormat());
        // Output row y1 takes source column width - 1 - y1 * coefficient, and output column x2
        // takes source row x2 * coefficient. This is the mirror of the 90-degree mapping.
        for (int x1 = pixmapOriginal.getWidth() - 1, y1 = 0; y1 < pixmapOriginal.getWidth() / coefficient; x1 -= coefficient, ++y1) {
            for (int x2 = 0, y2 = 0; x2 < pixmapOriginal.getHeight() / coefficient; ++x2, y2 += coefficient) {
                pixmapRotate270DegreesReduceByCoefficient.drawPixel(x2, y1, pixmapOriginal.getPixel(x1, y2));
            }
            processIndicator.increment();
        }

        return pixmapRotate270DegreesReduceByCoefficient;
    }

    /**
     * Takes every coefficient-th pixel on both axes. Integer division drops any remainder, so a
     * 4001-pixel width with coefficient 4 gives 1000 columns and the last source column is unused.
     */
    private Pixmap reduceByCoefficient(Pixmap pixmapOriginal, int coefficient, ProcessIndicator processIndicator) {
        Pixmap pixmapReduceByCoefficient
                = new Pixmap(pixmapOriginal.getWidth() / coefficient, pixmapOriginal.getHeight() / coefficient, pixmapOriginal.getFormat());
        for (int x1 = 0, x2 = 0; x1 < pixmapOriginal.getWidth() / coefficient; ++x1, x2 += coefficient) {
            for (int y1 = 0, y2 = 0; y1 < pixmapOriginal.getHeight() / coefficient; ++y1, y2 += coefficient) {
                pixmapReduceByCoefficient.drawPixel(x1, y1, pixmapOriginal.getPixel(x2, y2));
            }
            processIndicator.increment();
        }

        return pixmapReduceByCoefficient;
    }

    private Pixmap rotatePixmap90DegreesAndReduceByCoefficient(Pixmap pixmapOriginal, int coefficient, ProcessIndicator processIndicator) {
        Pixmap pixmapRotate90DegreesReduceByCoefficient
                = new Pixmap(pixmapOriginal.getHeight() / coefficient, pixmapOriginal.getWidth() / coefficient, pixmapOriginal.getFormat());
        // Output row y1 takes source column y1 * coefficient, and output column x2 takes source
        // row height - 1 - x2 * coefficient, read from the bottom up.
        for (int x1 = 0, y1 = 0; y1 < pixmapOriginal.getWidth() / coefficient; x1 += coefficient, ++y1) {
            for (int x2 = 0, y2 = pixmapOriginal.getHeight() - 1; x2 < pixmapOriginal.getHeight() / coefficient; ++x2, y2 -= coefficient) {
                pixmapRotate90DegreesReduceByCoefficient.drawPixel(x2, y1, pixmapOriginal.getPixel(x1, y2));
            }
            processIndicator.increment();
        }
        return pixmapRotate90DegreesReduceByCoefficient;
    }

    /**
     * Predicts whether one more 10-pixel step would leave the allowed range; it needs a loaded
     * pixmap. For example, with size 160 the plus step would reach 150, so plus is disabled. With
     * x 5 a left step goes below 0, so left is disabled.
     */
    public void updateImageEditorButtonsVisibility() {
        plusDis = ((minImgSize - 10) <= 150);
        minusDis = ((minImgSize + 10) >= pixmap.getWidth() || (minImgSize + 10) >= pixmap.getHeight());
        leftDis = (xFirstPuzz - 10) < 0;
        rightDis = (xFirstPuzz + 10) > (pixmap.getWidth() - minImgSize);
        topDis = (yFirstPuzz - 10) < 0;
        bottomDis = (yFirstPuzz + 10) > (pixmap.getHeight() - minImgSize);
    }

    /**
     * Called from getImg and from the editor thread whenever all edit buttons are released. The
     * next first load restores the frame from these keys.
     */
    private void saveParam() {
        preferences.putInteger("minImgSize", minImgSize);
        preferences.putInteger("xFirstPuzz", xFirstPuzz);
        preferences.putInteger("yFirstPuzz", yFirstPuzz);
        preferences.flush();
    }

    //границы для спрайта
    private void setSpriteBounds() {
        // Changing the region of the existing sprite makes bigImg show the new frame without a new
        // texture or drawable.
        spriteBigImg.setRegion(xFirstPuzz, yFirstPuzz, minImgSize, minImgSize);
    }

    // НЕ одновременно
    public void move(int editButton, boolean pressed) {
        // Only one edit runs at a time: a press is ignored while any flag is set. Releases always
        // go through, so a held button can still be cleared.
        if (pressed && (moveLeftFlag || moveRightFlag || moveTopFlag || moveBottomFlag || plusFlag || minusFlag)) {
            return;
        }
        switch (editButton) {
            case PLUS:
                plusFlag = pressed;
                break;
            case MINUS:
                minusFlag = pressed;
                break;
            case LEFT:
                moveLeftFlag = pressed;
                break;
            case RIGHT:
                moveRightFlag = pressed;
                break;
            case BOTTOM:
                moveBottomFlag = pressed;
                break;
            case TOP:
                moveTopFlag = pressed;
                break;

        }
        // Releases only clear a flag; the loop then sees no flag set and goes back to waiting.
        if (pressed) {
            try {
                //Пока не запущен будет запущен когда поступит первая команда редактирования
                if (!imageEditorThread.isAlive()) {
                    imageEditorThread.start();
                    changed = true;
                } else {
                    imageParEditor.wakeUp();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Rebuilds the tiles from the current frame. The previous tiles' textures are freed first, so
     * styles returned by an earlier call must not be drawn afterwards.
     */
    public Array<TextButton.TextButtonStyle> getArrayButtonStyle(int pieces) {
        if (arrayButtonStyle.size != 0) {
            for (TextButton.TextButtonStyle textButtonStyle : arrayButtonStyle) {
                ((SpriteDrawable) textButtonStyle.up).getSprite().getTexture().dispose();
            }
            arrayButtonStyle.clear();
        }
        fieldSize = puzzleOptions.getFieldSize(gameState.getLevel());
        scale = puzzleOptions.getScale(gameState.getLevel());
        // Tile side on screen before scaling, and a side 4 pixels smaller for the picture inside
        // it. For example, with fieldSize 800, 4 pieces and scale 1 these are 200 and 196. The
        // offset is then (200 - 196) / 2 - 1 = 1, which centres the picture with a border.
        int sqrtFPixels = (int) (fieldSize / pieces / scale);
        int realFPixels = (int) (fieldSize / pieces / scale - 4);
        float locationX = (sqrtFPixels * scale - realFPixels) / 2f - 1f;
        float locationY = (sqrtFPixels * scale - realFPixels) / 2f - 1f;

        // pieces * pieces - 1 tiles, so the last grid cell gets no tile; 4 pieces give 15 styles.
        for (int i = 0; i < pieces * pieces - 1; i++) {
            Pixmap workPixmap = new Pixmap(sqrtFPixels, sqrtFPixels, Pixmap.Format.RGBA8888);
            workPixmap.fill();
            // Cell i is at column i % pieces and row i / pieces of the frame, each minImgSize /
            // pieces wide with integer division. For example, with size 600 and 4 pieces, i = 5
            // reads 150x150 from frame offset (150, 150) and scales it to realFPixels square.
            workPixmap.drawPixmap(pixmap, xFirstPuzz + (int) Math.floor((i % pieces) * (minImgSize / pieces)),
                    yFirstPuzz + (int) Math.floor((i / pieces) * (minImgSize / pieces)), (int) Math.floor(minImgSize / pieces),
                    (int) Math.floor(minImgSize / pieces), (int) locationX,
                    (int) locationY, realFPixels, realFPixels);
            workPixmap.setFilter(Pixmap.Filter.BiLinear);
            Texture texture = new Texture(workPixmap);
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); // настраиваем фильтрацию текстуры
            TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
            textButtonStyle.up = new SpriteDrawable(new Sprite(texture));
            textButtonStyle.font = skin.getFont("font56");
            arrayButtonStyle.add(textButtonStyle);
            // The texture has taken its own copy of the pixels, so the work pixmap can be freed
            // each pass.
            workPixmap.dispose();
        }
        return arrayButtonStyle;
    }

    /**
     * Call only after getImg has loaded an image and the render thread has created the texture.
     * The tiles' textures go too.
     */
    public void dispose() {
        textureBigImg.dispose();
        pixmap.dispose();
        for (TextButton.TextButtonStyle textButtonStyle : arrayButtonStyle) {
            ((SpriteDrawable) textButtonStyle.up).getSprite().getTexture().dispose();
        }
    }

    private void setTurnProcessLimit(int limit) {
        turnProcessLimit = limit;
    }

    public Array<TextButton.TextButtonStyle> getCurrentArrayButtonStyle() {
        return arrayButtonStyle;
    }

    public int getTurnProcess() {
        return turnProcess;
    }

    public int getTurnProcessLimit() {
        return turnProcessLimit;
    }

    public boolean isBottomDis() {
        return bottomDis;
    }

    /**
     * Set only in move, when the first press starts the editor thread.
     */
    public boolean isChanged() {
        return changed;
    }

    public boolean isLeftDis() {
        return leftDis;
    }

    public boolean isMinusDis() {
        return minusDis;
    }

    public boolean isPlusDis() {
        return plusDis;
    }

    public boolean isRightDis() {
        return rightDis;
    }

    public boolean isTopDis() {
        return topDis;
    }

    /**
     * Adapter that lets the editor loop run as the body of imageEditorThread.
     */
    class ImageParEditorRunnable implements Runnable {
        ImageParEditor imageParEditor;

        ImageParEditorRunnable(ImageParEditor imageParEditor) {
            this.imageParEditor = imageParEditor;
        }

        @Override
        public void run() {
            imageParEditor.runEditLoop();
        }
    }

    class ImageParEditor {
        /**
         * Runs for the life of the program, one pass about every 20 ms. Each pass applies
         * whichever flags are set, moving 10 pixels or resizing by 10. Whenever all flags clear,
         * it saves and waits for wakeUp. It holds this editor's monitor throughout and releases it
         * only inside wait.
         */
        public void runEditLoop() {
            synchronized (this) {
                try {
                    while (true) {
                        // Moving left at the edge clamps to 0 rather than stopping short. With x 7
                        // the step would give -3, so x becomes 0 and left is disabled. Moving away
                        // from an edge re-enables the opposite direction.
                        if (moveLeftFlag) {
                            if ((xFirstPuzz - 10) >= 0) {
                                xFirstPuzz -= 10;
                                setSpriteBounds();
                                if (rightDis) {// Если правая не достутпная то достпная
                                    rightDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else {
                                xFirstPuzz = 0;
                                setSpriteBounds();
                                if (!leftDis) {
                                    leftDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            }
                        }
                        if (moveRightFlag) {
                            // The texture has the pixmap's size, so this keeps the frame's right
                            // edge inside the picture. Past it, x snaps to width - size and right
                            // is disabled.
                            if ((xFirstPuzz + 10) <= (textureBigImg.getWidth() - minImgSize)) {
                                xFirstPuzz += 10;
                                setSpriteBounds();
                                if (leftDis) {// Если левая не достутпная то достпная
                                    leftDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else {
                                xFirstPuzz = textureBigImg.getWidth() - minImgSize;
                                setSpriteBounds();
                                if (!rightDis) {
                                    rightDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            }
                        }
                        if (moveTopFlag) {
                            // Vertical moves mirror the horizontal ones, with y clamped between 0
                            // and height - size.
                            if ((yFirstPuzz - 10) >= 0) {
                                yFirstPuzz -= 10;
                                setSpriteBounds();
                                if (bottomDis) {// Если нижняя не доступная то достпная
                                    bottomDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else {
                                yFirstPuzz = 0;
                                setSpriteBounds();
                                if (!topDis) {
                                    topDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            }
                        }
                        if (moveBottomFlag) {
                            if ((yFirstPuzz + 10) <= (textureBigImg.getHeight() - minImgSize)) {
                                yFirstPuzz += 10;
                                setSpriteBounds();
                                if (topDis) {// Если верхняя не доступная то достпная
                                    topDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else {
                                yFirstPuzz = textureBigImg.getHeight() - minImgSize;
                                setSpriteBounds();
                                if (!bottomDis) {
                                    bottomDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            }
                        }
                        // Plus shrinks the frame by 10 and shifts the origin by 5 on each axis, so
                        // the centre stays put; for example size 300 at (100, 100) becomes 290 at
                        // (105, 105). Shrinking frees room on every side, so all other disabled
                        // buttons are re-enabled in one event.
                        if (plusFlag) {
                            if ((minImgSize - 10) > 150) {
                                xFirstPuzz += 5;
                                yFirstPuzz += 5;
                                minImgSize -= 10;
                                setSpriteBounds();
                                if (minusDis || rightDis || leftDis || topDis || bottomDis) {
                                    minusDis = false;
                                    leftDis = false;
                                    rightDis = false;
                                    topDis = false;
                                    bottomDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else if (!plusDis) {
                                plusDis = true;
                                bus.post(Events.editMenuButtonDisable);
                            }
                        }
                        if (minusFlag) {
                            // Minus grows the frame by 10 while it stays smaller than both sides.
                            // The origin moves back 5 where possible, and another 5 if the grown
                            // frame would reach the right or bottom edge. For example, on 1000x800
                            // with size 780 at (100, 10), it becomes 790 at (95, 5).
                            if (((minImgSize + 10) < textureBigImg.getWidth()) && ((minImgSize + 10) < textureBigImg.getHeight())) {
                                if ((xFirstPuzz - 5) >= 0) {
                                    xFirstPuzz -= 5;
                                }
                                if ((yFirstPuzz - 5) >= 0) {
                                    yFirstPuzz -= 5;
                                }
                                if ((xFirstPuzz + minImgSize + 10) >= textureBigImg.getWidth() && (xFirstPuzz - 5 >= 0)) {
                                    xFirstPuzz -= 5;
                                }
                                if ((yFirstPuzz + minImgSize + 10) >= textureBigImg.getHeight() && (yFirstPuzz - 5 >= 0)) {
                                    yFirstPuzz -= 5;
                                }
                                minImgSize += 10;
                                setSpriteBounds();
                                if (plusDis) {
                                    plusDis = false;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            } else {
                                // When the frame cannot grow further it snaps to the full shorter
                                // side. That axis is aligned to 0 and both moves along it are
                                // disabled; along the other it is kept inside the picture. A square
                                // image disables all four.
                                if (textureBigImg.getWidth() > textureBigImg.getHeight()) {
                                    minImgSize = textureBigImg.getHeight();
                                    xFirstPuzz = Math.min(xFirstPuzz, textureBigImg.getWidth() - minImgSize);
                                    yFirstPuzz = 0;
                                    bottomDis = true;
                                    topDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                } else {
                                    minImgSize = textureBigImg.getWidth();
                                    xFirstPuzz = 0;
                                    yFirstPuzz = Math.min(yFirstPuzz, textureBigImg.getHeight() - minImgSize);
                                    leftDis = true;
                                    rightDis = true;
                                    if (textureBigImg.getWidth() == textureBigImg.getHeight()) {
                                        yFirstPuzz = 0;
                                        bottomDis = true;
                                        topDis = true;
                                        bus.post(Events.editMenuButtonDisable);
                                    }
                                }
                                setSpriteBounds();
                                if (!minusDis) {
                                    minusDis = true;
                                    bus.post(Events.editMenuButtonDisable);
                                }
                            }
                        }
                        // The pause sets the speed of a held button: about one 10-pixel step every
                        // 20 ms.
                        try {
                            Thread.sleep(20);
                            // ждем, пока не будет нажата ни одна кнопка редактирования
                            synchronized (this) {
                                // Rechecked in a loop so that a notify with no flag set, or a
                                // spurious wakeup, goes straight back to waiting. The frame is
                                // saved before each wait.
                                while (!moveLeftFlag &&
                                        !moveRightFlag &&
                                        !moveTopFlag &&
                                        !moveBottomFlag &&
                                        !plusFlag &&
                                        !minusFlag) {
                                    saveParam();
                                    wait();
                                }
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                } catch (Exception e) {
                    //do nothing...
                }
            }
        }

        /**
         * Synchronized because notify requires the monitor. Because the loop releases it only in
         * wait, a call made during a pass blocks until the loop reaches wait or the flags are seen
         * set.
         */
        synchronized void wakeUp() {
            notify();
        }
    }
}
