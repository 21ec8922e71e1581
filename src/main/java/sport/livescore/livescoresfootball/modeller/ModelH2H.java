package sport.livescore.livescoresfootball.modeller;

/**
 * One earlier meeting of two teams.
 */
public class ModelH2H {
}
