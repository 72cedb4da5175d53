/*
 * Ties the game's live state to one save slot per mode. saveGame writes the level, timer, move
 * count and puzzle sequence through SaveGame to a file named after the mode. In optimality and
 * memory mode it also writes the move stack, and in memory mode the start sequence and prompt
 * countdown. It then records the level in a preference key with the same name as the file.
 * checkSavedGame compares that key with the current level, and loadSavedGame parses the file back
 * into the same injected objects. A key of -1 means no usable save, and an exception while saving
 * or loading resets the current mode's key to -1.
 */
package com.fennelin.puzzlegame.MVP.Models.SameGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SaveGameManager   {

    /**
     * Shared model objects: saveGame only reads from them, and loadSavedGame writes restored
     * values into them.
     */
    private GameState gameState;
    private StopWatch stopWatch;
    private MovementCounter movementCounter;
    private StackMovements stackMovements;
    private MemoryModePrompt memoryModePrompt;
    private PuzzleSequence puzzleSequence;
    private SaveGame saveGame;
    private Preferences preferences;

    @Inject
    public SaveGameManager(GameState gameState, StopWatch stopWatch, MovementCounter movementCounter,
                           StackMovements stackMovements, MemoryModePrompt memoryModePrompt,
                           PuzzleSequence puzzleSequence, SaveGame saveGame ) {
        this.gameState = gameState;
        this.stopWatch = stopWatch;
        this.movementCounter = movementCounter;
        this.stackMovements = stackMovements;
        this.memoryModePrompt = memoryModePrompt;
        this.puzzleSequence = puzzleSequence;
        this.saveGame = saveGame;
        // Each key holds the level of the last successful save for its mode, or -1, and the key
        // names double as the save file names.
        preferences = Gdx.app.getPreferences("GamPuzz");

        //assign value if this is the first game
        if (!preferences.contains("savedTimeGame")) {
            // All three keys are seeded together, so testing only savedTimeGame stands for the
            // whole set.
            preferences.putInteger("savedTimeGame", -1);
            preferences.putInteger("savedOptGame", -1);
            preferences.putInteger("savedMemGame", -1);
            preferences.flush();
        }
    }

    //Save Game
    public void saveGame() {

        // The level is stored only after the file write returns, so a write that throws never
        // records a level for a file it did not write.
        try {
            switch (gameState.getGame_mode()){
                case GameState.TIME_MODE:
                    saveGame.saveTimeGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), "savedTimeGame");
                    preferences.putInteger("savedTimeGame", gameState.getLevel());
                    break;
                case GameState.OPTIMALITY_MODE:
                    // stackMovements is passed where a Stack<Integer> is expected and is saved as
                    // the move history; time mode saves no stack.
                    saveGame.saveMoveGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), stackMovements, "savedOptGame");
                    preferences.putInteger("savedOptGame", gameState.getLevel());
                    break;
                case GameState.MEMORY_MODE:
                    saveGame.saveHiddenGame(gameState.getLevel(), stopWatch.getTime(), movementCounter.getNumber(),
                            puzzleSequence.getPuzzleSequence(), stackMovements, puzzleSequence.getStartPuzzleSequence(),
                            memoryModePrompt.getTimeWithoutPrompt(), "savedMemGame");
                    preferences.putInteger("savedMemGame", gameState.getLevel());
                    break;
                // An unknown mode saves nothing and skips the flush.
                default:
                    return;
            }
            // flush is what writes the changed key out to persistent storage.
            preferences.flush();

        } catch (Exception e) {
            // Clears this mode's key so checkSavedGame stops reporting a save, even if an earlier
            // successful save had recorded a level.
            resetSaveGame(gameState.getGame_mode());
        }
    }

    //Method to reset the Saved Game
    public void resetSaveGame(int mode_save){
        // A mode with no case changes no key but still flushes.
        switch (mode_save){
            case GameState.TIME_MODE:
                preferences.putInteger("savedTimeGame", -1);
                break;
            case GameState.OPTIMALITY_MODE:
                preferences.putInteger("savedOptGame", -1);
                break;
            case GameState.MEMORY_MODE:
                preferences.putInteger("savedMemGame", -1);
                break;
        }
        preferences.flush();
    }

    //Reset all the Saved Games
    public void resetSaveGame(){
        resetSaveGame(GameState.TIME_MODE);
        resetSaveGame(GameState.OPTIMALITY_MODE);
        resetSaveGame(GameState.MEMORY_MODE);
    }

    //Check if a Saved Game exists for the current mode and level
    public boolean checkSavedGame(){
        // Example: in optimality mode at level 3 this is true only when savedOptGame holds 3;
        // after a reset it holds -1 and the result is false.
        return ( (gameState.getGame_mode() == GameState.TIME_MODE && preferences.getInteger("savedTimeGame") == gameState.getLevel())
                ||(gameState.getGame_mode() == GameState.OPTIMALITY_MODE && preferences.getInteger("savedOptGame") == gameState.getLevel())
                ||(gameState.getGame_mode() == GameState.MEMORY_MODE && preferences.getInteger("savedMemGame") == gameState.getLevel()) );
    }

    //Load Saved Game
    public boolean loadSavedGame(){
        try{
            String modeSave;
            // Time mode and any unlisted mode both read savedTimeGame.
            switch (gameState.getGame_mode()) {
                case GameState.OPTIMALITY_MODE: modeSave = "savedOptGame"; break;
                case GameState.MEMORY_MODE: modeSave = "savedMemGame"; break;
                default: modeSave = "savedTimeGame"; break;
            }

            //Read the save file of the current mode
            // Throws if the file does not exist. The catch below then clears this mode's key.
            String jStr = Gdx.files.local(modeSave + ".txt").readString();

            Json json = new Json();

            // Parsing fills the fields that SaveGame serialized; fields absent from the file keep
            // their defaults, such as a null stack or arrStart.
            SaveGameTemplate st = json.fromJson(SaveGameTemplate.class, jStr);

            //Level condition to avoid bad save game data
            if (gameState.getLevel() == st.getLevel()){

                //Load Game Data to variables
                stopWatch.setTime(st.getTimeG());

                movementCounter.setNumber(st.getMove());

                puzzleSequence.setPuzzleSequence(st.getArr());

                //Skip the stack if the game is in the normal game mode
                if (gameState.getGame_mode() != GameState.TIME_MODE) {
                    //Restore the stack
                    stackMovements.clear();
                    // Clearing first and then pushing in Stack iteration order, which runs bottom
                    // to top, rebuilds the saved stack in its original order; a null stack leaves
                    // it empty.
                    if(st.getStack() != null) {
                        for(Integer x : st.getStack()) {
                            stackMovements.push(x);
                        }
                    }
                }

                //Only in the memory mode
                if (gameState.getGame_mode() == GameState.MEMORY_MODE) {
                    //Recover starting Puzzle Sequence from the mode save:
                    if (st.getArrStart() != null)
                        puzzleSequence.setStartPuzzleSequence(st.getArrStart());
                    //Recover countDown from the mode save:
                    memoryModePrompt.setTimeWithoutPrompt(st.getTimeWithoutPrompt());
                }
            }
        } catch (Exception e) {
            // A missing or unparsable file lands here, so the caller gets false and the mode's key
            // is cleared.
            resetSaveGame(gameState.getGame_mode());
            return false;
        }
        return true;
    }
}
