/*
 * Extends the team fixture row with league, country, live-state and team-id fields, a long
 * timestamp and the goal and card lists; every accessor just stores or returns its field, with no
 * checks or conversion.
 */
package sport.livescore.livescoresfootball.modeller;

import java.util.List;

/**
 * One fixture row of the fixture and stats lists: a team fixture row with its league, status and
 * lists. DataJson holds the fixture's whole JSON object.
 */
public class ModelFixtureItem extends ModelTeamFixture {
    /**
     * All text and null until set; country_id and both team ids have setters only, so outside the
     * package they can be written but not read back.
     */
    String dataJson, league_id, country_name, league_season, match_minut, match_live, match_status, country_id, match_hometeam_id, match_awayteam_id;
    /**
     * Setter only; nothing in this class fixes its unit or derives it from match_date and
     * match_time.
     */
    long dateTimeSpan;
    List<ModelGoalscorer> goalscorer;
    List<ModelCard> cards;

    public void setDateTimeSpan(long dateTimeSpan) {
        this.dateTimeSpan = dateTimeSpan;
    }

    public List<ModelGoalscorer> getGoalscorer() {
        return goalscorer;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through getGoalscorer; setCards does the same for cards.
     */
    public void setGoalscorer(List<ModelGoalscorer> goalscorer) {
        this.goalscorer = goalscorer;
    }

    public List<ModelCard> getCards() {
        return cards;
    }

    public void setCards(List<ModelCard> cards) {
        this.cards = cards;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getLeague_season() {
        return league_season;
    }

    public void setLeague_season(String league_season) {
        this.league_season = league_season;
    }

    public String getMatch_minut() {
        return match_minut;
    }

    public void setMatch_minut(String match_minut) {
        this.match_minut = match_minut;
    }

    public String getMatch_live() {
        return match_live;
    }

    public void setMatch_live(String match_live) {
        this.match_live = match_live;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setMatch_hometeam_id(String match_hometeam_id) {
        this.match_hometeam_id = match_hometeam_id;
    }

    public void setMatch_awayteam_id(String match_awayteam_id) {
        this.match_awayteam_id = match_awayteam_id;
    }
}
