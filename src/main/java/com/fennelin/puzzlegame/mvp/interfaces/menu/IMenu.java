/*
 * Specifies the main menu's presenter and view contract. PrV is built on a Guava EventBus and
 * declares handlers that take no arguments: clicks, touch down and up, select-box changes, and a
 * long touch on the back button. VPr is built from a PrV and a Skin, and it exposes mode, level,
 * layout, color and button-state methods. Since the handlers carry no data, getLastButtonClicked
 * lets the presenter ask which button fired. The button-state methods name buttons by String, and
 * VPr defines constants for those names.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;
import com.fennelin.puzzlegame.mvp.models.Layout;

public interface IMenu {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void justElementClicked();

        public abstract void levelSelectBoxChanged();

        public abstract void modeSelectBoxChanged();

        public abstract void buttonClicked();

        public abstract void buttonTouchDown();

        /**
         * The back button has its own long-touch and touch-up handlers, separate from the general
         * buttonTouchDown and buttonTouchUp.
         */
        public abstract void longTouchBackButton();

        public abstract void backButtonTouchUp();

        public abstract void buttonTouchUp();
    }

    abstract class VPr extends CommonStageVPr<PrV> {
        //fields
        public final int MAIN = 1;
        public final int TIME = 2;
        public final int OPTIMALITY = 3;
        public final int MEMORY = 4;
        public final int EDIT = 6;
        public final int SELECT = 7;
        /**
         * Button name strings of the kind that disableButton, setButtonChecked and isButtonChecked
         * take as their String argument; all of the values are distinct.
         */
        public static final String PROMPT = "prompt";
        public static final String PLUS = "plus";
        public static final String MINUS = "minus";
        public static final String TOP = "top";
        public static final String BOTTOM = "bottom";
        public static final String LEFT = "left";
        public static final String RIGHT = "right";
        public static final String NUMBER = "number";
        public static final String SHARE = "share";
        public static final String INFO = "info";
        public static final String MORE_GAME = "moreGame";
        public static final String SETTING = "setting";
        public static final String GALLERY = "gallery";
        public static final String IMG = "img";
        public static final String MARK_B = "markB";
        public static final String GAME_SELECT = "select";
        public static final String MENU = "menu";
        public static final String BACK = "back";

        //constructor
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        //methods
        public abstract String getLastButtonClicked();

        public abstract void showGalleryButton();

        public abstract void showNumbelButton();

        public abstract void disableButton(String button, boolean disable);

        public abstract void setLayout(Layout layout);

        public abstract void setAnimTime(float speed);

        public abstract void setMenuType(int type, boolean quickLayout);

        public abstract void setButtonChecked(String button, boolean checked);

        public abstract boolean isButtonChecked(String button);

        /**
         * Mode and level are exposed as ints on the view, which the modeSelectBoxChanged and
         * levelSelectBoxChanged handlers, which take no arguments, can read back.
         */
        public abstract int getMode();

        public abstract void setMode(int mode);

        public abstract int getLevel();

        public abstract void setLevel(int level);

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setIconColor(Color iconColor);
    }
}
