/*
 * Only getters exist, so these four text fields stay null unless package code or reflection writes
 * them.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One card of a fixture row.
 */
public class ModelCard {
    String time, home_fault, away_fault, card;

    public String getTime() {
        return time;
    }

    public String getHome_fault() {
        return home_fault;
    }

    public String getAway_fault() {
        return away_fault;
    }

    public String getCard() {
        return card;
    }
}
