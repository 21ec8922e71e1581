/*
 * A league-table row of twenty-nine text fields, each with a pass-through getter and setter: five
 * for team and league identity, then the same eight figures three times, for overall, home and
 * away.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One team row of a league table: overall, home and away figures.
 */
public class ModelStanding {
    /**
     * Every figure is a String and null until set; sorting or summing needs parsing first, since
     * as text "10" orders before "9".
     */
    String team_name, team_id, league_id, league_name, team_badge, overall_league_position, overall_league_payed, overall_league_W, overall_league_D, overall_league_L, overall_league_GF, overall_league_GA, overall_league_PTS, home_league_position, home_league_payed, home_league_W, home_league_D, home_league_L, home_league_GF, home_league_GA, home_league_PTS, away_league_position, away_league_payed, away_league_W, away_league_D, away_league_L, away_league_GF, away_league_GA, away_league_PTS;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    /**
     * Ids are compared as text; league_id shares its field name with ModelLigler and
     * ModelFixtureItem, so rows can be matched across those classes by string equality.
     */
    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    /**
     * The badge value is stored and returned as given; this class neither loads nor checks it.
     */
    public String getTeam_badge() {
        return team_badge;
    }

    public void setTeam_badge(String team_badge) {
        this.team_badge = team_badge;
    }

    /**
     * The position is the stored text, not a rank computed here from points or results, and the
     * overall, home and away positions are set independently, so they need not agree.
     */
    public String getOverall_league_position() {
        return overall_league_position;
    }

    public void setOverall_league_position(String overall_league_position) {
        this.overall_league_position = overall_league_position;
    }

    public String getOverall_league_payed() {
        return overall_league_payed;
    }

    public void setOverall_league_payed(String overall_league_payed) {
        this.overall_league_payed = overall_league_payed;
    }

    /**
     * No figure is checked against another: each setter accepts any text, empty strings and null
     * included, so any totals a screen shows are only as consistent as the values it was given.
     */
    public String getOverall_league_W() {
        return overall_league_W;
    }

    public void setOverall_league_W(String overall_league_W) {
        this.overall_league_W = overall_league_W;
    }

    public String getOverall_league_D() {
        return overall_league_D;
    }

    public void setOverall_league_D(String overall_league_D) {
        this.overall_league_D = overall_league_D;
    }

    public String getOverall_league_L() {
        return overall_league_L;
    }

    public void setOverall_league_L(String overall_league_L) {
        this.overall_league_L = overall_league_L;
    }

    public String getOverall_league_GF() {
        return overall_league_GF;
    }

    public void setOverall_league_GF(String overall_league_GF) {
        this.overall_league_GF = overall_league_GF;
    }

    public String getOverall_league_GA() {
        return overall_league_GA;
    }

    public void setOverall_league_GA(String overall_league_GA) {
        this.overall_league_GA = overall_league_GA;
    }

    public String getOverall_league_PTS() {
        return overall_league_PTS;
    }

    public void setOverall_league_PTS(String overall_league_PTS) {
        this.overall_league_PTS = overall_league_PTS;
    }

    /**
     * Home figures start here and repeat the overall set field for field, with the same suffixes;
     * a home table reads these eight getters instead of the overall ones.
     */
    public String getHome_league_position() {
        return home_league_position;
    }

    public void setHome_league_position(String home_league_position) {
        this.home_league_position = home_league_position;
    }

    public String getHome_league_payed() {
        return home_league_payed;
    }

    public void setHome_league_payed(String home_league_payed) {
        this.home_league_payed = home_league_payed;
    }

    public String getHome_league_W() {
        return home_league_W;
    }

    public void setHome_league_W(String home_league_W) {
        this.home_league_W = home_league_W;
    }

    public String getHome_league_D() {
        return home_league_D;
    }

    public void setHome_league_D(String home_league_D) {
        this.home_league_D = home_league_D;
    }

    public String getHome_league_L() {
        return home_league_L;
    }

    public void setHome_league_L(String home_league_L) {
        this.home_league_L = home_league_L;
    }

    public String getHome_league_GF() {
        return home_league_GF;
    }

    public void setHome_league_GF(String home_league_GF) {
        this.home_league_GF = home_league_GF;
    }

    public String getHome_league_GA() {
        return home_league_GA;
    }

    public void setHome_league_GA(String home_league_GA) {
        this.home_league_GA = home_league_GA;
    }

    public String getHome_league_PTS() {
        return home_league_PTS;
    }

    public void setHome_league_PTS(String home_league_PTS) {
        this.home_league_PTS = home_league_PTS;
    }

    /**
     * Away figures, the third copy of the same eight; together with overall and home they give
     * three independent views of one team row, each read through its own getters.
     */
    public String getAway_league_position() {
        return away_league_position;
    }

    public void setAway_league_position(String away_league_position) {
        this.away_league_position = away_league_position;
    }

    public String getAway_league_payed() {
        return away_league_payed;
    }

    public void setAway_league_payed(String away_league_payed) {
        this.away_league_payed = away_league_payed;
    }

    public String getAway_league_W() {
        return away_league_W;
    }

    public void setAway_league_W(String away_league_W) {
        this.away_league_W = away_league_W;
    }

    public String getAway_league_D() {
        return away_league_D;
    }

    public void setAway_league_D(String away_league_D) {
        this.away_league_D = away_league_D;
    }

    public String getAway_league_L() {
        return away_league_L;
    }

    public void setAway_league_L(String away_league_L) {
        this.away_league_L = away_league_L;
    }

    public String getAway_league_GF() {
        return away_league_GF;
    }

    public void setAway_league_GF(String away_league_GF) {
        this.away_league_GF = away_league_GF;
    }

    public String getAway_league_GA() {
        return away_league_GA;
    }

    public void setAway_league_GA(String away_league_GA) {
        this.away_league_GA = away_league_GA;
    }

    public String getAway_league_PTS() {
        return away_league_PTS;
    }

    public void setAway_league_PTS(String away_league_PTS) {
        this.away_league_PTS = away_league_PTS;
    }
}
