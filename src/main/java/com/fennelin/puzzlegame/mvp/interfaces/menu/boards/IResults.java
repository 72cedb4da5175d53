/*
 * Sets out the results board's presenter and view contract. PrV is built on a Guava EventBus and
 * declares handlers for the leaderboard, achievement, sign-in and sign-out buttons. VPr is built
 * from a PrV and a Skin, and it shows sign-in state and takes a mode, colors, and a result made of
 * level, moves and time.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;

public interface IResults {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void buttonLeaderboardClicked();

        public abstract void buttonAchievementClicked();

        public abstract void buttonSignInClicked();

        public abstract void buttonSignOutClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {

        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        public abstract void showSignIn(boolean visible);

        public abstract void setMode(int mode);

        public abstract void setResult(int level, int moves, float t);

        public abstract void disableButton(boolean disable);

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setIconColor(Color iconColor);

        public abstract void setBGColor(Color bgColor);

        public abstract void setTextColor(Color fontColor);

        public abstract void showSignInResultBoardState(boolean visible);

        /**
         * Gives the presenter a String for the last clicked element, since none of PrV's handlers
         * take arguments.
         */
        public abstract String getLastLClickedName();
    }
}
