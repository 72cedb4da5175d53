/*
 * Declares six empty signal types for the game's lifecycle: before play, play, pause, win, exit
 * and new game. Each has a shared static instance that senders can reuse, since the class alone
 * carries the signal.
 */
package com.fennelin.puzzlegame.events;

public class GameEvents {
    public static class GameBeforePlay {}
    public static GameBeforePlay gameBeforePlay = new GameBeforePlay();
    public static class GamePlay {}
    public static GamePlay gamePlay = new GamePlay();
    public static class GameExit {}
    public static GameExit gameExit = new GameExit();
    public static class GameWin {}
    public static GameWin gameWin = new GameWin();
    public static class GamePause {}
    public static GamePause gamePause = new GamePause();
    public static class NewGame {}
    public static NewGame newGame = new NewGame();
}
