/*
 * Carries one player's statistics and profile values as mutable Strings, set one at a time through
 * setters and read back through getters. Every declared field has exactly one getter and one
 * setter. A setter keeps the reference it is given and the getter returns that reference, so null,
 * empty or non-numeric text passes through unchanged. The fields are package-private and start as
 * null, so an instance is only as complete as the setters a caller has invoked.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * Holder for one player's statistics, sharing most fields with ModelPlayerGoalStatistik but not
 * all of them. Only this class carries age, nationality and offsides, and only the other carries
 * the substitution counts and yellowred cards. All values are Strings with no parsing or
 * validation, so conversion is left to callers.
 */
public class ModelPlayerStatistik {
    /**
     * Age and nationality are declared separately from the other fields but behave the same way.
     * Because age is text, ordering players by it needs parsing: as Strings, "9" compares greater
     * than "10".
     */
    String player_nationality, player_age;
    /**
     * All the remaining fields share this one declaration, so they have the same package-private
     * access and the same null default. A field added here also needs its getter and setter
     * written out below, because nothing generates them.
     */
    String cards_red, team_id, games_lineups, dribbles_past, dribbles_success, dribbles_attempts, duels_won, duels_total, tackles_interceptions, tackles_blocks, tackles_total, passes_accuracy, passes_key, passes_total, goals_saves, goals_assists, goals_conceded, goals_total, shots_on, shots_total, games_substitute, games_captain, games_rating, games_position, games_number, games_minutes, player_photo, player_name, player_id, team_update, team_logo, team_name, offsides, fouls_drawn, fouls_committed, cards_yellow, penalty_won, penalty_commited, penalty_scored, penalty_missed, penalty_saved;


    /**
     * Returns null if setPlayer_age was never called. Integer.parseInt on that null throws
     * NumberFormatException; it does not yield 0.
     */
    public String getPlayer_age() {
        return player_age;
    }

    public void setPlayer_age(String player_age) {
        this.player_age = player_age;
    }

    public String getPlayer_nationality() {
        return player_nationality;
    }

    public void setPlayer_nationality(String player_nationality) {
        this.player_nationality = player_nationality;
    }

    public String getGames_lineups() {
        return games_lineups;
    }

