/*
 * Plain data holder for one saved puzzle that libGDX Json writes and reads by reflection on its
 * fields. The field names therefore become the keys in the snapshot files, and renaming one stops
 * older files from restoring that value.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import com.badlogic.gdx.utils.Array;

import java.util.Stack;

import javax.inject.Inject;

public class SaveGameTemplate {
    private Array<Integer> arr;
    /**
     * arrStart and timeWithoutPrompt are set only for memory mode, and stack only for optimality
     * and memory modes; otherwise they stay null or 0.
     */
    private Array<Integer> arrStart;
    private int level, move;
    private Stack<Integer> stack;
    private float timeG;
    private float timeWithoutPrompt;

    @Inject
    SaveGameTemplate(){}

    Array<Integer> getArr() {
        return arr;
    }


    Array<Integer> getArrStart() {
        return arrStart;
    }

    public int getLevel() {
        return level;
    }

    int getMove() {
        return move;
    }

    Stack<Integer> getStack() {
        return stack;
    }

    float getTimeG() {
        return timeG;
    }

    float getTimeWithoutPrompt() {
        return timeWithoutPrompt;
    }

    void setArr(Array<Integer> arr) {
        this.arr = arr;
    }

    void setArrStart(Array<Integer> arrStart) {
        this.arrStart = arrStart;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    void setMove(int move) {
        this.move = move;
    }

    void setStack(Stack<Integer> stack) {
        this.stack = stack;
    }

    void setTimeG(float timeG) {
        this.timeG = timeG;
    }

    void setTimeWithoutPrompt(float timeWithoutPrompt) {
        this.timeWithoutPrompt = timeWithoutPrompt;
    }
}
