/*
 * Holds one player's statistics as plain mutable Strings. The fields are grouped by prefix: team
 * identity, player identity, then per-category values under games_, shots_, goals_, passes_,
 * tackles_, duels_, dribbles_, fouls_, cards_, penalty_ and substitutes_. Nothing is computed or
 * checked. Each setter stores the reference it receives, and any matching getter returns that same
 * reference, so a value reads back exactly as written, including null or an empty string. There is
 * only the implicit constructor, so every field starts as null. The fields are package-private, so
 * code in the same package can read or write them without the accessors.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * Equality is inherited from Object, so two instances filled with identical values are not equal.
 * A HashSet or a List.contains check therefore treats them as distinct, and removing duplicate
 * players needs an explicit comparison, for example of player_id with equals.
 */
public class ModelPlayerGoalStatistik {
    /**
     * The team values are stored on each player instance rather than in a shared team object.
     * Setting team_name on one player therefore leaves every other player's team_name unchanged,
     * even when both belong to the same team.
     */
    String team_id;
    String team_name;
    String team_logo;
    String team_update;
    String player_id;
    String player_name;
    String player_photo;
    /**
     * The games_ values are kept as text, so sorting by them needs parsing first. Compared as
     * Strings, "10" sorts before "9" because the character '1' precedes '9'.
     */
    String games_minutes;
    String games_number;
    String games_position;
    String games_rating;
    String games_captain;
    String games_substitute;
    String games_lineups;
    /**
     * The counts from here down are not cross-checked against each other. Nothing stops shots_on
     * from exceeding shots_total, or duels_won from exceeding duels_total; each is stored exactly
     * as given.
     */
    String shots_total;
    String shots_on;
    String goals_total;
    String goals_conceded;
    String goals_assists;
    String goals_saves;
    String passes_total;
    String passes_key;
    String passes_accuracy;
    String tackles_total;
    String tackles_blocks;
    String tackles_interceptions;
    String duels_total;
    String duels_won;
    String dribbles_attempts;
    String dribbles_success;
    String dribbles_past;
    String fouls_drawn;
    String fouls_committed;
    String cards_yellow;
    String cards_red;
    /**
     * Kept apart from cards_yellow and cards_red, and nothing here adds it into either. A total of
     * cards shown has to combine all three values itself.
     */
    String cards_yellowred;
    /**
     * Each penalty value is independent of the others. No attempts figure is derived from
     * penalty_scored and penalty_missed anywhere in this class.
     */
    String penalty_won;
    String penalty_commited;
    String penalty_scored;
    String penalty_missed;
    String penalty_saved;
    /**
     * The substitution fields exist only in this class. ModelPlayerStatistik instead carries
     * offsides, age and nationality.
     */
    String substitutes_in;
    String substitutes_out;
    String substitutes_bench;


    /**
     * Returns null until setSubstitutes_in has been called, because the field has no initial
     * value. A caller that displays or parses it has to handle that case.
     */
    public String getSubstitutes_in() {
        return substitutes_in;
    }

    public void setSubstitutes_in(String substitutes_in) {
        this.substitutes_in = substitutes_in;
    }

    public String getSubstitutes_out() {
        return substitutes_out;
    }

    public void setSubstitutes_out(String substitutes_out) {
        this.substitutes_out = substitutes_out;
    }

    public String getSubstitutes_bench() {
        return substitutes_bench;
    }

    public void setSubstitutes_bench(String substitutes_bench) {
        this.substitutes_bench = substitutes_bench;
    }

    public String getCards_yellowred() {
        return cards_yellowred;
    }

    public void setCards_yellowred(String cards_yellowred) {
        this.cards_yellowred = cards_yellowred;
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
     * The id is a String, so two players must be matched with equals rather than ==. The ==
     * operator compares references and can report false for equal text that was built separately.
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
     * A caller that needs a number parses this value. For example, Integer.parseInt("90") gives
     * 90, but null or text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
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

    public void setGames_lineups(String games_lineups) {
        this.games_lineups = games_lineups;
    }

    public String getGames_position() {
        return games_position;
    }

    public void setGames_position(String games_position) {
        this.games_position = games_position;
    }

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
     * A shot ratio needs both shots_on and shots_total parsed, plus a zero check. With "3" and "4"
     * it is 3 / 4.0 = 0.75. With a total of "0", integer division throws ArithmeticException, and
     * double division gives Infinity or NaN.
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
     * A won-duels percentage is computed the same way as the shot ratio: 6 won of 10 total gives 6
     * * 100 / 10 = 60. Guard against a zero or missing total before dividing.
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

    public String getCards_red() {
        return cards_red;
    }

    public void setCards_red(String cards_red) {
        this.cards_red = cards_red;
    }

    /**
     * The penalty getters return independent values. penalty_won and penalty_commited are not tied
     * to fouls_drawn or fouls_committed here, so they may disagree with those counts.
     */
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
     * Replaces any earlier value without keeping it. Passing null returns this field to the same
     * state as a freshly created instance.
     */
    public void setPenalty_saved(String penalty_saved) {
        this.penalty_saved = penalty_saved;
    }
}