    public void setGames_lineups(String games_lineups) {
        this.games_lineups = games_lineups;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public String getTeam_update() {
        return team_update;
    }

    public void setTeam_update(String team_update) {
        this.team_update = team_update;
    }

    /**
     * This class and ModelPlayerGoalStatistik are unrelated types and define no equals, so an
     * instance of one is never equal to an instance of the other. To pair entries for the same
     * player, compare their player_id Strings with equals.
     */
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

    public String getPlayer_photo() {
        return player_photo;
    }

    public void setPlayer_photo(String player_photo) {
        this.player_photo = player_photo;
    }

    /**
     * When values are copied from here into a ModelPlayerGoalStatistik, this one has no
     * destination field. It is lost unless the caller stores it somewhere else.
     */
    public String getOffsides() {
        return offsides;
    }

    public void setOffsides(String offsides) {
        this.offsides = offsides;
    }

    public String getGames_minutes() {
        return games_minutes;
    }

    public void setGames_minutes(String games_minutes) {
        this.games_minutes = games_minutes;
    }

    public String getGames_number() {
        return games_number;
    }

    public void setGames_number(String games_number) {
        this.games_number = games_number;
    }

    public String getGames_position() {
        return games_position;
    }

    public void setGames_position(String games_position) {
        this.games_position = games_position;
    }

    /**
     * Held as text with no range check. Any bounds a display expects must be enforced by the
     * caller after parsing.
     */
    public String getGames_rating() {
        return games_rating;
    }

    public void setGames_rating(String games_rating) {
        this.games_rating = games_rating;
    }

    public String getGames_captain() {
        return games_captain;
    }

    public void setGames_captain(String games_captain) {
        this.games_captain = games_captain;
    }

    public String getGames_substitute() {
        return games_substitute;
    }

    public void setGames_substitute(String games_substitute) {
        this.games_substitute = games_substitute;
    }

    public String getShots_total() {
        return shots_total;
    }

    public void setShots_total(String shots_total) {
        this.shots_total = shots_total;
    }

    /**
     * As with the goal model, a ratio of shots_on to shots_total is derived only after parsing
     * both. With "2" and "5", 2 / 5.0 = 0.4. A total of "0" must be handled before dividing.
     */
    public String getShots_on() {
        return shots_on;
    }

    public void setShots_on(String shots_on) {
        this.shots_on = shots_on;
    }

    public String getGoals_total() {
        return goals_total;
    }

    public void setGoals_total(String goals_total) {
        this.goals_total = goals_total;
    }

    public String getGoals_conceded() {
        return goals_conceded;
    }

    public void setGoals_conceded(String goals_conceded) {
        this.goals_conceded = goals_conceded;
    }

    public String getGoals_assists() {
        return goals_assists;
    }

    public void setGoals_assists(String goals_assists) {
        this.goals_assists = goals_assists;
    }

    public String getGoals_saves() {
        return goals_saves;
    }

    public void setGoals_saves(String goals_saves) {
        this.goals_saves = goals_saves;
    }

    public String getPasses_total() {
        return passes_total;
    }

    public void setPasses_total(String passes_total) {
        this.passes_total = passes_total;
    }

    public String getPasses_key() {
        return passes_key;
    }

    public void setPasses_key(String passes_key) {
        this.passes_key = passes_key;
    }

    public String getPasses_accuracy() {
        return passes_accuracy;
    }

    public void setPasses_accuracy(String passes_accuracy) {
        this.passes_accuracy = passes_accuracy;
    }

    public String getTackles_total() {
        return tackles_total;
    }

    public void setTackles_total(String tackles_total) {
        this.tackles_total = tackles_total;
    }

    public String getTackles_blocks() {
        return tackles_blocks;
    }

    public void setTackles_blocks(String tackles_blocks) {
        this.tackles_blocks = tackles_blocks;
    }

    public String getTackles_interceptions() {
        return tackles_interceptions;
    }

    public void setTackles_interceptions(String tackles_interceptions) {
        this.tackles_interceptions = tackles_interceptions;
    }

    public String getDuels_total() {
        return duels_total;
    }

    public void setDuels_total(String duels_total) {
        this.duels_total = duels_total;
    }

    /**
     * Not checked against duels_total, so a won count larger than the total is stored as given. A
     * percentage built from the two can then exceed 100.
     */
    public String getDuels_won() {
        return duels_won;
    }

    public void setDuels_won(String duels_won) {
        this.duels_won = duels_won;
    }

    public String getDribbles_attempts() {
        return dribbles_attempts;
    }

    public void setDribbles_attempts(String dribbles_attempts) {
        this.dribbles_attempts = dribbles_attempts;
    }

    public String getDribbles_success() {
        return dribbles_success;
    }

    public void setDribbles_success(String dribbles_success) {
        this.dribbles_success = dribbles_success;
    }

    public String getDribbles_past() {
        return dribbles_past;
    }

    public void setDribbles_past(String dribbles_past) {
        this.dribbles_past = dribbles_past;
    }

    public String getFouls_drawn() {
        return fouls_drawn;
    }

    public void setFouls_drawn(String fouls_drawn) {
        this.fouls_drawn = fouls_drawn;
    }

    public String getFouls_committed() {
        return fouls_committed;
    }

    public void setFouls_committed(String fouls_committed) {
        this.fouls_committed = fouls_committed;
    }

    public String getCards_yellow() {
        return cards_yellow;
    }

    public void setCards_yellow(String cards_yellow) {
        this.cards_yellow = cards_yellow;
    }

    /**
     * With no yellowred field in this class, a card total here can only combine cards_yellow and
     * cards_red.
     */
    public String getCards_red() {
        return cards_red;
    }

    public void setCards_red(String cards_red) {
        this.cards_red = cards_red;
    }

    public String getPenalty_won() {
        return penalty_won;
    }

    public void setPenalty_won(String penalty_won) {
        this.penalty_won = penalty_won;
    }

    public String getPenalty_commited() {
        return penalty_commited;
    }

    public void setPenalty_commited(String penalty_commited) {
        this.penalty_commited = penalty_commited;
    }

    public String getPenalty_scored() {
        return penalty_scored;
    }

    public void setPenalty_scored(String penalty_scored) {
        this.penalty_scored = penalty_scored;
    }

    public String getPenalty_missed() {
        return penalty_missed;
    }

    public void setPenalty_missed(String penalty_missed) {
        this.penalty_missed = penalty_missed;
    }

    public String getPenalty_saved() {
        return penalty_saved;
    }

    /**
     * Overwrites any earlier value without keeping it. Passing null puts this field back in the
     * same state as a newly created instance.
     */
    public void setPenalty_saved(String penalty_saved) {
        this.penalty_saved = penalty_saved;
    }
}
