/*
 * A plain holder of five text fields, each with a getter and setter that pass the value through
 * unchanged.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One player of a match lineup.
 */
public class ModelLinesup {
    /**
     * All Strings, null until set; numbers and ids compare as text, so "07" does not equal "7"
     * unless both sides use the same form.
     */
    String team_id, player_id, player_name, player_number, player_pos;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_number() {
        return player_number;
    }

    public void setPlayer_number(String player_number) {
        this.player_number = player_number;
    }

    public String getPlayer_pos() {
        return player_pos;
    }

    public void setPlayer_pos(String player_pos) {
        this.player_pos = player_pos;
    }
}
