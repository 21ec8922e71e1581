package sport.livescore.livescoresfootball.modeller;

/**
 * One event of a match.
 */
public class ModelEventsModernizered {
}
