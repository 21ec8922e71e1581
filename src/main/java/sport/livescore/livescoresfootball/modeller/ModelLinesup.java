package sport.livescore.livescoresfootball.modeller;

/**
 * One player of a match lineup.
 */
public class ModelLinesup {
}
