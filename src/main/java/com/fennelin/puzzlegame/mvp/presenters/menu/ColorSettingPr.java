/*
 * Presenter for the colour settings screen: it gives its view the layout bounds and the current
 * puzzle, background and font colours with their labels, and it cycles each colour in the shared
 * GameColors when that colour's button is clicked. The click handlers never touch the view. The
 * view is refreshed only by the three @Subscribe methods. Guava's EventBus calls them for the
 * matching colour-changed event once this object is registered. Each one reads both the colour and
 * its label again from GameColors.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class ColorSettingPr extends IColorSetting.PrV {

    private Layout layout;
    private GameColors gameColors;
    private SoundManager soundManager;

    @Inject
    public ColorSettingPr(EventBus bPrEventBus, Layout layout, GameColors gameColors,
                          SoundManager soundManager) {
        super(bPrEventBus);

        this.layout = layout;
        this.gameColors = gameColors;
        this.soundManager = soundManager;
    }


    /** содержит обработчики событий */

    // Общие настройки
    //=================
    @Override
    protected void initialSettingsVPr() {
        vPr.setElementBounds(layout);
    }

    @Override
    protected void initialActionsVPr() {
        // костыль, что бы сразу вывести установленные цвета
        vPr.setPuzzleColor(gameColors.getPuzzleColor());
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setFontColor(gameColors.getFontColor());

        vPr.setPuzzleString(gameColors.getPuzzleString());
        vPr.setBGString(gameColors.getBGString());
        vPr.setFontString(gameColors.getFontString());
    }

    //=================


    // взаимодействие с элементами интерфейса
    //=================
    // нажатие на кнопку
    @Override
    public void buttonPuzzleColorClicked() {
        // The sound plays before the colour advances, and the new colour reaches the view only
        // through buttonPuzzleColorChanged.
        soundManager.playClickSound();
        gameColors.nextPuzzleColor();
    }

    @Override
    public void buttonBGColorClicked() {
        soundManager.playClickSound();
        gameColors.nextBackgroundColor();
    }

    @Override
    public void buttonFontColorClicked() {
        soundManager.playClickSound();
        gameColors.nextFontColor();
    }

    // изменение цветов
    @Subscribe
    public void buttonPuzzleColorChanged(Events.PuzzleColorChanged n){
        // Both the colour and its label are read again from GameColors, so nothing in the event
        // object n is used here.
        vPr.setPuzzleColor(gameColors.getPuzzleColor());
        vPr.setPuzzleString(gameColors.getPuzzleString());
    }

    @Subscribe
    public void buttonBGColorChanged(Events.BGColorChanged n){
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setBGString(gameColors.getBGString());
    }

    @Subscribe
    public void buttonFontColorChanged(Events.FontColorChanged n){
        vPr.setFontColor(gameColors.getFontColor());
        vPr.setFontString(gameColors.getFontString());
    }
    //=================

    @Override
    protected void unregister() {}
}
