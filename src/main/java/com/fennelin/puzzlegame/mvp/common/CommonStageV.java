/*
 * View contract exposing the Table that holds a stage's layout.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public interface CommonStageV {

    Table getTable();
}
