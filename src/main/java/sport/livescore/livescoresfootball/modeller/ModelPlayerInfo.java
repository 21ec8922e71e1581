/*
 * Thirteen text fields with pass-through accessors; ten have both getter and setter, while the
 * first name, last name and injured fields can only be written from outside the package.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * The personal details of one player, shown in the player screen's header and Info tab.
 */
public class ModelPlayerInfo {
    /**
     * Age, height and weight are kept as the text given, so any unit stays inside the string and
     * numeric use needs parsing; every field is null until set.
     */
    String player_id, player_name, player_age, player_birth_date, player_birth_place, player_birth_country, player_nationality, player_height, player_weight, player_photo, player_firstname, player_lastname, player_injured;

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

    /**
     * Returns the stored age text, not a value worked out from player_birth_date, so the two can
     * disagree if set separately.
     */
    public String getPlayer_age() {
        return player_age;
    }

    public void setPlayer_age(String player_age) {
        this.player_age = player_age;
    }

    public String getPlayer_birth_date() {
        return player_birth_date;
    }

    public void setPlayer_birth_date(String player_birth_date) {
        this.player_birth_date = player_birth_date;
    }

    public String getPlayer_birth_place() {
        return player_birth_place;
    }

    public void setPlayer_birth_place(String player_birth_place) {
        this.player_birth_place = player_birth_place;
    }

    public String getPlayer_birth_country() {
        return player_birth_country;
    }

    public void setPlayer_birth_country(String player_birth_country) {
        this.player_birth_country = player_birth_country;
    }

    public String getPlayer_nationality() {
        return player_nationality;
    }

    public void setPlayer_nationality(String player_nationality) {
        this.player_nationality = player_nationality;
    }

    public String getPlayer_height() {
        return player_height;
    }

    public void setPlayer_height(String player_height) {
        this.player_height = player_height;
    }

    public String getPlayer_weight() {
        return player_weight;
    }

    public void setPlayer_weight(String player_weight) {
        this.player_weight = player_weight;
    }

    public String getPlayer_photo() {
        return player_photo;
    }

    public void setPlayer_photo(String player_photo) {
        this.player_photo = player_photo;
    }

    /**
     * Write-only from outside the package, like the last-name and injured setters below: no getter
     * returns these three values.
     */
    public void setPlayer_firstname(String player_firstname) {
        this.player_firstname = player_firstname;
    }

    public void setPlayer_lastname(String player_lastname) {
        this.player_lastname = player_lastname;
    }

    public void setPlayer_injured(String player_injured) {
        this.player_injured = player_injured;
    }
}
