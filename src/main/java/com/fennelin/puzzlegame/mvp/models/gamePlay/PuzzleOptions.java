/*
 * Precomputes, for five levels with grids from 3x3 up to 7x7, the screen position of every tile
 * and its scaled size, once for the main board and once for a second set suffixed Sh with its own
 * scale. Positions are centred in the game area and shifted by that area's offset within the
 * stage. The getters index by level 0 to 4 and by tile number, counted row by row from the
 * top-left.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.models.GameSize;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PuzzleOptions {
    private float gameW;
    private float gameH;
    private float offsetX;
    private float offsetY;
    private Array<LevelPuzzOpt> array;

    @Inject
    public PuzzleOptions(GameSize gameSize) {
        gameW = gameSize.getStageWidth();
        gameH = gameSize.getGameHeight();
        float stageW = gameSize.getStageWidth();
        float stageH = gameSize.getStageHeight();

        // These must be set before the LevelPuzzOpt entries below, since that inner class reads
        // gameW, gameH and both offsets when it lays out positions; offsetX is 0 whenever
        // getStageWidth returns the same value twice.
        offsetX = (stageW - gameW)/2f;
        offsetY = (stageH - gameH)/2f;

        array = new Array<>();
        array.add(new LevelPuzzOpt(0, 1.0140845f, 1.0748122f));
        array.add(new LevelPuzzOpt(1, 1.01875f, 1.095f));
        array.add(new LevelPuzzOpt(2, 1.0234375f, 1.12f));
        array.add(new LevelPuzzOpt(3, 1.0283018f, 1.1553774f));
        array.add(new LevelPuzzOpt(4, 1.0329671f, 1.1818132f));
    }

    public float getX(int level, int n) {
        return array.get(level).getX(n);
    }

    public float getY(int level, int n) {
        return array.get(level).getY(n);
    }

    public float getShX(int level, int n) {
        return array.get(level).getShX(n);
    }

    public float getShY(int level, int n) {
        return array.get(level).getShY(n);
    }

    public float getSize(int level) {
        return array.get(level).size;
    }
    public float getShSize(int level) {
        return array.get(level).sizeSh;
    }
    public float getScale(int level) {
        return array.get(level).scale;
    }
    public float getScaleSh(int level) {
        return array.get(level).scaleSh;
    }
    public float getFieldSize(int level) {
        return array.get(level).getFieldSize();
    }

    public float getSpeed(){
        return 0.05f;
    }

    class LevelPuzzOpt{
        private Array<Vector2> puzzPos;
        private Array<Vector2> puzzPosSh;
        private int matrixSize;
        private float scale;
        private float scaleSh;
        private float fieldSize;
        private float fieldSizeSh;
        private float size;
        private float sizeSh;

        LevelPuzzOpt(int level, float scale, float scaleSh) {
            puzzPos = new Array<>();
            puzzPosSh = new Array<>();

            this.matrixSize = level+3;
            this.scale = scale;
            this.scaleSh = scaleSh;
            this.fieldSize = 640;
            this.fieldSizeSh = 640;

            // The cell side is floored to whole pixels, then enlarged by scale: for 3x3,
            // floor(640/3) = 213, times 1.0140845 is about 216, and fieldSize becomes 3*213 = 639.
            size = (float)Math.floor(640/(float)matrixSize)*scale;
            fieldSize = matrixSize*(size/scale);
            sizeSh = (float)Math.floor(fieldSize/matrixSize)*scaleSh;
            fieldSizeSh = fieldSize;
            create_position();
        }

        private void create_position() {
            for (int j = 0; j< matrixSize; j++) {
                for (int i = 0; i< matrixSize; i++) {
                    // The step between columns is size/scale, the unscaled cell, and the (size -
                    // size/scale)/2 term centres the larger tile on its cell. For 3x3 the first x
                    // is floor(gameW/2 - 319.5 - 1.5) + offsetX, and each next column adds 213.
                    // Row 0 is the highest, since y shrinks as j grows.
                    puzzPos.add(new Vector2((float)Math.floor(gameW/2-fieldSize/2-(size-size/scale)/2+(size*i)/scale)+offsetX,
                            (float)Math.floor(gameH/2+fieldSize/2+(size-size/scale)/2-size-(size*j)/scale)+offsetY));
                    puzzPosSh.add(new Vector2((float)Math.floor(gameW/2-fieldSizeSh/2-(sizeSh-sizeSh/scaleSh)/2+(i*sizeSh)/scaleSh)+offsetX,
                            (float)Math.floor(gameH/2+fieldSizeSh/2+(sizeSh-sizeSh/scaleSh)/2-sizeSh-(j*sizeSh)/scaleSh)+offsetY));
                }
            }
        }

        float getX(int n) {
            return puzzPos.get(n).x;
        }

        float getY(int n) {
            return puzzPos.get(n).y;
        }

        float getShX(int n) {
            return puzzPosSh.get(n).x;
        }

        float getShY(int n) {
            return puzzPosSh.get(n).y;
        }

        float getFieldSize() {return fieldSize;}

        float getSize() {
            return size;
        }
    }
}
