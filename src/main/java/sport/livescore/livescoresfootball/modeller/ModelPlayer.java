package sport.livescore.livescoresfootball.modeller;

/**
 * A player of the team screen.
 */
public class ModelPlayer {
}
