/*
 * Six text fields, each with a getter and setter that store and return the value unchanged;
 * nothing checks or converts them, and each stays null until set.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One event of a match: a goal, a card or a substitution, with its minute and team.
 */
public class ModelEventsModernizered {
    /**
     * All values are Strings, so time must be parsed before any arithmetic, and type or detail
     * match only on the exact text stored.
     */
    String time, team_id, player_name, assist_name, type, detail;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getAssist_name() {
        return assist_name;
    }

    public void setAssist_name(String assist_name) {
        this.assist_name = assist_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
