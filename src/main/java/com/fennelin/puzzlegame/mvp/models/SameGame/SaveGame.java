package com.fennelin.puzzlegame.MVP.Models.SameGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SaveGame {

    @Inject
    public SaveGame() {
    }

    //Save Game in the Normal Game Mode
    void saveTimeGame(int lev, float t, int numMov, Array<Integer> arrInt, String modeSave){
        // Normal mode stores no stack, so the loaded template's stack stays null.
        saveToPrefAndFile(modeSave, setTimeGameData(lev, t, numMov, arrInt));
    }

    //Save Game in the Optimum Mode
    void saveMoveGame(int lev, float t, int numMov, Array<Integer> arrInt, Stack<Integer> stackMov, String modeSave){
        saveToPrefAndFile(modeSave, setTimeMoveGameData(lev, t, numMov, arrInt,stackMov));
    }

    //Save Game in Mode Memory
    void saveHiddenGame(int lev, float t, int numMov, Array<Integer> arrInt, Stack<Integer> stackMov,
                        Array<Integer> arrStart, float timeWithoutPrompt, String modeSave){
        SaveGameTemplate hiddenGame = setTimeMoveGameData(lev, t, numMov, arrInt, stackMov);
        // Memory mode adds the starting sequence and the countdown on top of the data that optimum
        // mode stores.
        hiddenGame.setArrStart(arrStart);
        hiddenGame.setTimeWithoutPrompt(timeWithoutPrompt);
        saveToPrefAndFile(modeSave, hiddenGame);
    }

    //Set Data in the Normal Mode:
    private SaveGameTemplate setTimeGameData(int lev, float t, int numMov, Array<Integer> arrInt){
        //Create a pattern for the save data
        SaveGameTemplate st = new SaveGameTemplate();
        st.setLevel(lev);st.setTimeG(t);st.setMove(numMov);st.setArr(arrInt);
        return st;
    }

    //Set Data in the Optimum Mode and Memory Mode:
    private SaveGameTemplate setTimeMoveGameData(int lev, float t, int numMov, Array<Integer> arrInt, Stack<Integer> stackMov){
        //Create a pattern for the save data
        SaveGameTemplate st = setTimeGameData(lev,t, numMov, arrInt);
        st.setStack(stackMov);
        return st;
    }

    //Save data to a local File named after the save mode:
    private void saveToPrefAndFile(String modeSave, SaveGameTemplate st){
        //Transform data in Json format
        Json json = new Json();
        // Field names of SaveGameTemplate become the JSON keys that loadSavedGame reads back.
        String jStr = json.toJson(st);

        //Save Data
        // Overwrites rather than appends, so each mode's file only ever holds its latest save;
        // modeSave "savedOptGame" gives savedOptGame.txt.
        Gdx.files.local(modeSave + ".txt").writeString(jStr, false);
    }
}
