package sport.livescore.livescoresfootball.modeller;

/**
 * One match the user subscribed to, as /genel/GetMyNotify lists it (filled by Gson).
 */
public class ModelBildirim {
    /**
     * These names are the JSON keys Gson fills by. Renaming a field leaves it null.
     */
    String match_id, team_home, team_away, tarih, season;

    public String getMatch_id() {
        return match_id;
    }

    public String getTeam_home() {
        return team_home;
    }

    public String getTeam_away() {
        return team_away;
    }

    public String getTarih() {
        return tarih;
    }

    public String getSeason() {
        return season;
    }
}
