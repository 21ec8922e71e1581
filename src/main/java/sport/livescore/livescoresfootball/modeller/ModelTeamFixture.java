/*
 * Serves as the base of ModelFixtureItem and ModelH2H, which inherit its ten text fields and their
 * plain getter and setter pairs; no value is checked or converted.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One fixture or result row of the team screen.
 */
public class ModelTeamFixture {
    /**
     * Fields are package-private, so subclasses in this package can read and write them directly
     * as well as through the accessors; each is null until set.
     */
    String match_id, league_name, match_hometeam_name, match_awayteam_name, team_home_badge, team_away_badge, match_hometeam_score, match_awayteam_score, match_date, match_time;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_hometeam_name() {
        return match_hometeam_name;
    }

    public void setMatch_hometeam_name(String match_hometeam_name) {
        this.match_hometeam_name = match_hometeam_name;
    }

    public String getMatch_awayteam_name() {
        return match_awayteam_name;
    }

    public void setMatch_awayteam_name(String match_awayteam_name) {
        this.match_awayteam_name = match_awayteam_name;
    }

    public String getTeam_home_badge() {
        return team_home_badge;
    }

    public void setTeam_home_badge(String team_home_badge) {
        this.team_home_badge = team_home_badge;
    }

    public String getTeam_away_badge() {
        return team_away_badge;
    }

    public void setTeam_away_badge(String team_away_badge) {
        this.team_away_badge = team_away_badge;
    }

    public String getMatch_hometeam_score() {
        return match_hometeam_score;
    }

    /**
     * Scores are text, not numbers: parse before comparing, since as text "10" sorts before "9",
     * and a score that was never set reads back as null.
     */
    public void setMatch_hometeam_score(String match_hometeam_score) {
        this.match_hometeam_score = match_hometeam_score;
    }

    public String getMatch_awayteam_score() {
        return match_awayteam_score;
    }

    public void setMatch_awayteam_score(String match_awayteam_score) {
        this.match_awayteam_score = match_awayteam_score;
    }

    /**
     * Date and time are held apart as two strings; putting them together into one moment is left
     * to the caller.
     */
    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }
}
