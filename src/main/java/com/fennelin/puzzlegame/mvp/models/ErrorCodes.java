/*
 * Holds string error codes for leaderboard, achievement and market-opening failures as constants
 * in the 100 range.
 */
package com.fennelin.puzzlegame.mvp.models;

public class ErrorCodes {
    public static final String SHOW_LEADERBOARD_ERROR = "100";
    public static final String SUBMIT_LEADERBOARD_ERROR = "101";
    public static final String SHOW_ACHIEV_ERROR = "105";
    public static final String UNLOCK_ACHIEV_ERROR = "106";
    public static final String OPEN_GPMARKET = "107";
}
