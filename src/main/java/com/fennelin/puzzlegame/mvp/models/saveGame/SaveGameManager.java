/*
 * Saves and restores the in-progress puzzle for each of three game modes. Snapshots go to per-mode
 * local JSON files through SaveGame. A preferences store keeps, per mode, the level of the last
 * successful save, or -1 when there is none. saveGame writes the file and then records the level,
 * checkSavedGame compares that record with the current level, and loadSavedGame reads the file
 * back into the shared stopwatch, counter, sequence, move stack and prompt objects. A failure
 * while saving or loading clears that mode's record.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SaveGameManager {

    private GameState gameState;
    private StopWatch stopWatch;
    private MovementCounter movementCounter;
    private StackMovements stackMovements;
    private MemoryModePrompt memoryModePrompt;
    private PuzzleSequence puzzleSequence;
    private SaveGame saveGame;
    private Preferences save;

    /**
     * Each mode key serves both as a preference entry and as the base name of its snapshot file,
     * so savedOptGame pairs with savedOptGame.txt.
     */
    private final String prefName = "GamPuzz", savedTimeGame = "savedTimeGame", savedOptGame = "savedOptGame",
            savedMemGame = "savedMemGame";

    @Inject
    public SaveGameManager(GameState gameState, StopWatch stopWatch, MovementCounter movementCounter, StackMovements stackMovements,
                           MemoryModePrompt memoryModePrompt, PuzzleSequence puzzleSequence, SaveGame saveGame){
        this.gameState = gameState;
        this.stopWatch = stopWatch;
        this.movementCounter = movementCounter;
        this.stackMovements = stackMovements;
        this.memoryModePrompt = memoryModePrompt;
        this.puzzleSequence = puzzleSequence;
        this.saveGame = saveGame;

        save = Gdx.app.getPreferences(prefName);
        if (!save.contains(savedTimeGame)){ //Первый запуск: задаем исходные значения
            // -1 marks a mode with no save; checkSavedGame matches it only if the current level
            // were also -1.
            save.putInteger(savedTimeGame, -1);
            save.putInteger(savedOptGame, -1);
            save.putInteger(savedMemGame, -1);
            save.flush();
        }
    }

    /**
     * Picks the mode's key and snapshot shape: time mode omits the move stack, optimality mode
     * adds it, and memory mode also adds the start sequence and prompt-free time. An unknown mode
     * returns before touching preferences.
     */
    public void saveGame(){
        try {
            String prefKey;
            switch (gameState.getGame_mode()){
                case GameState.TIME_MODE:
                    prefKey = savedTimeGame;
                    saveGame.saveTimeGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), prefKey); break;

                case GameState.OPTIMALITY_MODE:
                    prefKey = savedOptGame;
                    saveGame.saveMoveGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), stackMovements, prefKey); break;

                case GameState.MEMORY_MODE:
                    prefKey = savedMemGame;
                    saveGame.saveHiddenGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), stackMovements, puzzleSequence.getStartPuzzleSequence(),
                            memoryModePrompt.getTimeWithoutPrompt(), prefKey); break;

                default: return;
            }
            // The level is recorded only after the file write has returned, so a failed write
            // never leaves a record for an unwritten snapshot.
            save.putInteger(prefKey, gameState.getLevel());
            save.flush();
        } catch (Exception e){
            // Resets only this mode's record, so checkSavedGame then reports no save for it.
            resetSaveGame(gameState.getGame_mode());
        }
    }

    /**
     * An unknown mode changes nothing but still flushes.
     */
    public void resetSaveGame(int mode){
        switch (mode){
            case GameState.TIME_MODE: save.putInteger(savedTimeGame, -1); break;
            case GameState.OPTIMALITY_MODE: save.putInteger(savedOptGame, -1); break;
            case GameState.MEMORY_MODE: save.putInteger(savedMemGame, -1); break;
        }
        save.flush();
    }

    public void resetSaveGame(){
        resetSaveGame(GameState.TIME_MODE);
        resetSaveGame(GameState.OPTIMALITY_MODE);
        resetSaveGame(GameState.MEMORY_MODE);
    }

    /**
     * For example, a time-mode save at level 3 makes this true at level 3 and false at level 4;
     * after a reset to -1 it is false.
     */
    public boolean checkSavedGame(){
        return (gameState.getGame_mode() == GameState.TIME_MODE && save.getInteger(savedTimeGame) == gameState.getLevel()) ||
                (gameState.getGame_mode() == GameState.OPTIMALITY_MODE && save.getInteger(savedOptGame) == gameState.getLevel()) ||
                (gameState.getGame_mode() == GameState.MEMORY_MODE && save.getInteger(savedMemGame) == gameState.getLevel());
    }

    /**
     * An unknown mode falls back to the time-mode file. If reading or parsing throws, for example
     * because the file is absent, the mode's record is cleared and false is returned.
     */
    public boolean loadSavedGame(){
        try {
            FileHandle fileHandle;
            switch (gameState.getGame_mode()){
                case GameState.TIME_MODE: fileHandle = Gdx.files.local(savedTimeGame + ".txt"); break;
                case GameState.OPTIMALITY_MODE: fileHandle = Gdx.files.local(savedOptGame + ".txt"); break;
                case GameState.MEMORY_MODE: fileHandle = Gdx.files.local(savedMemGame + ".txt"); break;
                default: fileHandle = Gdx.files.local(savedTimeGame + ".txt");
            }
            String data = fileHandle.readString();

            Json json = new Json();
            SaveGameTemplate saveGameTemplate = json.fromJson(SaveGameTemplate.class, data);

            // A snapshot for another level is skipped: the current state stays as it is, and the
            // method still returns true.
            if (gameState.getLevel() == saveGameTemplate.getLevel()){
                stopWatch.setTime(saveGameTemplate.getTimeG());
                movementCounter.setNumber(saveGameTemplate.getMove());
                puzzleSequence.setPuzzleSequence(saveGameTemplate.getArr());
                if (gameState.getGame_mode()!=GameState.TIME_MODE){
                    // Clearing first keeps restored moves from piling onto the current ones. Stack
                    // iterates from bottom to top, so pushing in iteration order rebuilds the
                    // saved order.
                    stackMovements.clear();
                    if (saveGameTemplate.getStack() !=null){
                        for (Integer i:saveGameTemplate.getStack()) {
                            stackMovements.push(i);
                        }
                    }
                }
                if (gameState.getGame_mode()==GameState.MEMORY_MODE){
                    // Without a saved start sequence the current one is kept; the prompt-free time
                    // is always applied and reads as 0 when absent from the JSON.
                    if (saveGameTemplate.getArrStart() !=null) {
                        puzzleSequence.setStartPuzzleSequence(saveGameTemplate.getArrStart());
                    }
                    memoryModePrompt.setTimeWithoutPrompt(saveGameTemplate.getTimeWithoutPrompt());
                }
            }
        } catch (Exception e){
            resetSaveGame(gameState.getGame_mode());
            return false;
        }
        return true;
    }
}
