/*
 * Plain data record that SaveGame serializes to JSON and SaveGameManager parses back. Time mode
 * fills level, time, moves and arr. Optimality and memory modes add the stack, and memory mode
 * also sets arrStart and timeWithoutPrompt, so any unused fields stay null or zero.
 */
package com.fennelin.puzzlegame.MVP.Models.SameGame;

import com.badlogic.gdx.utils.Array;

import java.util.Stack;

import javax.inject.Inject;

public class SaveGameTemplate {
    /**
     * arr holds the current puzzle sequence; arrStart holds the starting sequence, which is set
     * only in memory mode.
     */
    private Array<Integer> arr, arrStart;
    private Stack<Integer> stack;
    private float timeG;
    private int level;
    private int move;
    private float timeWithoutPrompt;

    @Inject
    SaveGameTemplate() {
    }

    float getTimeG() {
        return timeG;
    }

    void setTimeG(float timeG) {
        this.timeG = timeG;
    }

    int getMove() {
        return move;
    }

    void setMove(int move) {
        this.move = move;
    }

    Array<Integer> getArr() {
        return arr;
    }

    void setArr(Array<Integer> arr) {
        this.arr = arr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    Stack<Integer> getStack() {
        return stack;
    }

    void setStack(Stack<Integer> stack) {
        this.stack = stack;
    }

    Array<Integer> getArrStart() {
        return arrStart;
    }

    void setArrStart(Array<Integer> arrStart) {
        this.arrStart = arrStart;
    }

    float getTimeWithoutPrompt() {
        return timeWithoutPrompt;
    }

    void setTimeWithoutPrompt(float timeWithoutPrompt) {
        this.timeWithoutPrompt = timeWithoutPrompt;
    }
}
