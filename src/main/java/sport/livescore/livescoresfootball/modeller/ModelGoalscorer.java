/*
 * Getters only, no setters: the four fields stay null unless package code or reflection fills
 * them.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One goal of a fixture row.
 */
public class ModelGoalscorer {
    String time, home_scorer, away_scorer, info;

    public String getTime() {
        return time;
    }

    public String getHome_scorer() {
        return home_scorer;
    }

    public String getAway_scorer() {
        return away_scorer;
    }

    public String getInfo() {
        return info;
    }
}
