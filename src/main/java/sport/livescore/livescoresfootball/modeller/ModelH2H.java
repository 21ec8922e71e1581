package sport.livescore.livescoresfootball.modeller;

/**
 * One earlier meeting of two teams: a fixture row like the team screen's.
 */
public class ModelH2H extends ModelTeamFixture {
}
