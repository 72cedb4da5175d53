/*
 * Collects the string constants for preference keys, plus PREF, so code can refer to each key by a
 * constant name. Only the string values matter at runtime. Renaming a constant changes nothing
 * stored, while editing a value makes lookups use a different key from then on, so anything saved
 * under the old string is no longer found through that constant.
 */
package com.fennelin.puzzlegame.mvp.models;

public class PrefKeys {

    public final static String PREF = "GamPuzz";
    public final static String NEW_GAME = "newGame";
    public final static String NEW_GAME_NAME = "newGameName";
    public final static String SAVED_OPT_GAME = "savedOptGame";
    public final static String SAVED_MEMORY_GAME = "savedMemGame";
    public final static String SAVED_TIME_GAME = "savedTimeGame";
    public final static String LEVEL = "level";
    public final static String MODE = "mode";
    public final static String SOUND = "sound";
    public final static String MUSIC = "music";
    public final static String RATE_US = "clickRateUs2";
    public final static String Y_FIRST_PUZZ ="yFirstPuzz";
    public final static String X_FIRST_PUZZ ="xFirstPuzz";
    /**
     * Five levels, numbered 0 to 4, each get three keys. The _T values use a bestTime naming,
     * while the _M and _O values follow a lev-number-Res pattern. Every value in this class is
     * distinct, so no two constants address the same entry.
     */
    public final static String LEV0_RES_T ="bestTime8puzz";
    public final static String LEV1_RES_T ="bestTime15puzz";
    public final static String LEV2_RES_T ="bestTime24puzz";
    public final static String LEV3_RES_T ="bestTime35puzz";
    public final static String LEV4_RES_T ="bestTime48puzz";
    public final static String LEV0_RES_M ="lev0ResM";
    public final static String LEV1_RES_M ="lev1ResM";
    public final static String LEV2_RES_M ="lev2ResM";
    public final static String LEV3_RES_M ="lev3ResM";
    public final static String LEV4_RES_M ="lev4ResM";
    public final static String LEV0_RES_O ="lev0ResO";
    public final static String LEV1_RES_O ="lev1ResO";
    public final static String LEV2_RES_O ="lev2ResO";
    public final static String LEV3_RES_O ="lev3ResO";
    public final static String LEV4_RES_O ="lev4ResO";
    public final static String IMG_MODE ="yourImgState";
    public final static String IMG_STR ="yourImgStr";
    public final static String ROTATION_ANGLE ="rotationAngle";
    public final static String MIN_IMG_SIZE ="minImgSize";
    public final static String ADS_TIME ="timeAds";
    public static final String DATE = "dateForDaily";
    public final static String NUM_GPGS_REQUEST = "numGPGSrequest";
    public static final String PUZZLE_COLOR = "puzzleColor";
    public static final String BG_COLOR = "bgColor";
    public static final String FONT_COLOR = "fontColor";
    public static final String UPDATE2705 = "new2705";
    public static final String UPDATE220119 = "update220119";
    public static final String PLAYER_ID = "playerId";
    public static final String ANIM_TIME ="animTime";
    /**
     * The achievement constants all end in ACHIEV, but their values share no common suffix, so
     * search by constant name rather than by string.
     */
    public static final String BEST_RES_ACHIEV ="bestresult";
    public static final String GOOD_RES_ACHIEV ="goodresult";
    public static final String GAMER_50_ACHIEV ="gamer50Achiv";
    public static final String BEGINNER_ACHIEV ="beginner";
    public static final String AMATEUR_ACHIEV ="amateur";
    public static final String EXPERT_ACHIEV ="expert";
}
