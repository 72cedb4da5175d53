/*
 * Declares signal and payload types for sign-in, leaderboard results and achievements. Sign-in,
 * sign-out and the achievements click are empty classes with shared static instances. The rest
 * carry integers for mode and level, a float score or result, or an index and act pair. Most
 * payload types are built per use, but LeaderboardClicked is a single shared mutable instance, so
 * its fields keep whatever the last sender set.
 */
package com.fennelin.puzzlegame.events;

public class GPGSEvents {
    public static class SignInClicked {}
    public static SignInClicked signInClicked = new SignInClicked();
    public static class SignInIsDone {}
    public static SignInIsDone signInIsDone = new SignInIsDone();
    public static class SignOutClicked {}
    public static SignOutClicked signOutClicked = new SignOutClicked();
    public static class SignOutDone {}
    public static SignOutDone signOutDone = new SignOutDone();
    public static class NewResult {
        private int mode;
        private int level;
        private float score;

        /**
         * Routes through setScore so all three fields are written in one place; setScore is
         * package-private, so code outside the events package can read a result but not alter it
         * after creation.
         */
        public NewResult(int mode, int level, float score) {
            setScore(mode, level, score);
        }

        public int getLevel() {
            return level;
        }
        public int getMode() {
            return mode;
        }
        public float getScore() {
            return score;
        }
        void setScore(int mode, int level, float score) {
            this.mode = mode;
            this.level = level;
            this.score = score;
        }
    }
    /**
     * Fields start at 0 and are never reset; because senders use the one shared instance, set both
     * level and mode before each post, or the previous click's values go out.
     */
    public static class LeaderboardClicked {
        private int level;
        private int mode;

        public int getLevel() {
            return level;
        }

        public int getMode() {
            return mode;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
    public static LeaderboardClicked leaderboardClicked = new LeaderboardClicked();
    public static class AchievClicked {}
    public static AchievClicked achievClicked = new AchievClicked();
    public static class AchievUnlocked {
        private int index;
        private int act;

        public AchievUnlocked(int index, int act) {
            this.index = index;
            this.act = act;
        }

        public int getAct() {
            return act;
        }

        public int getIndex() {
            return index;
        }
    }
    public static class RequestToGPGSResult {
        private int level;
        private int mode;

        public RequestToGPGSResult(int level, int mode) {
            this.level = level;
            this.mode = mode;
        }

        public int getLevel() {
            return level;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Only level can change after construction; mode stays as given to the constructor.
         */
        public void setLevel(int level) {
            this.level = level;
        }
    }
    public static class ResultLoaded {
        private float result;
        private int level;
        private int mode;
        public ResultLoaded(float result, int level, int mode) {
            this.result = result;
            this.level = level;
            this.mode = mode;
        }
        public int getLevel() {
            return level;
        }
        public int getMode() {
            return mode;
        }
        public float getResult() {
            return result;
        }
    }
}
