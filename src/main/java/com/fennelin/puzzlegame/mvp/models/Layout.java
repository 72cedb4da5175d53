/*
 * Computes, once, the rectangles for the panels, buttons, labels and dialog parts of the game
 * screens from the GameSize it receives, and exposes them as public ElementBounds fields. Each
 * position is a fixed design coordinate plus a centering offset, so the whole layout moves as one
 * block when the stage is larger than the game area, while sizes never change. Y values rise from
 * the bottom panel (210.5) to the top panel (974.5). The fields are set only in the constructor,
 * so they reflect the GameSize values read at construction.
 */
package com.fennelin.puzzlegame.mvp.models;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Layout {

    public ElementBounds topPanel; // поле верхних кнопок result, newGame, timer, moves
    public ElementBounds bottomPanel; // нижнего поля кнопок
    public ElementBounds buttonSize; // размеры кнопок
    public ElementBounds buttonResult; // кнопка результат
    public ElementBounds buttonNewGame; // кнопка новая игра
    public ElementBounds timeIcon; // иконка часов
    public ElementBounds moveIcon; // иконка, счетчик шагов
    public ElementBounds timeLabelP; // лейбл таймера
    public ElementBounds moveLabelP; // лейбл счетчика шагов
    public ElementBounds labelMsg; // лейбл название меню
    public ElementBounds labelGameType; // лейбл название типа игры
    public ElementBounds labelSize; // лейбл размер пазла
    public ElementBounds labelUnit; // лейбл единицы измерения шагов
    public ElementBounds label3x3; // лейбл результата 3x3 level
    public ElementBounds label4x4; // лейбл результата 4x4 level
    public ElementBounds label5x5; // лейбл результата 5x5 level
    public ElementBounds label6x6; // лейбл результата 6x6 level
    public ElementBounds label7x7; // лейбл результата 7x7 level
    public ElementBounds label3x3Res; // лейбл результата 3x3 level
    public ElementBounds label4x4Res; // лейбл результата 4x4 level
    public ElementBounds label5x5Res; // лейбл результата 5x5 level
    public ElementBounds label6x6Res; // лейбл результата 6x6 level
    public ElementBounds label7x7Res; // лейбл результата 7x7 level
    public ElementBounds labelAchiv; // лейбл Ачивки
    public ElementBounds labelSignIn; // лейбл Вход
    public ElementBounds labelSignOut; // лейбл Выход
    public ElementBounds buttonBottom1; //layout bottom buttons x1
    public ElementBounds buttonBottomLast; //layout bottom buttons last
    public ElementBounds buttonBottom2_6; //layout bottom buttons 2 of 6
    public ElementBounds buttonBottom3_6; //layout bottom buttons 3 of 6
    public ElementBounds buttonBottom4_6; //layout bottom buttons 4 of 6
    public ElementBounds buttonBottom5_6; //layout bottom buttons 5 of 6
    public ElementBounds buttonBottom2_5; //layout bottom buttons 2 of 5
    public ElementBounds buttonBottom3_5; //layout bottom buttons 3 of 5
    public ElementBounds buttonBottom4_5; //layout bottom buttons 4 of 5
    public ElementBounds buttonBottom2_4; //layout bottom buttons 2 of 4
    public ElementBounds buttonBottom3_4; //layout bottom buttons 3 of 4
    public ElementBounds buttonBottom2_3; //layout bottom buttons 2 of 3
    public ElementBounds resultsBoard; //layout result table
    public ElementBounds resultsBoardHead; //layout result table head
    public ElementBounds buttonLeader1;
    public ElementBounds buttonLeader2;
    public ElementBounds buttonLeader3;
    public ElementBounds buttonLeader4;
    public ElementBounds buttonLeader5;
    public ElementBounds buttonAchiev;
    public ElementBounds buttonSignIn;
    public ElementBounds buttonSignOut;
    public ElementBounds buttonPuzzleColor; //layout color game
    public ElementBounds buttonBGColor;
    public ElementBounds buttonFontColor;
    public ElementBounds dialogBoard; //layout dialog board
    public ElementBounds dialogHeader; //layout dialog header
    public ElementBounds dialogButton1_1; //layout button dialog 1 of 1
    public ElementBounds dialogButton1_2; //layout button dialog 1 of 2
    public ElementBounds dialogButton2_2 ;
    public ElementBounds dialogButton1_3 ;
    public ElementBounds dialogButton2_3 ;
    public ElementBounds dialogButton3_3 ;
    public ElementBounds dialogTitle; //layout dialog title label
    public ElementBounds dialogLabel; //layout dialog label
    public ElementBounds labelSoundSetting;
    public ElementBounds labelMusicSetting;
    public ElementBounds labelColorSetting;
    public ElementBounds buttonSoundSetting;
    public ElementBounds buttonMusicSetting;
    public ElementBounds buttonColorSetting;
    public ElementBounds infoTable;
    public ElementBounds labelTitle;
    public ElementBounds scrollPaneGameInfo;
    public ElementBounds bigImg;
    public ElementBounds selectBoxMode;
    public ElementBounds selectBoxLevel;
    public ElementBounds centerButton;
    public ElementBounds shareButton;

    @Inject
    public Layout(GameSize gameSize) {

        float gameWidth = gameSize.getGameWidth();
        float gameHeight = gameSize.getGameHeight();
        float stageWidth = gameSize.getStageWidth();
        float stageHeight = gameSize.getStageHeight();

        // Half the spare stage size centers the game area. For example, a stage 800 wide with a
        // game 720 wide gives offsetX 40, so topPanel's x becomes 70. A stage smaller than the
        // game gives a negative offset and shifts everything left or down.
        float offsetX = (stageWidth - gameWidth) / 2f;
        float offsetY = (stageHeight - gameHeight) / 2f;

        // Both panels span x 30 to 690 and are 95 tall, and the buttons placed in them reuse that
        // y and height so they line up inside.
        topPanel = new ElementBounds(offsetX + 30, 974.5f + offsetY, 660, 95);
        bottomPanel = new ElementBounds(offsetX + 30, 210.5f + offsetY, 660, 95);
        // Only the 120 by 95 size of buttonSize is read, by later fields, and its 0,0 position
        // gets no offset. It must be assigned before buttonResult, because every button below
        // reads buttonSize.w and buttonSize.h.
        buttonSize = new ElementBounds(0, 0, 120, 95);
        buttonResult = new ElementBounds(offsetX + 30, 974.5f + offsetY, buttonSize.w, buttonSize.h);
        // At x 570 with width 120, this ends at 690, flush with the panel's right edge, just as
        // buttonResult at 30 is flush with the left edge.
        buttonNewGame = new ElementBounds(offsetX + 570, 974.5f + offsetY, buttonSize.w, buttonSize.h);
        timeIcon = new ElementBounds(offsetX + 162.6f, 997.5f + offsetY, 42, 49);
        moveIcon = new ElementBounds(offsetX + 368.8f, 997.5f + offsetY, 49, 49);

        // The two counter labels keep the panel's 95 height but sit 4 units below its y.
        timeLabelP = new ElementBounds(offsetX + 231.2f, 974.5f + offsetY - 4, 113, 95);
        moveLabelP = new ElementBounds(offsetX + 442.4f, 974.5f + offsetY - 4, 113, 95);

        labelMsg = new ElementBounds(offsetX + 360, offsetY + 320, 320, 78);
        // labelGameType spans x 40 to 680, and the rows below split that width at 360 into two
        // 320-wide columns.
        labelGameType = new ElementBounds(offsetX + 40, offsetY + 788, 640, 78);
        labelSize = new ElementBounds(offsetX + 40, offsetY + 723, 320, 65);
        labelUnit = new ElementBounds(offsetX + 360, offsetY + 723, 320, 65);
        // Result rows step down by 65, equal to their height, so they touch without gaps: 658,
        // 593, 528, 463, 398. Each name label at x 40 pairs with the ...Res label at the same y at
        // x 360.
        label3x3 = new ElementBounds(offsetX + 40, offsetY + 658, 320, 65);
        label4x4 = new ElementBounds(offsetX + 40, offsetY + 593, 320, 65);
        label5x5 = new ElementBounds(offsetX + 40, offsetY + 528, 320, 65);
        label6x6 = new ElementBounds(offsetX + 40, offsetY + 463, 320, 65);
        label7x7 = new ElementBounds(offsetX + 40, offsetY + 398, 320, 65);
        label3x3Res = new ElementBounds(offsetX + 360, offsetY + 658, 320, 65);
        label4x4Res = new ElementBounds(offsetX + 360, offsetY + 593, 320, 65);
        label5x5Res = new ElementBounds(offsetX + 360, offsetY + 528, 320, 65);
        label6x6Res = new ElementBounds(offsetX + 360, offsetY + 463, 320, 65);
        label7x7Res = new ElementBounds(offsetX + 360, offsetY + 398, 320, 65);
        labelAchiv = new ElementBounds(offsetX + 396, offsetY + 347, 195, 24);
        // These two share a position and differ only in width, 90 against 110.
        labelSignIn = new ElementBounds(offsetX + 129, offsetY + 320, 90, 78);
        labelSignOut = new ElementBounds(offsetX + 129, offsetY + 320, 110, 78);

        // buttonBottom1 and buttonBottomLast are the ends for every button count, and the middle
        // buttons are spaced evenly between x 30 and 570. The step is 108 for six, 135 for five,
        // 180 for four and 270 for three. The middle one of three and the third of five both sit
        // at 300, which puts a 120-wide button's center at 360, the panel's midpoint.
        buttonBottom1 = new ElementBounds(offsetX + 30, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottomLast = new ElementBounds(offsetX + 570, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom2_6 = new ElementBounds(offsetX + 138, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom3_6 = new ElementBounds(offsetX + 246, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom4_6 = new ElementBounds(offsetX + 354, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom5_6 = new ElementBounds(offsetX + 462, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom2_5 = new ElementBounds(offsetX + 165, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom3_5 = new ElementBounds(offsetX + 300, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom4_5 = new ElementBounds(offsetX + 435, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom2_4 = new ElementBounds(offsetX + 210, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom3_4 = new ElementBounds(offsetX + 390, 210.5f + offsetY, buttonSize.w, buttonSize.h);
        buttonBottom2_3 = new ElementBounds(offsetX + 300, 210.5f + offsetY, buttonSize.w, buttonSize.h);

        // The board spans y 304 to 883, and its head runs from 857 to 970, ending just below the
        // top panel at 974.5.
        resultsBoard = new ElementBounds(offsetX + 21, 304 + offsetY, 678, 579);
        resultsBoardHead = new ElementBounds(offsetX + 21, 857 + offsetY, 678, 113);

        // Leader buttons step down by 65 like the result rows, each 2 below its row (656 against
        // 658). At x 601 and 68 wide they end at 669, inside the right column that ends at 680.
        // buttonAchiev leaves that step and sits at 325.
        buttonLeader1 = new ElementBounds(offsetX + 601, 656 + offsetY, 68, 68);
        buttonLeader2 = new ElementBounds(offsetX + 601, 591 + offsetY, 68, 68);
        buttonLeader3 = new ElementBounds(offsetX + 601, 526 + offsetY, 68, 68);
        buttonLeader4 = new ElementBounds(offsetX + 601, 461 + offsetY, 68, 68);
        buttonLeader5 = new ElementBounds(offsetX + 601, 396 + offsetY, 68, 68);
        buttonAchiev = new ElementBounds(offsetX + 601, 325 + offsetY, 68, 68);

        // Sign-in and sign-out buttons are given identical bounds.
        buttonSignIn = new ElementBounds(offsetX + 50, 325 + offsetY, 68, 68);
        buttonSignOut = new ElementBounds(offsetX + 50, 325 + offsetY, 68, 68);

        // The three 100-square color buttons are 180 apart, so their centers at 180, 360 and 540
        // are symmetric around 360.
        buttonPuzzleColor = new ElementBounds(offsetX + 130, 79 + offsetY, 100, 100);
        buttonBGColor = new ElementBounds(offsetX + 310, 79 + offsetY, 100, 100);
        buttonFontColor = new ElementBounds(offsetX + 490, 79 + offsetY, 100, 100);

        // These use the two-argument ElementBounds constructor, so only positions are set here.
        // Dialog buttons share y 497: one at 269, two at 137 and 401, three at 71, 270 and 468.
        dialogBoard = new ElementBounds(offsetX + 21, 482 + offsetY);
        dialogHeader = new ElementBounds(offsetX + 21, 733 + offsetY);
        dialogButton1_1 = new ElementBounds(offsetX + 269, 497 + offsetY);
        dialogButton1_2 = new ElementBounds(offsetX + 137, 497 + offsetY);
        dialogButton2_2 = new ElementBounds(offsetX + 401, 497 + offsetY);
        dialogButton1_3 = new ElementBounds(offsetX + 71, 497 + offsetY);
        dialogButton2_3 = new ElementBounds(offsetX + 270, 497 + offsetY);
        dialogButton3_3 = new ElementBounds(offsetX + 468, 497 + offsetY);
        dialogTitle = new ElementBounds(offsetX + 21, 742 + offsetY);
        // Unlike the other dialog entries, dialogLabel gets no horizontal shift beyond the offset,
        // a width of 0 and a height of 30.
        dialogLabel = new ElementBounds(offsetX + 0, 638 + offsetY, 0, 30);

        // Settings form three rows, and each button sits lower than its label: 710 against 738,
        // 568.5 against 596, and 401.5 against 440.
        labelSoundSetting = new ElementBounds(offsetX + 146, 738 + offsetY, 180, 24);
        labelMusicSetting = new ElementBounds(offsetX + 146, 596 + offsetY, 180, 24);
        labelColorSetting = new ElementBounds(offsetX + 146, 440 + offsetY, 180, 24);

        buttonSoundSetting = new ElementBounds(offsetX + 459, 710 + offsetY);
        buttonMusicSetting = new ElementBounds(offsetX + 459, 568.5f + offsetY);
        buttonColorSetting = new ElementBounds(offsetX + 462.5f, 401.5f + offsetY);

        // scrollPaneGameInfo starts 2 above infoTable and is 2 shorter, so both end at 866.
        // labelTitle begins at 865, and bigImg is a 644 square from y 320 to 964.
        infoTable = new ElementBounds(offsetX + 40, offsetY + 320, 640, 546);
        labelTitle = new ElementBounds(offsetX + 40, offsetY + 865, 640, 95);
        scrollPaneGameInfo = new ElementBounds(offsetX + 40, offsetY + 322, 640, 544);
        bigImg = new ElementBounds(offsetX + 40, offsetY + 320, 644, 644);
        // Both select boxes use the bottom panel's row, y 210.5 and height 95.
        selectBoxMode = new ElementBounds(offsetX + 117, 210.5f + offsetY, 378, 95);
        selectBoxLevel = new ElementBounds(offsetX + 451, 210.5f + offsetY, 250, 95);

        centerButton = new ElementBounds(offsetX + 214, offsetY + 550);
        shareButton = new ElementBounds(offsetX + 443, offsetY + 538);

    }

}
