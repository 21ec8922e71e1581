/*
 * Three text fields with pass-through getters and setters; nothing validates them, so each is null
 * until set.
 */
package sport.livescore.livescoresfootball.modeller;

/**
 * One country of the league panels.
 */
public class ModelUlkeler {
    /**
     * country_id is also a field of ModelLigler, so leagues can be matched to a country by
     * comparing the two strings.
     */
    String country_id, country_name, country_logo;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }
}
