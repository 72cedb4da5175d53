/*
 * Builds a SaveGameTemplate snapshot from game values and writes it as JSON to a local file named
 * after the given key plus ".txt". The three entry points layer their data. saveTimeGame stores
 * the level, time, move count and tile sequence. saveMoveGame adds the move stack. saveHiddenGame
 * further adds the start sequence and the time without prompt.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SaveGame {

    @Inject
    public SaveGame(){}

    void saveTimeGame(int level, float time, int number, Array<Integer> arr, String prefKey){
        saveToPrefAndFile(prefKey, setTimeGameData(level, time, number, arr));
    }

    void saveMoveGame(int level, float time, int number, Array<Integer> arr, Stack<Integer> stack, String prefKey){
        saveToPrefAndFile(prefKey, setTimeMoveGameData(level, time, number, arr, stack));
    }

    void saveHiddenGame(int level, float time, int number, Array<Integer> arr, Stack<Integer> stack, Array<Integer> arrStart, float timeWP, String prefKey){
        SaveGameTemplate saveGameTemplate = setTimeMoveGameData(level, time, number, arr, stack);
        saveGameTemplate.setArrStart(arrStart);
        saveGameTemplate.setTimeWithoutPrompt(timeWP);
        saveToPrefAndFile(prefKey, saveGameTemplate);
    }

    private SaveGameTemplate setTimeGameData(int level, float time, int number, Array<Integer> arr){
        SaveGameTemplate saveGameTemplate = new SaveGameTemplate();
        saveGameTemplate.setLevel(level);
        saveGameTemplate.setTimeG(time);
        saveGameTemplate.setMove(number);
        saveGameTemplate.setArr(arr);
        return saveGameTemplate;
    }

    private SaveGameTemplate setTimeMoveGameData(int level, float time, int number, Array<Integer> arr, Stack<Integer> stack){
        // Reuses the time-mode fields, so every mode's snapshot shares the same base layout.
        SaveGameTemplate saveGameTemplate = setTimeGameData(level, time, number, arr);
        saveGameTemplate.setStack(stack);
        return saveGameTemplate;
    }

    private void saveToPrefAndFile(String prefKey, SaveGameTemplate saveGameTemplate){
        Json json = new Json();
        // The false flag overwrites the file, so each key holds only the latest snapshot, and a
        // write error propagates to the caller.
        Gdx.files.local(prefKey + ".txt").writeString(json.toJson(saveGameTemplate), false);
    }
}
